/*
 * Binds ShoppProductsData items into item_collect rows showing picture, title, price and sold
 * count, with taps on ll_item sent to the child-click listener.
 */
package com.dalvanix.slyuopinproject.specific.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.specific.me.module.ShoppProductsData;

public class CollectGoodsAdapter extends BaseQuickAdapter {


	public CollectGoodsAdapter() {
		super(R.layout.item_collect);
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindCollectGoods(helper, (ShoppProductsData) item);
	}

	protected void bindCollectGoods(BaseViewHolder helper, ShoppProductsData data) {
		// The picture loads through ImageUtil.displayPortrait into iv_goods. The count line joins
		// the sell_out string and the number with one space, so a num of 12 gives the resource
		// text, a space, then 12.
		ImageUtil.displayPortrait(mContext, data.getPicture(), helper.getView(R.id.iv_goods));
		helper.setText(R.id.tv_title, DataUtil.replaceString(data.getTitle()))
				.setText(R.id.tv_money, String.format("¥ %s", data.getSellPrice()))
				.setText(R.id.tv_buy_num, String.format("%s %s",
						mContext.getResources().getString(R.string.sell_out), data.getNum()))
				.addOnClickListener(R.id.ll_item);


	}
}
