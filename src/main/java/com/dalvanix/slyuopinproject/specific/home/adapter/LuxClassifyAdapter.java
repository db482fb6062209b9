/*
 * Shows each luxury category as a title above a nested three-column grid of its sub-items. Every
 * bind builds a new layout manager and a new SelectAdapter from the category's list and its
 * adapter position.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.view.CusGridLayoutManager;
import com.dalvanix.slyuopinproject.specific.home.module.LuxiryTypeData;

public class LuxClassifyAdapter extends BaseQuickAdapter<LuxiryTypeData, BaseViewHolder>{

    /**
     * Both fields are overwritten on each bind, so they hold the values of whichever row was bound
     * last.
     */
    private SelectAdapter selectAdapter;
    private int position;

    public LuxClassifyAdapter() {
        super(R.layout.item_lux_classify);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuxiryTypeData item) {
        bindClassify(helper, item);
    }

    protected void bindClassify(BaseViewHolder helper, final LuxiryTypeData data){
        helper.setText(R.id.tv_title, data.getTypeName());
        RecyclerView typeRecyclerView = helper.getView(R.id.typerecyclerview);
        CusGridLayoutManager gridLayoutManager = new CusGridLayoutManager(mContext, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        typeRecyclerView.setLayoutManager(gridLayoutManager);
        // The row's adapter position is passed in so that the nested adapter knows which category
        // it belongs to.
        selectAdapter = new SelectAdapter(data.getList(), helper.getAdapterPosition());
        typeRecyclerView.setAdapter(selectAdapter);
        position = helper.getAdapterPosition();
    }


}
