/*
 * Sends the user from the empty order list back to MainActivity on its first tab; the two flags
 * reuse an existing MainActivity and close the activities above it.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.MainActivity;

final class HomeClickListener implements View.OnClickListener {
	final MyOrderListFragment fragment;

	HomeClickListener(MyOrderListFragment f) {
		this.fragment = f;
	}

	@Override
	public void onClick(View view) {
		Intent it = new Intent(this.fragment.getActivity(), MainActivity.class);
		it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		BaseApplication.currentTabIndex = 0;
		this.fragment.startActivity(it);
	}
	
}
