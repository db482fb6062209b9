/*
 * Binds PayAmountNum options into item_pay tiles showing the stored-value rule amount and the
 * available value. The option whose isSelect flag is true is highlighted. Taps on ll_item reach
 * the child-click listener.
 */
package com.dalvanix.slyuopinproject.specific.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.specific.me.module.PayAmountNum;

public class PayAdapter extends BaseQuickAdapter {


	public PayAdapter() {
		super(R.layout.item_pay);
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindPay(helper, (PayAmountNum) item);
	}

	protected void bindPay(BaseViewHolder helper, PayAmountNum rule) {
		// Math.floor returns a double, so values print with a trailing .0; for example, 100.9
		// shows as 100.0.
		helper.setText(R.id.tv_real_pay,
				String.format(mContext.getResources().getString(R.string.pay),
						String.valueOf(Math.floor(rule.getStoredValueRule()))))
				.setText(R.id.tv_item,
						String.valueOf(Math.floor(rule.getAvailableVal()))).addOnClickListener(R.id.ll_item);
		// The selected tile gets bg_blue_radius5 with white text, and any other tile gets the
		// white-with-line background and blue text. Both branches run, so recycled tiles lose
		// stale highlighting.
		if (rule.isSelect()) {
			helper.setBackgroundRes(R.id.ll_item, R.drawable.bg_blue_radius5);
			helper.setTextColor(R.id.tv_real_pay, mContext.getResources().getColor(R.color.white));
			helper.setTextColor(R.id.tv_item, mContext.getResources().getColor(R.color.white));
		} else {
			helper.setBackgroundRes(R.id.ll_item, R.drawable.bg_white_blue_line_radius5)
					.setTextColor(R.id.tv_real_pay,
							mContext.getResources().getColor(R.color.blue))
					.setTextColor(R.id.tv_item,
							mContext.getResources().getColor(R.color.blue));

		}

	}


}
