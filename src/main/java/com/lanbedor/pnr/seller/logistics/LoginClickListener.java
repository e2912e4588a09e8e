/*
 * Login button handler for the logged-out header; it opens LoginActivity for result with code
 * 10000, which SellerHeaderFragment.onActivityResult keeps only on RESULT_OK.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
	final SellerHeaderFragment fragment;

	LoginClickListener(SellerHeaderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.fragment.activity, LoginActivity.class);
		this.fragment.startActivityForResult(intent, 10000);
	}
}
