/*
 * Lists saved travellers in item_travel rows with name, phone and a masked ID number. Each item's
 * own needChoose flag switches the row between a choose mode and an edit mode, and ll_item,
 * iv_up_update and btn_delete are registered as clickable children for the owner to handle.
 */
package com.dalvanix.slyuopinproject.specific.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.specific.home.module.TravelListRespons;

public class TravelPersonAdapter extends BaseQuickAdapter<TravelListRespons.DataBean,BaseViewHolder>{

    @Override
    protected void convert(BaseViewHolder helper, TravelListRespons.DataBean item) {
        bindPerson(helper,item);
    }

    public TravelPersonAdapter() {
        super(R.layout.item_travel);
    }
    protected void bindPerson(BaseViewHolder helper, TravelListRespons.DataBean item) {
        // The pattern keeps the first four and last four characters of an 18-character run of four
        // digits, ten digits and four word characters; for example 123456789012345678 becomes
        // 1234****5678, and values with no such run stay unchanged.
        helper.setText(R.id.tv_name,item.getRealName()).setText(R.id.tv_phone,item.getMobile())
                .setText(R.id.tv_id_card,item.getIdentityCode().replaceAll("(\\d{4})\\d{10}(\\w{4})", "$1****$2"))
                .addOnClickListener(R.id.ll_item).addOnClickListener(R.id.iv_up_update)
                .addOnClickListener(R.id.btn_delete);
        // In choose mode the checkbox image follows isChoosed and the edit/delete row is hidden;
        // otherwise that row shows.
        if(item.isNeedChoose()){
            helper.setVisible(R.id.ll_default,true);
            helper.setVisible(R.id.ll_up_update,false);
            if(item.isChoosed()){
                helper.setImageResource(R.id.iv_default,R.mipmap.checkbox_cart_selected);
            }else{
                helper.setImageResource(R.id.iv_default,R.mipmap.checkbox_cart);
            }
        }else {
            helper.setVisible(R.id.ll_default,false);
            helper.setVisible(R.id.ll_up_update,true);
        }
    }
}
