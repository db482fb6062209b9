/*
 * Shows home welfare categories, one item_mid_home row each, with the picture and type name of a
 * HomeWelfare entry; convert delegates to bindWelfare, and ll_item is registered as a clickable
 * child so the list's owner receives taps through the adapter's item-child click listener.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.specific.home.module.WelfareRespons;

public class MidHomeAdapter extends BaseQuickAdapter<WelfareRespons.HomeWelfareData.HomeWelfare,BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, WelfareRespons.HomeWelfareData.HomeWelfare item) {
        bindWelfare(helper,item);
    }

    public MidHomeAdapter() {
        super(R.layout.item_mid_home);
    }

    protected void bindWelfare(BaseViewHolder helper, WelfareRespons.HomeWelfareData.HomeWelfare item) {
        ImageUtil.displayPortrait(mContext, item.getPictureUrl(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getTypeName()).addOnClickListener(R.id.ll_item);
    }
}
