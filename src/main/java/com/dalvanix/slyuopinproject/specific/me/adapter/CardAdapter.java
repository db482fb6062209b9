/*
 * Renders coupons from ShowCoupons.DataBean into item_card rows, with one visual style per adapter
 * chosen by the type passed at construction. Each bind first fills amount, title, usage condition
 * and the create-to-end date range. The type branch then sets background, tag image and text
 * colours. Taps on the card go to the child-click listener under rl_card.
 */
package com.dalvanix.slyuopinproject.specific.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.TimeUtils;
import com.dalvanix.slyuopinproject.specific.me.module.ShowCoupons;

public class CardAdapter extends BaseQuickAdapter {

	/**
	 * Fixed for the adapter's life: 0, 1 and 2 select the three styles below, and any other value
	 * leaves the layout's own styling as it is.
	 */
	private int type;

	public CardAdapter(int type) {
		super(R.layout.item_card);
		this.type = type;
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindCoupon(helper, (ShowCoupons.DataBean) item);
	}

	/**
	 * The amount is printed with String.valueOf and the condition value is inserted into the
	 * user_condition format string. Both dates pass through TimeUtils.timeYMD before filling the
	 * one_to_one format.
	 */
	protected void bindCoupon(BaseViewHolder helper, ShowCoupons.DataBean bean) {
		helper.setText(R.id.tv_price, String.valueOf(bean.getCashCouponMoney()))
				.setText(R.id.tv_coupon_title, bean.getTitle())
				.setText(R.id.tv_coupon_data,
						String.format(mContext.getResources().getString(R.string.user_condition),
								String.valueOf(bean.getServiceConditions())))
				.setText(R.id.tv_coupon_time,
						String.format(mContext.getString(R.string.one_to_one),
								TimeUtils.timeYMD(bean.getCreateTime()),
								TimeUtils.timeYMD(bean.getEndTime())))
				.addOnClickListener(R.id.rl_card);
		if (type == 0) {	//未使用
			// Style 0 hides the tag image and uses the unused background with white text on all
			// five text views.
			helper.setVisible(R.id.iv_coupon, false)
					.setBackgroundRes(R.id.rl_card, R.mipmap.coupon_unused_bg)
					.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.white))
					.setTextColor(R.id.tv_mark, mContext.getResources().getColor(R.color.white))
					.setTextColor(R.id.tv_coupon_title, mContext.getResources().getColor(R.color.white))
					.setTextColor(R.id.tv_coupon_data, mContext.getResources().getColor(R.color.white))
					.setTextColor(R.id.tv_coupon_time, mContext.getResources().getColor(R.color.white))
					.addOnClickListener(R.id.rl_card);
		} else if (type == 1) { //已使用
			// Styles 1 and 2 share the overdue background and detaile_text_color text, and differ
			// only in the tag image drawn on iv_coupon.
			helper.setVisible(R.id.iv_coupon, true)
					.setBackgroundRes(R.id.iv_coupon, R.mipmap.coupon_used_tag)
					.setBackgroundRes(R.id.rl_card, R.mipmap.coupon_overdue_bg)
					.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.detaile_text_color))
					.setTextColor(R.id.tv_mark, mContext.getResources().getColor(R.color.detaile_text_color))
					.setTextColor(R.id.tv_coupon_title, mContext.getResources().getColor(R.color.detaile_text_color))
					.setTextColor(R.id.tv_coupon_data, mContext.getResources().getColor(R.color.detaile_text_color))
					.setTextColor(R.id.tv_coupon_time, mContext.getResources().getColor(R.color.detaile_text_color));
		} else if (type == 2) { //已过期
			helper.setVisible(R.id.iv_coupon, true)
					.setBackgroundRes(R.id.iv_coupon, R.mipmap.coupon_overdue_tag)
					.setBackgroundRes(R.id.rl_card, R.mipmap.coupon_overdue_bg)
					.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.detaile_text_color))
					.setTextColor(R.id.tv_mark, mContext.getResources().getColor(R.color.detaile_text_color))
					.setTextColor(R.id.tv_coupon_title, mContext.getResources().getColor(R.color.detaile_text_color))
					.setTextColor(R.id.tv_coupon_data, mContext.getResources().getColor(R.color.detaile_text_color))
					.setTextColor(R.id.tv_coupon_time, mContext.getResources().getColor(R.color.detaile_text_color));
		}
	}
}
