/*
 * Renders ticket products in item_ticket rows: the name, a booking rule built by TimeUtils.ticket
 * from the lead time, the first stock's price, and a refund badge chosen from the refund rule. The
 * buy button and tv_need_know are both registered as clickable children, so the owner
 * distinguishes a purchase from an information tap by view id.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.TimeUtils;
import com.dalvanix.slyuopinproject.specific.home.module.TicketsRespons;

public class TicketAdapter extends BaseQuickAdapter<TicketsRespons.DataBean.TicketBean,BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, TicketsRespons.DataBean.TicketBean bean) {
        bindTicket(helper,bean);
    }

    public TicketAdapter() {
        super(R.layout.item_ticket);
    }
    protected void bindTicket(BaseViewHolder helper, TicketsRespons.DataBean.TicketBean bean) {
        // getBookEarly is a lead time in minutes (see TimeUtils.ticket). The price comes from
        // the first stock only, in cents. For example, 12900 becomes 129.0 before doubleTrans
        // formats it, and an empty or null stock list shows "¥ 0".
        helper.setText(R.id.tv_name,bean.getProductName())
                .setText(R.id.tv_ticket_rule, TimeUtils.ticket(Integer.valueOf(bean.getBookEarly())))
                .setText(R.id.tv_price,String.format("¥ %s",bean.getStocks()!=null&&bean.getStocks().size()>0?
                        DataUtil.doubleTrans(bean.getStocks().get(0).getSalesPrice()/100.0):"0"))
                .addOnClickListener(R.id.btn_buy)
                .addOnClickListener(R.id.tv_need_know);

        // Refund types 0, 1 and 2 each set their own label, text colour and outlined background on
        // tv_type. Any other value falls to default and changes nothing, so a recycled row keeps
        // the badge of the ticket it showed before, or the layout's defaults if it is fresh.
        switch (bean.getRefundRule().getRefundType()){
            case 0://不可退
                helper.setText(R.id.tv_type,"不可退")
                        .setTextColor(R.id.tv_type,mContext.getResources().getColor(R.color.integral_text_color))
                        .setBackgroundRes(R.id.tv_type,R.drawable.shape_yellow_line_06);
                break;
            case 1://随时退
                helper.setText(R.id.tv_type,"随时退")
                        .setTextColor(R.id.tv_type,mContext.getResources().getColor(R.color.mark_green))
                        .setBackgroundRes(R.id.tv_type,R.drawable.shape_green_line_06);
                break;
            case 2://条件退
                helper.setText(R.id.tv_type,"条件退")
                        .setTextColor(R.id.tv_type,mContext.getResources().getColor(R.color.main_text_collor))
                        .setBackgroundRes(R.id.tv_type,R.drawable.shape_blue_line_06);
                break;
            default:
                break;
        }
    }
}
