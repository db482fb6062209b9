/*
 * Binds ShoppProductsData items into item_goods_order rows: picture, title, unit price, quantity
 * and a line total of price times quantity, with taps on rl_look_coupon sent to the child-click
 * listener.
 */
package com.dalvanix.slyuopinproject.specific.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;

import java.text.DecimalFormat;

public class GoodsOrderAdapter extends BaseQuickAdapter {

	DecimalFormat priceFormat;

	public GoodsOrderAdapter() {
		super(R.layout.item_goods_order);
		// The pattern always prints two decimals and at least one integer digit, so 0.5 becomes
		// 0.50.
		priceFormat = new DecimalFormat("######0.00");
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindGoodsOrder(helper, (ShoppProductsData) item);
	}

	protected void bindGoodsOrder(BaseViewHolder helper, ShoppProductsData data) {
		ImageUtil.displayPortrait(mContext, data.getPicture(), helper.getView(R.id.iv_goods_img));
		helper.setText(R.id.tv_goods_name, DataUtil.replaceString(data.getTitle()))
				.setText(R.id.tv_goods_price, String.format("¥ %s", data.getSellPrice()))
				.setText(R.id.tv_goods_no, String.format("x%s", data.getNum()))
				.addOnClickListener(R.id.rl_look_coupon);
		// The quantity is widened to double before multiplying, so a price of 12.5 and a num of 3
		// give 37.5, shown as 37.50.
		double price = data.getSellPrice();
		double num = data.getNum();
		helper.setText(R.id.tv_total_price, priceFormat.format(price * num));
	}
}
