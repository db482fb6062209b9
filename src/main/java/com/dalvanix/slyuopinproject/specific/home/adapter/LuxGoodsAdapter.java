/*
 * Binds each ShoppProductsData into one item_lux_goods row of a BaseQuickAdapter list: convert
 * hands the recycled holder to bindGoods, which fills picture, title and selling price, and
 * registers ll_item so taps reach the owner's item-child click listener. A market price, when
 * present, is shown struck through beside the selling price.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;

public class LuxGoodsAdapter extends BaseQuickAdapter<ShoppProductsData,BaseViewHolder>{

    @Override
    protected void convert(BaseViewHolder helper, ShoppProductsData item) {
        bindGoods(helper,item);
    }

    public LuxGoodsAdapter() {
        super(R.layout.item_lux_goods);
    }

    protected void bindGoods(BaseViewHolder helper, ShoppProductsData item) {
        ImageUtil.displayPortrait(mContext, item.getPicture(), helper.getView(R.id.iv_img),1);
        helper.setText(R.id.tv_name, DataUtil.replaceString(item.getTitle()))
                .setText(R.id.tv_money, String.format("¥%s", item.getSellPrice()))
                .addOnClickListener(R.id.ll_item);

        TextView tvMarketing=helper.getView(R.id.tv_other_money);

        // Both branches set visibility because rows are recycled: a row that once showed a market
        // price must be hidden again when the next item's price is null.
        if(item.getMarketPrice() != null){
            tvMarketing.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setText(R.id.tv_other_money,String.format("¥%s",item.getMarketPrice()))
                    .setVisible(R.id.tv_other_money,true);
        }else{
            helper.setVisible(R.id.tv_other_money,false);
        }
    }


}
