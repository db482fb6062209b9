/*
 * Renders the products of the current rush-buy session in item_rush_buy rows: bindProduct writes
 * title and selling price, shows or hides the struck-through market price, then hands the picture
 * to ImageUtil. Taps on ll_item go to the owner's item-child click listener.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.specific.home.module.NowKillTimeAndGoodsRespons;

public class RushBuyAdapter extends BaseQuickAdapter<NowKillTimeAndGoodsRespons.NowKillTimeAndGoods.Product,BaseViewHolder>{

    @Override
    protected void convert(BaseViewHolder helper, NowKillTimeAndGoodsRespons.NowKillTimeAndGoods.Product item) {
        bindProduct(helper,item);
    }

    public RushBuyAdapter() {
        super(R.layout.item_rush_buy);
    }

    protected void bindProduct(BaseViewHolder helper, NowKillTimeAndGoodsRespons.NowKillTimeAndGoods.Product item) {
        helper.setText(R.id.tv_name, DataUtil.replaceString(item.getTitle()))
                .setText(R.id.tv_my_money, String.format("¥%s",item.getSellPrice()))
                .addOnClickListener(R.id.ll_item);

        TextView tvMarket=helper.getView(R.id.tv_other_money);
        // The market price is numeric here, so 0 rather than null means there is none: 0 hides
        // tv_other_money, and any other value shows it struck through. The hide branch is needed
        // because recycled rows keep their last visibility.
        if(item.getMarketPrice() != 0){
            tvMarket.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setText(R.id.tv_other_money,String.format("¥%s",item.getMarketPrice()))
                    .setVisible(R.id.tv_other_money,true);
        }else{
            helper.setVisible(R.id.tv_other_money,false);
        }
        ImageUtil.displayPortrait(mContext, item.getPicture(), helper.getView(R.id.iv_img));
    }
}
