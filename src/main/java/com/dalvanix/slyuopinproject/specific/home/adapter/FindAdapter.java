/*
 * Renders each FindRespons product into item_find with its picture, cleaned title and price,
 * registering ll_item for child clicks.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.specific.home.module.FindRespons;

public class FindAdapter extends BaseQuickAdapter<FindRespons.FindData.Products, BaseViewHolder>{

    public FindAdapter() {
        super(R.layout.item_find);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindRespons.FindData.Products item) {
        bindProduct(helper, item);

    }

    protected void bindProduct(BaseViewHolder helper, FindRespons.FindData.Products data){
        ImageUtil.displayPortrait(mContext, data.getPicture(), helper.getView(R.id.iv_img));
        // The title passes through DataUtil.replaceString first; the price is whatever
        // getSellPrice returns, printed with %s after the yen sign.
        helper.setText(R.id.tv_name, DataUtil.replaceString(data.getTitle()))
                .setText(R.id.tv_money, String.format("¥%s", data.getSellPrice()))
                .addOnClickListener(R.id.ll_item);
    }

}
