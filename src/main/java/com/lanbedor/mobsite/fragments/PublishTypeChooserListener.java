/*
 * Routes the publish-type dialog choice: position 0 goes to supply info and any other position to
 * wanted info. A logged-out user is first sent to login with request 1002 or 1003, and
 * PostFragment.onActivityResult opens the chosen publisher after login succeeds.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.PublishInfoBegBuyActivity;
import com.lanbedor.pnr.seller.PublishInfoSupplyActivity;
import com.lanbedor.pnr.seller.componets.ItemSelectListener;

final class PublishTypeChooserListener implements ItemSelectListener {
	final PostFragment owner;

	PublishTypeChooserListener(PostFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(int position) {
		Intent intent;
		// Position 0 matches the first entry PostFragment adds to publishTypes.
		if (position == 0) {
			// 发布供应信息
			if (AppUtils.isLoggedIn()) {
				intent = new Intent(owner.activity, PublishInfoSupplyActivity.class);
				owner.startActivity(intent);
			} else {
				intent = new Intent(owner.activity, LoginActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// 1002 tells onActivityResult to open the supply publisher once login returns OK.
				owner.startActivityForResult(intent, 1002);
			}
		} else {
			// 发布求购信息
			if (AppUtils.isLoggedIn()) {
				intent = new Intent(owner.activity, PublishInfoBegBuyActivity.class);
				owner.startActivity(intent);
			} else {
				intent = new Intent(owner.activity, LoginActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// 1003 makes onActivityResult open the wanted-info publisher after a successful
				// login.
				owner.startActivityForResult(intent, 1003);
			}
		}
	}
}
