/*
 * Button of the shop review failure dialog: it restarts store opening in
 * OpenStoreTypeChooserActivity, flagged fromSeller and carrying the inherited user name and mobile
 * phone, then closes that dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.OpenStoreTypeChooserActivity;

final class ReapplyClickListener implements View.OnClickListener {
	final SellerHeaderFragment fragment;

	ReapplyClickListener(SellerHeaderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.fragment.activity, OpenStoreTypeChooserActivity.class);
		intent.putExtra("fromSeller", true);
		intent.putExtra("user_name", this.fragment.userName);
		intent.putExtra("mobile_phone", this.fragment.mobilePhone);
		this.fragment.startActivity(intent);
		this.fragment.dismissReviewFailDialog();
	}
}
