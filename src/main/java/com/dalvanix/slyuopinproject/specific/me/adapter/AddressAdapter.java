/*
 * Binds one AddressData per row of item_address: name, phone and address text, a default-marker
 * icon, and child clicks on ll_address, iv_up_address and btn_delete for the list's owner to
 * handle.
 */
package com.dalvanix.slyuopinproject.specific.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvanix.slyuopinproject.R;
import com.dalvanix.slyuopinproject.specific.me.module.AddressData;

public class AddressAdapter extends BaseQuickAdapter {


	public AddressAdapter() {
		super(R.layout.item_address);
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindAddress(helper, (AddressData) item);
	}

	protected void bindAddress(BaseViewHolder helper, AddressData data) {
		// The address line joins address and addrssInfo with no separator, and a null part prints
		// as the text null.
		helper.setText(R.id.tv_name, data.getName())
				.setText(R.id.tv_phone, data.getPhone())
				.setText(R.id.tv_address,
						String.format("%s%s", data.getAddress(), data.getAddrssInfo()))
				.addOnClickListener(R.id.ll_address)
				.addOnClickListener(R.id.iv_up_address)
				.addOnClickListener(R.id.btn_delete);
		// Both branches set visibility because holders are recycled; only status 1 shows
		// iv_default, and every other value hides it.
		if (data.getStatus() == 1) {
			helper.setVisible(R.id.iv_default, true);
		} else {
			helper.setVisible(R.id.iv_default, false);
		}

	}
}
