/*
 * Shows welfare-zone categories in item_mid_welfate cards with a type name, an optional subtitle,
 * one or two pictures and a background chosen by row position; ll_item is registered for the
 * owner's item-child click listener.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.specific.home.module.LocalModuleData;

public class WelfareZoneMidAdapter extends BaseQuickAdapter<LocalModuleData,BaseViewHolder>{

    @Override
    protected void convert(BaseViewHolder helper, LocalModuleData item) {
        bindZone(helper,item);
    }

    public WelfareZoneMidAdapter() {
        super(R.layout.item_mid_welfate);
    }

    protected void bindZone(BaseViewHolder helper, LocalModuleData item) {
        helper.setText(R.id.tv_name,item.getTypeName())
                .setText(R.id.tv_desc,item.getSmallTitle()!=null?item.getSmallTitle():"")
                .addOnClickListener(R.id.ll_item);

        // Up to two ";"-separated pictures. iv_2 is shown and set only when a second exists.
        String[] code=item.getPictureUrl().split(";");
        ImageUtil.displayPortrait(mContext,code[0],helper.getView(R.id.iv_1));
        helper.setVisible(R.id.iv_2, code.length > 1);
        if(code.length>1) {
            ImageUtil.displayPortrait(mContext, code[1], helper.getView(R.id.iv_2));
        }
        // Rows at adapter positions 0 and 1 get the welfare_bg_baby background, and position 2
        // onward gets welfare_bg_gift. The position is the holder's RecyclerView position, so any
        // header views the adapter holds count toward it.
        if(helper.getAdapterPosition() >= 2){
        helper.setBackgroundRes(R.id.ll_item,R.mipmap.welfare_bg_gift);
        }else{
            helper.setBackgroundRes(R.id.ll_item,R.mipmap.welfare_bg_baby);

        }
    }
}
