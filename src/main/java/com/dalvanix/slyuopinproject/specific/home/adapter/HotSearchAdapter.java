/*
 * Shows each BrandInfoData as a hot-search tag in item_hot, with its brand name cleaned by
 * DataUtil.replaceString. The name view itself is registered for child clicks, so the host's
 * OnItemChildClickListener receives the tap.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.specific.home.module.BrandInfoData;

public class HotSearchAdapter extends BaseQuickAdapter<BrandInfoData, BaseViewHolder>{


    public HotSearchAdapter() {
        super(R.layout.item_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandInfoData item) {
        bindHotTag(helper, item);
    }

    protected void bindHotTag(BaseViewHolder helper, BrandInfoData data){
        helper.setText(R.id.tv_name, DataUtil.replaceString(data.getBrandName()))
                .addOnClickListener(R.id.tv_name);
    }
}
