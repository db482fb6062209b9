/*
 * Shows local module entries as icon tiles in item_local_module rows, with the entry's name under
 * its picture; convert delegates to bindModule, and ll_item is registered as a clickable child so
 * the owner receives taps through the adapter's item-child click listener.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.specific.home.module.LocalModuleData;

public class TypeAdapter extends BaseQuickAdapter<LocalModuleData,BaseViewHolder>{

    @Override
    protected void convert(BaseViewHolder helper, LocalModuleData item) {
        bindModule(helper,item);
    }

    public TypeAdapter() {
        super(R.layout.item_local_module);
    }

    protected void bindModule(BaseViewHolder helper, LocalModuleData item) {
        helper.setText(R.id.tv_icon_name, item.getName()).addOnClickListener(R.id.ll_item);
        ImageUtil.displayPortrait(mContext, item.getPicture(), helper.getView(R.id.iv_icon));
    }
}
