/*
 * Binds each NewActivits entry into an item_service_module row, showing its image, title and
 * subheading; convert delegates to bindActivity, and ll_item is registered as a clickable child so
 * taps reach the list owner's item-child click listener rather than a listener set here.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.specific.home.module.NewServiceModuleRespons;

public class ServiceModeleAdapter extends BaseQuickAdapter<NewServiceModuleRespons.NewActivits,BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, NewServiceModuleRespons.NewActivits item) {
        bindActivity(helper,item);
    }

    public ServiceModeleAdapter() {
        super(R.layout.item_service_module);
    }

    protected void bindActivity(BaseViewHolder helper, NewServiceModuleRespons.NewActivits item) {
        ImageUtil.displayPortrait(mContext, item.getImg(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_desc,item.getSubheading())
                .addOnClickListener(R.id.ll_item);
    }
}
