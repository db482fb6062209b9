/*
 * Renders welfare-zone products in item_foot_welfate rows with picture, title and selling price,
 * passing the picture value to ImageUtil whole; convert delegates to bindProduct, and ll_item is
 * registered as a clickable child so taps go to the list owner's item-child click listener.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;

public class WelfareZoneFootAdapter extends BaseQuickAdapter<ShoppProductsData,BaseViewHolder>{

    @Override
    protected void convert(BaseViewHolder helper, ShoppProductsData item) {
        bindProduct(helper,item);
    }

    public WelfareZoneFootAdapter() {
        super(R.layout.item_foot_welfate);
    }

    protected void bindProduct(BaseViewHolder helper, ShoppProductsData item) {
        ImageUtil.displayPortrait(mContext,item.getPicture(),helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, DataUtil.replaceString(item.getTitle()))
                .setText(R.id.tv_price,String.format("¥%s",item.getSellPrice()))
                .addOnClickListener(R.id.ll_item);
    }

}
