/*
 * Takes its list in the constructor, where null is allowed, and renders each LocalModuleData into
 * item_local_module as an icon and a name. Only ll_item is registered for child clicks.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.specific.home.module.LocalModuleData;

import java.util.List;

public class LocalModeleAdapter extends BaseQuickAdapter<LocalModuleData, BaseViewHolder> {

    public LocalModeleAdapter(@Nullable List<LocalModuleData> data) {
        super(R.layout.item_local_module, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalModuleData item) {
        bindModule(helper, item);
    }

    protected void bindModule(BaseViewHolder helper, LocalModuleData data){
        // getDrawableIcon is used as a background resource id, so it must name a drawable.
        helper.setBackgroundRes(R.id.iv_icon, data.getDrawableIcon())
                .setText(R.id.tv_icon_name, data.getName())
                .addOnClickListener(R.id.ll_item);
    }



}
