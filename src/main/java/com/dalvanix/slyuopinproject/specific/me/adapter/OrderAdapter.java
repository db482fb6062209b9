/*
 * Binds each OrderData into an item_order card with the order time, item count and total fee. The
 * card also shows a status label with its matching action panel and a nested list of the order's
 * goods drawn by GoodsAdapter. Taps on the card and on each action button are registered as child
 * clicks, so the list's owner tells them apart by view id. The status code selects which of five
 * panels is visible, and the nested list is rebuilt on every bind.
 */
package com.dalvanix.slyuopinproject.specific.me.adapter;

import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.component.view.MyRecyclerView;
import com.dalvanix.slyuopinproject.specific.me.module.OrderData;

public class OrderAdapter extends BaseQuickAdapter {


	public OrderAdapter() {
		super(R.layout.item_order);
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindOrder(helper, (OrderData) item);
	}

	/**
	 * The time is inserted as it is into order_time_s, while the item count is first turned into a
	 * string for total_good_no; the fee gets a ¥ prefix and a space.
	 */
	protected void bindOrder(BaseViewHolder helper, OrderData data) {
		// All eight child ids are registered on every bind, even though only some are visible at a
		// time; the owner receives the clicked view and the row position.
		helper.setText(R.id.tv_order_time,
				String.format(mContext.getResources().getString(R.string.order_time_s),
						data.getTime()))
				.setText(R.id.tv_goods_no, String.format(mContext.getString(R.string.total_good_no),
						String.valueOf(data.getNum())))
				.setText(R.id.tv_price, String.format("¥ %s", data.getTotalFee()))
				.addOnClickListener(R.id.item_card)
				.addOnClickListener(R.id.tv_cancel_order)
				.addOnClickListener(R.id.tv_payment)
				.addOnClickListener(R.id.tv_look_detail)
				.addOnClickListener(R.id.tv_confirm_take)
				.addOnClickListener(R.id.tv_delete_order)
				.addOnClickListener(R.id.tv_to_evaluate)
				.addOnClickListener(R.id.tv_order_close)
		;

		// Holders are recycled: every row first hides all five action panels and clears the status
		// text, then its status shows its own. Status 5 and unknown statuses show none.
		helper.setVisible(R.id.rl_wait_payment, false).setVisible(R.id.rl_wait_to_send, false)
				.setVisible(R.id.rl_wait_to_take, false).setVisible(R.id.rl_order_succ, false)
				.setVisible(R.id.rl_order_close, false).setText(R.id.tv_order_status, "");
		int status = data.getStatus();
		// Statuses 1 to 4 each show their own panel with a matching label: 1 shows
		// rl_wait_payment, 2 rl_wait_to_send, 3 rl_wait_to_take and 4 rl_order_succ.
		switch (status) {
			case 1: //待付款
				helper.setVisible(R.id.rl_wait_payment, true)
						.setVisible(R.id.rl_wait_to_send, false)
						.setVisible(R.id.rl_wait_to_take, false)
						.setVisible(R.id.rl_order_succ, false)
						.setVisible(R.id.rl_order_close, false)
						.setText(R.id.tv_order_status, mContext.getString(R.string.wait_to_payment));
				break;

			case 2: //待发货
				helper.setVisible(R.id.rl_wait_payment, false)
						.setVisible(R.id.rl_wait_to_send, true)
						.setVisible(R.id.rl_wait_to_take, false)
						.setVisible(R.id.rl_order_succ, false)
						.setVisible(R.id.rl_order_close, false)
						.setText(R.id.tv_order_status, mContext.getString(R.string.wait1_to_send));
				break;

			case 3: //待收货
				helper.setVisible(R.id.rl_wait_payment, false)
						.setVisible(R.id.rl_wait_to_send, false)
						.setVisible(R.id.rl_wait_to_take, true)
						.setVisible(R.id.rl_order_succ, false)
						.setVisible(R.id.rl_order_close, false)
						.setText(R.id.tv_order_status, mContext.getString(R.string.wait1_to_take));
				break;
			case 4: //交易成功
				helper.setVisible(R.id.rl_order_succ, true)
						.setVisible(R.id.rl_wait_payment, false)
						.setVisible(R.id.rl_wait_to_send, false)
						.setVisible(R.id.rl_wait_to_take, false)
						.setVisible(R.id.rl_order_close, false)
						.setText(R.id.tv_order_status, mContext.getString(R.string.order_suc));
				break;
			case 5: //已退货
				break;
			case 6: //已评价
				// Status 6 shows the close panel but keeps the order_suc label that status 4 uses.
				helper.setVisible(R.id.rl_order_succ, false)
						.setVisible(R.id.rl_wait_payment, false)
						.setVisible(R.id.rl_wait_to_send, false)
						.setVisible(R.id.rl_wait_to_take, false)
						.setVisible(R.id.rl_order_close, true)
						.setText(R.id.tv_order_status, mContext.getString(R.string.order_suc));

				break;
			case 7: //订单已关闭
				// Status 7 pairs the close panel with the order_close label.
				helper.setVisible(R.id.rl_order_close, true)
						.setVisible(R.id.rl_wait_payment, false)
						.setVisible(R.id.rl_wait_to_send, false)
						.setVisible(R.id.rl_wait_to_take, false)
						.setVisible(R.id.rl_order_succ, false)
						.setText(R.id.tv_order_status, mContext.getString(R.string.order_close));
				break;
			case 99: //删除
				// Status 99 looks the same as 7. It has no break, so it runs on into default,
				// which only breaks.
				helper.setVisible(R.id.rl_order_close, true)
						.setVisible(R.id.rl_wait_payment, false)
						.setVisible(R.id.rl_wait_to_send, false)
						.setVisible(R.id.rl_wait_to_take, false)
						.setVisible(R.id.rl_order_succ, false)
						.setText(R.id.tv_order_status, mContext.getString(R.string.order_close));
			default:
				break;

		}
		// The inner list gets a new layout manager and GoodsAdapter on every bind, also for a null
		// or empty list, so a recycled row never keeps another order's goods. Auto-measure lets it
		// size to its content inside the outer row.
		MyRecyclerView recyclerView = helper.getView(R.id.goods_rec);
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setAutoMeasureEnabled(true);
		recyclerView.setLayoutManager(layoutManager);
		// GoodsAdapter registers no click listeners, so taps on the nested goods rows are not
		// reported through this adapter's child-click listener.
		GoodsAdapter adapter = new GoodsAdapter(data.getList());
		recyclerView.setAdapter(adapter);
	}


}
