/*
 * Binds each ShoppProductsData into an item_type_product row with picture, title, selling price, a
 * sold count followed by the already_buy text, and an optional struck-through market price.
 * convert delegates to bindProduct, and ll_item is registered as a clickable child for the owner's
 * item-child click listener.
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

public class TypeProductAdapter extends BaseQuickAdapter<ShoppProductsData,BaseViewHolder>{

    @Override
    protected void convert(BaseViewHolder helper, ShoppProductsData item) {
        bindProduct(helper,item);
    }

    public TypeProductAdapter() {
        super(R.layout.item_type_product);
    }

    protected void bindProduct(BaseViewHolder helper, ShoppProductsData item) {
        ImageUtil.displayPortrait(mContext, item.getPicture(), helper.getView(R.id.iv_img),1);
        helper.setText(R.id.tv_name, DataUtil.replaceString(item.getTitle()))
                .setText(R.id.tv_money, String.format("¥%s", item.getSellPrice()))
                .setText(R.id.tv_sell_out,String.format("%s%s",String.valueOf(item.getNum()),mContext.getString(R.string.already_buy)))
                .addOnClickListener(R.id.ll_item);

        TextView tvMarketing=helper.getView(R.id.tv_other_money);

        // A null market price hides tv_other_money. The explicit hide matters because a recycled
        // row may still be showing the previous item's price. The strike-through flag is set only
        // while the view is visible.
        if(item.getMarketPrice() != null){
            tvMarketing.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setText(R.id.tv_other_money,String.format("¥%s",item.getMarketPrice()))
                    .setVisible(R.id.tv_other_money,true);
        }else{
            helper.setVisible(R.id.tv_other_money,false);
        }

    }
}
