/*
 * Binds ShoppProductsData items into item_goods rows showing picture, title, price and quantity,
 * with no click listeners registered; OrderAdapter uses it as the nested goods list of each order.
 */
package com.dalvanix.slyuopinproject.specific.me.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter {


	/**
	 * Builds the adapter already holding its rows; OrderAdapter passes each order's goods list
	 * here on every bind.
	 */
	public GoodsAdapter(@Nullable List data) {
		super(R.layout.item_goods, data);
	}

	public GoodsAdapter() {
		super(R.layout.item_goods);
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindGoods(helper, (ShoppProductsData) item);
	}

	protected void bindGoods(BaseViewHolder helper, ShoppProductsData data) {
		ImageUtil.displayPortrait(mContext, data.getPicture(), helper.getView(R.id.iv_goods_img));
		// The price gets a ¥ and a space, and the quantity an x prefix, so a num of 3 shows as x3.
		helper.setText(R.id.tv_goods_name, DataUtil.replaceString(data.getTitle()))
				.setText(R.id.tv_goods_price, String.format("¥ %s", data.getSellPrice()))
				.setText(R.id.tv_goods_no, String.format("x%s", data.getNum()))
		;
	}


}
