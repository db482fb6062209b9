/*
 * Shows each LocalSearch as a tag in the shared item_hot layout, with its name cleaned by
 * DataUtil.replaceString and the name view registered for child clicks.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.specific.home.module.LocalSearch;

public class LocSearchAdapter extends BaseQuickAdapter<LocalSearch, BaseViewHolder>{

    public LocSearchAdapter() {
        super(R.layout.item_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalSearch item) {
        bindSearch(helper, item);
    }

    protected void bindSearch(BaseViewHolder helper, LocalSearch data){
        helper.setText(R.id.tv_name, DataUtil.replaceString(data.getName()))
              .addOnClickListener(R.id.tv_name);
    }
}
