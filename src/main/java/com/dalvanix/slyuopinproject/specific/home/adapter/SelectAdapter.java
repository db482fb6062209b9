/*
 * Shows the choices of one filter group as selectable tags and reports a tap through EventBus
 * rather than an adapter callback. Selected items get white text on the gold background and the
 * rest get the gray style. A tap posts a TypeSelection with the tapped detail, the group row and
 * this row's position, so any TypeSelection subscriber can update the selection and refresh the
 * list.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.event.TypeSelection;
import com.dalvanix.slyuopinproject.specific.home.module.LuxiryTypeDetail;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<LuxiryTypeDetail,BaseViewHolder>{
    private int groupPosition;

    @Override
    protected void convert(BaseViewHolder helper, LuxiryTypeDetail item) {
        bindType(helper,item);
    }

    /**
     * position is the filter group's row in the outer list, not a position in this list. It is
     * copied unchanged into each event's selectedPosition.
     */
    public SelectAdapter(@Nullable List<LuxiryTypeDetail> data,int position) {
        super(R.layout.item_select, data);
        groupPosition=position;
    }

    protected void bindType(final BaseViewHolder helper,final LuxiryTypeDetail detail) {
        helper.setText(R.id.tv_search_item,detail.getTypeName());
        if(detail.isSelect()){
            helper.setTextColor(R.id.tv_search_item,mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_search_item,R.drawable.bg_gold_radius5);
        }else{
            helper.setTextColor(R.id.tv_search_item,mContext.getResources().getColor(R.color.popup_type_color));
            helper.setBackgroundRes(R.id.tv_search_item,R.drawable.bg_gray_radius5);
        }
        // The listener is replaced on each bind, so it always captures the current item.
        // getAdapterPosition is read at tap time, which gives the row's present position rather
        // than the one it had when bound.
        helper.getView(R.id.tv_search_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送popup中的选项
                TypeSelection selection=new TypeSelection();
                selection.setDetail(detail);
                selection.setSelectedPosition(groupPosition);
                selection.setLastPosition(helper.getAdapterPosition());
                EventBus.getDefault().post(selection);
            }
        });
    }
}
