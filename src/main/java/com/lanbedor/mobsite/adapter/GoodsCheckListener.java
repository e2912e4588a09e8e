/*
 * Keeps a goods item's selected flag in step with its checkbox. The flag is written only when it
 * differs from the new state, and the setChecked calls pass the state the button already reports,
 * so they leave it unchanged.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.CompoundButton;

import com.lanbedor.mobsite.PurchasingApplyActivity;

/**
 * 商品多选
 */
final class GoodsCheckListener implements CompoundButton.OnCheckedChangeListener {

	final PurchaseGoodsAdapter adapter;
	final PurchasingApplyActivity.PurchaseGoodsInfo info;

	GoodsCheckListener(PurchaseGoodsAdapter adapter, PurchasingApplyActivity.PurchaseGoodsInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			if (!info.selected) {
				buttonView.setChecked(true);
				info.selected = true;
			}
		}
		else {
			if (info.selected) {
				buttonView.setChecked(false);
				info.selected = false;
			}
		}
	}
}
