/*
 * Binds FindRecommendProducts.DataBean items into item_recommend_product rows: name, selling
 * price, an optional struck-through market price and the first product picture. Taps on ll_goods
 * reach the child-click listener.
 */
package com.dalvanix.slyuopinproject.specific.me.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.component.utils.ImageUtil;
import com.dalvanix.slyuopinproject.specific.me.module.FindRecommendProducts;

public class FindRecommendProductAdapter extends BaseQuickAdapter {

	public FindRecommendProductAdapter() {
		super(R.layout.item_recommend_product);
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindRecommendProduct(helper, (FindRecommendProducts.DataBean) item);
	}

	protected void bindRecommendProduct(BaseViewHolder helper, FindRecommendProducts.DataBean bean) {
		helper.setText(R.id.tv_name, DataUtil.replaceString(bean.getName()))
				.setText(R.id.tv_my_money, String.valueOf(bean.getSellPrice()))
				.addOnClickListener(R.id.ll_goods);

		TextView tv_other_money = helper.getView(R.id.tv_other_money);
		// A null market price hides the label; otherwise the label is shown with a strike-through
		// and a ¥ prefix followed by two spaces.
		if (bean.getMarketPrice() != null) {
			tv_other_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			helper.setText(R.id.tv_other_money, String.format("¥  %s", bean.getMarketPrice()))
					.setVisible(R.id.tv_other_money, true);
		} else {
			helper.setVisible(R.id.tv_other_money, false);
		}
		// Pictures form a semicolon-separated list and only the first entry is loaded, so
		// a.jpg;b.jpg loads a.jpg. A value with no semicolon is used whole.
		String pictures = bean.getPictures();
		if (pictures != null) {
			String[] split = pictures.split(";");
			String url = split[0];
			ImageUtil.displayPortrait(mContext, url, helper.getView(R.id.iv_img));
		}
	}
}
