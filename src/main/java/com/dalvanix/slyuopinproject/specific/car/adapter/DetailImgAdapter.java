/*
 * Shows one image per row of a product's detail images. Each item is a String handed, with a
 * trailing true flag, to ImageUtil.displayPortrait, which draws it into the iv_img view of
 * item_img.
 */
package com.dalvanix.slyuopinproject.specific.car.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;

/**
 * 商品详情介绍多图Adapter
 */

public class DetailImgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public DetailImgAdapter() {
        super(R.layout.item_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindDetailImage(helper,item);
    }

    protected void bindDetailImage(BaseViewHolder helper, String item) {
        ImageUtil.displayPortrait(mContext, item, helper.getView(R.id.iv_img),true);
    }
}
