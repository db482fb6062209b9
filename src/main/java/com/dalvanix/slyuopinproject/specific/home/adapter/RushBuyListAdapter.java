/*
 * Lists the products of one rush-buy activity in item_rush_buy1 cards, with the activity's status
 * fixed when the adapter is built. bindProduct fills title and price, toggles the struck-through
 * market price, styles the buy button and price colour from that status, and loads the picture.
 * Both item_card and tv_buy are registered as clickable children, so the owner tells card taps
 * from button taps by view id in its item-child click listener.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.specific.home.module.RushBuyRespons;

public class RushBuyListAdapter extends BaseQuickAdapter<RushBuyRespons.Product,BaseViewHolder>{
    private String activityStatus;//activityStatus=0，还没抢购，=1，活动进行中
    @Override
    protected void convert(BaseViewHolder helper, RushBuyRespons.Product item) {
        bindProduct(helper,item);
    }

    public RushBuyListAdapter(String activityStatus) {
        super(R.layout.item_rush_buy1);
        this.activityStatus=activityStatus;
    }

    protected void bindProduct(BaseViewHolder helper, RushBuyRespons.Product item) {
        helper.setText(R.id.tv_name, DataUtil.replaceString(item.getTitle()))
                .setText(R.id.tv_price, String.format("¥%s",item.getSellPrice()))
                .addOnClickListener(R.id.item_card);

        TextView tvMarket=helper.getView(R.id.tv_market_price);
        if(item.getMarketPrice() != 0){
            tvMarket.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setText(R.id.tv_market_price,String.format("¥%s",item.getMarketPrice()))
                    .setVisible(R.id.tv_market_price,true);
        }else{
            helper.setVisible(R.id.tv_market_price,false);
        }

        // Status "0" gives the blue button with rush_see text and "1" the red one with rush_buy.
        // Any other value leaves tv_buy and the price colour as the layout or the row's previous
        // binding left them.
        if(activityStatus.equals("0")){
            helper.setBackgroundRes(R.id.tv_buy,R.mipmap.btn_discount_blue)
                    .setTextColor(R.id.tv_price,mContext.getResources().getColor(R.color.blue_4fa4f9))
                    .setText(R.id.tv_buy,R.string.rush_see);
        }else if(activityStatus.equals("1")){
            helper.setBackgroundRes(R.id.tv_buy,R.mipmap.btn_discount_red)
                    .setTextColor(R.id.tv_price,mContext.getResources().getColor(R.color.text_color_E83E24))
                    .setText(R.id.tv_buy,R.string.rush_buy);
        }

        helper.addOnClickListener(R.id.tv_buy);
        ImageUtil.displayPortrait(mContext, item.getPicture(), helper.getView(R.id.iv_img));
    }
}
