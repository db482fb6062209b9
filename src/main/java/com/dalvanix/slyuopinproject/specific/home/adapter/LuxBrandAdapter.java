/*
 * Shows each brand's advertising image in item_lux_brand through ImageUtil.displayPortrait, and
 * registers the image itself for child clicks.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.specific.home.module.BrandInfoData;

public class LuxBrandAdapter extends BaseQuickAdapter<BrandInfoData, BaseViewHolder> {


    public LuxBrandAdapter() {
        super(R.layout.item_lux_brand);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandInfoData item) {
        bindLuxBrand(helper, item);
    }

    protected void bindLuxBrand(BaseViewHolder helper, BrandInfoData data) {
        ImageUtil.displayPortrait(mContext, data.getBrandAdvertisImg(), helper.getView(R.id.img), 1);
        helper.addOnClickListener(R.id.img);
    }
}
