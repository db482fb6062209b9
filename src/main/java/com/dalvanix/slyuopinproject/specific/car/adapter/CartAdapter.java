/*
 * Binds one shopping-cart product row: picture, selection state, quantity controls and prices.
 * convert hands each item to bindCartItem. That method reads the item's isSelect and isManage
 * flags, which the hosting fragment sets, to choose the checkbox icon and whether the plus and
 * minus buttons show. The checkbox image and the plus and minus buttons are registered as child
 * clicks, so the host's OnItemChildClickListener receives those taps and changes the data before
 * asking for a redraw.
 */
package com.dalvanix.slyuopinproject.specific.car.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;

/**
 * 购物车adapter
 */

public class CartAdapter extends BaseQuickAdapter<ShoppProductsData, BaseViewHolder> {

    public CartAdapter() {
        // Every row inflates item_cart, so every view ID used in bindCartItem must exist in that
        // layout.
        super(R.layout.item_cart);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppProductsData item) {
        bindCartItem(helper,item);
    }

    /**
     * 数据绑定
     *
     * @param helper
     * @param item
     */
    protected void bindCartItem(final BaseViewHolder helper, final ShoppProductsData item) {

        ImageUtil.displayPortrait(mContext, item.getPicture(), helper.getView(R.id.iv_img));

        // The checkbox widget and the iv_cb image both mirror isSelect, so they stay in step on
        // every rebind.
        helper.setChecked(R.id.checkbox, item.isSelect);

        if (item.isSelect) {
            helper.setImageResource(R.id.iv_cb, R.mipmap.checkbox_cart_selected);
        } else {
            helper.setImageResource(R.id.iv_cb, R.mipmap.checkbox_cart);
        }

        // In manage mode the plus and minus buttons show and the count is bare, for example "3".
        // Otherwise the buttons are hidden and the count reads "x3".
        if (item.isManage) {
            helper.setVisible(R.id.iv_sub, true).setVisible(R.id.iv_add, true);
            helper.setText(R.id.tv_num, String.valueOf(item.getNumber()));
        } else {
            helper.setVisible(R.id.iv_sub, false).setVisible(R.id.iv_add, false);
            helper.setText(R.id.tv_num, String.format("x%s", String.valueOf(item.getNumber())));
        }


        // At quantity 1 the minus icon turns grey, which matches the host refusing to go below 1.
        if (item.getNumber() > 1){
            helper.setImageResource(R.id.iv_sub,R.mipmap.numberbox_cart_subtract);
        }else {
            helper.setImageResource(R.id.iv_sub,R.mipmap.numberbox_cart_subtract_gray);
        }


        TextView view = helper.getView(R.id.tv_market_price);

        // The market price is optional: when present it is struck through and prefixed with ¥,
        // otherwise its view is hidden.
        if (item.getMarketPrice() != null) {
            // setFlags replaces the paint's whole flag set rather than adding one flag.
            view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            helper.setText(R.id.tv_market_price, String.format("¥%s", item.getMarketPrice())).setVisible(R.id.tv_market_price, true);
        } else {
            helper.setVisible(R.id.tv_market_price, false);
        }


        // The title passes through DataUtil.replaceString, and the sell price is shown after ¥ as
        // String.valueOf prints it.
        helper.setText(R.id.tv_name, DataUtil.replaceString(item.getTitle()))
                .setText(R.id.tv_price, String.format("¥%s", String.valueOf(item.getSellPrice())))
                .addOnClickListener(R.id.iv_cb)
                .addOnClickListener(R.id.iv_sub)
                .addOnClickListener(R.id.iv_add);

    }
}
