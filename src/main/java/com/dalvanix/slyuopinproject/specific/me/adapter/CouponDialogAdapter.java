/*
 * Binds CouponRespons.CouponList entries into item_coupon_dialog rows showing title, amount and
 * usage condition; a tap on tv_user is reported through the child-click listener so the owner can
 * tell which row was tapped.
 */
package com.dalvanix.slyuopinproject.specific.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.utils.DataUtil;
import com.dalvanix.slyuopinproject.specific.car.module.CouponRespons;

public class CouponDialogAdapter extends BaseQuickAdapter {


	public CouponDialogAdapter() {
		super(R.layout.item_coupon_dialog);
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindCouponDialog(helper, (CouponRespons.CouponList) item);
	}

	protected void bindCouponDialog(BaseViewHolder helper, CouponRespons.CouponList bean) {
		// The amount gets a ¥ prefix with no space, so 5 shows as ¥5; the condition is turned into
		// a string and inserted into user_conditions.
		helper.setText(R.id.tv_name, DataUtil.replaceString(bean.getTitle()))
				.setText(R.id.tv_price, String.format("¥%s", bean.getCashCouponMoney()))
				.setText(R.id.tv_condition,
						String.format(mContext.getString(R.string.user_conditions),
								String.valueOf(bean.getServiceConditions())))
				.addOnClickListener(R.id.tv_user);
	}
}
