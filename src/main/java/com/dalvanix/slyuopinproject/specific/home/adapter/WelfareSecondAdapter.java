/*
 * Shows welfare products in item_welfate_second rows with the first picture, title, selling price
 * and a sold count, and registers ll_item for the owner's item-child click listener.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;

public class WelfareSecondAdapter extends BaseQuickAdapter<ShoppProductsData,BaseViewHolder>{

    @Override
    protected void convert(BaseViewHolder helper, ShoppProductsData item) {
        bindProduct(helper,item);
    }

    public WelfareSecondAdapter() {
        super(R.layout.item_welfate_second);
    }

    protected void bindProduct(BaseViewHolder helper, ShoppProductsData item) {
        // The picture value holds one or more ";"-separated addresses, and only the first is
        // shown; a value without ";" is used whole.
        String[] code=item.getPicture().split(";");
        ImageUtil.displayPortrait(mContext,code[0],helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, DataUtil.replaceString(item.getTitle()))
                .setText(R.id.tv_price,String.format("¥%s",item.getSellPrice()))
                .addOnClickListener(R.id.ll_item);

        // A null count is shown as 0, so the text reads 0 followed by already_buy.
        if(item.getNum()!=null){
        helper.setText(R.id.tv_sell_out,String.format("%s%s",item.getNum(),mContext.getString(R.string.already_buy)));
        }else{
            helper.setText(R.id.tv_sell_out,String.format("%s%s","0",mContext.getString(R.string.already_buy)));
        }
    }

}
