/*
 * Opens InvalidGoodsActivity from the cart's invalid-goods label with request code 3001, which
 * CartFragment.onActivityResult reads back.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.InvalidGoodsActivity;
import com.lanbedor.mobsite.R;

final class InvalidGoodsClickListener implements View.OnClickListener {
	final CartFragment fragment;

	InvalidGoodsClickListener(CartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// Clicks on any view other than the invalid-goods label are ignored.
		if (view.getId() == R.id.tv_invalid_goods) {
			Activity activity = fragment.getActivity();
			Intent i = new Intent(activity, InvalidGoodsActivity.class);
			activity.startActivityForResult(i, 3001);
		}
	}
}
