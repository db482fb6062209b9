/*
 * Renders each FindActiviyRespons.FindActiviy into item_service_module with its advertising image,
 * activity title and remark. Only ll_item is registered for child clicks, so the host's
 * OnItemChildClickListener hears taps on the whole row.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.specific.home.module.FindActiviyRespons;

public class FindActivityAdapter extends BaseQuickAdapter<FindActiviyRespons.FindActiviy, BaseViewHolder> {


    public FindActivityAdapter() {
        super(R.layout.item_service_module);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindActiviyRespons.FindActiviy item) {
        bindActivity(helper, item);
    }

    protected void bindActivity(BaseViewHolder helper, FindActiviyRespons.FindActiviy data) {
        // The image goes through ImageUtil.displayPortrait with the adapter's context.
        ImageUtil.displayPortrait(mContext, data.getAdvertisingMap(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, data.getActivityTitle())
                .setText(R.id.tv_desc, data.getRemark())
                .addOnClickListener(R.id.ll_item);
    }


}
