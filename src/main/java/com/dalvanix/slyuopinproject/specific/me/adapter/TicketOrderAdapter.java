/*
 * Binds TicketOrderRespons.DataBean orders into item_ticket_order cards with order time, quantity,
 * total and unit price, product name and image, and a status label. Both prices are divided by 100
 * and passed through DataUtil.doubleTrans before display. The order status picks which of three
 * action panels shows, and for closed orders the refund status decides the label.
 */
package com.dalvanix.slyuopinproject.specific.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.component.utils.TimeUtils;
import com.dalvanix.slyuopinproject.specific.me.module.TicketOrderRespons;

public class TicketOrderAdapter extends BaseQuickAdapter {


	public TicketOrderAdapter() {
		super(R.layout.item_ticket_order);
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindTicketOrder(helper, (TicketOrderRespons.DataBean) item);
	}


	protected void bindTicketOrder(BaseViewHolder helper, TicketOrderRespons.DataBean bean) {
		// The creation time goes through TimeUtils.timeYMD before filling order_time_s, and the
		// quantity fills total_good_no and also appears as an x-prefixed count. A total of 1250
		// becomes 12.5 before doubleTrans.
		helper.setText(R.id.tv_order_time,
				String.format(mContext.getResources().getString(R.string.order_time_s),
						TimeUtils.timeYMD(bean.getCreateTime())))
				.setText(R.id.tv_goods_num, String.format(mContext.getString(R.string.total_good_no),
						String.valueOf(bean.getQuantity())))
				.setText(R.id.tv_price, String.format("¥ %s",
						DataUtil.doubleTrans(Double.valueOf(bean.getTotalPrice()) / 100)))
				//订单详情
				.setText(R.id.tv_goods_name, bean.getProductName())
				.setText(R.id.tv_goods_no, String.format("x%s", bean.getQuantity()))
				.setText(R.id.tv_goods_price, String.format("¥ %s",
						DataUtil.doubleTrans(Double.valueOf(bean.getBuyPrice()) / 100)))
				.addOnClickListener(R.id.item_card)
				.addOnClickListener(R.id.tv_cancel_order)
				.addOnClickListener(R.id.tv_pay)
				.addOnClickListener(R.id.tv_apply_pay_back);

		// The images value is passed whole to the image loader, with no splitting on semicolons.
		ImageUtil.displayPortrait(mContext, bean.getImages(), helper.getView(R.id.iv_goods_img));

		int status = bean.getOrderStatus();
		// Status 1 shows rl_wait_pay and status 2 shows rl_wait_to_trip, each with its own label;
		// values other than 1 to 3 change neither the panels nor the label.
		switch (status) {
			case 1: //待付款
				helper.setVisible(R.id.rl_wait_pay, true)
						.setVisible(R.id.rl_wait_to_trip, false)
						.setVisible(R.id.rl_pay_back, false)
						.setText(R.id.tv_order_status, "待付款");

				break;

			case 2: //待出行
				helper.setVisible(R.id.rl_wait_pay, false)
						.setVisible(R.id.rl_wait_to_trip, true)
						.setVisible(R.id.rl_pay_back, false)
						.setText(R.id.tv_order_status, "待出行");
				break;

			case 3: //已关闭
				// A closed order shows no action panel. Its label follows the refund status values
				// 1 to 4, and any other refund value sets no label.
				helper.setVisible(R.id.rl_wait_pay, false)
						.setVisible(R.id.rl_wait_to_trip, false)
						.setVisible(R.id.rl_pay_back, false);
				// 进行退款处理 退款状态，1:未退款,2:退款中,3:退款失败,4:退款成功
				if (bean.getRefundStatus() == 1) {
					helper.setText(R.id.tv_order_status, "未退款");

				} else if (bean.getRefundStatus() == 2) {
					helper.setText(R.id.tv_order_status, "退款中");

				} else if (bean.getRefundStatus() == 3) {
					helper.setText(R.id.tv_order_status, "退款失败");

				} else if (bean.getRefundStatus() == 4) {
					helper.setText(R.id.tv_order_status, "已退款");
				}
				break;

			default:
				break;

		}
	}

}
