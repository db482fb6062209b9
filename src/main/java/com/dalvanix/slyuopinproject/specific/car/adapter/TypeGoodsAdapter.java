/*
 * Binds one product card in a category's product list. convert passes each ShoppProductsData to
 * bindTypeGoods, which loads the picture and fills in the name, the bought count and the sell
 * price. Only the ll_item container is registered as a child click, so the host's child-click
 * listener handles a tap on the whole card.
 */
package com.dalvanix.slyuopinproject.specific.car.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;

/**
 * 分类详情产品信息adapter
 */

public class TypeGoodsAdapter extends BaseQuickAdapter<ShoppProductsData,BaseViewHolder> {

    public TypeGoodsAdapter() {
        super(R.layout.item_type_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppProductsData item) {
        bindTypeGoods(helper,item);
    }


    /**
     * 数据的正确显示
     *
     * @param helper
     * @param item
     */
    protected void bindTypeGoods(BaseViewHolder helper, ShoppProductsData item) {

        ImageUtil.displayPortrait(mContext, item.getPicture(), helper.getView(R.id.iv_img));

        // The bought-count label puts the number before the already_buy string, so 25 shows as
        // "25" followed by that text. The price is shown after ¥.
        helper.setText(R.id.tv_name, DataUtil.replaceString(item.getTitle()))
                .setText(R.id.tv_buy_num,String.format("%s%s",String.valueOf(item.getNum()),mContext.getString(R.string.already_buy)))
                .setText(R.id.tv_money, String.format("¥%s", item.getSellPrice()))
                .addOnClickListener(R.id.ll_item);
    }
}
