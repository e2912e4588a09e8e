/*
 * Click handler for a goods row's unit field: it casts the adapter's activity to
 * PurchasingApplyActivity, stores the row's goods info as selectedProduct, and starts
 * ChooseUnitActivity for a result with request code 1000.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.PurchasingApplyActivity;
import com.lanbedor.pnr.seller.ChooseUnitActivity;

final class ChooseUnitListener implements View.OnClickListener {

	final PurchaseGoodsAdapter adapter;
	final PurchasingApplyActivity.PurchaseGoodsInfo info;

	ChooseUnitListener(PurchaseGoodsAdapter adapter, PurchasingApplyActivity.PurchaseGoodsInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// The cast fails with ClassCastException if the adapter was built with any other activity
		// type.
		PurchasingApplyActivity activity = ((PurchasingApplyActivity) adapter.activity);
		activity.selectedProduct = info;
		activity.startActivityForResult(new Intent(activity, ChooseUnitActivity.class), 1000);
	}
}
