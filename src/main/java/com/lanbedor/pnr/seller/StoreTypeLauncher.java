/*
 * Starts OpenStoreActivity with the chooser's fromSeller flag, user name, mobile phone and the
 * current count as the seller type. It therefore reads whatever count was set before it runs.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;

/**
 * 点击进入开店流程
 */
final class StoreTypeLauncher implements Runnable {

	final OpenStoreTypeChooserActivity activity;
	
    StoreTypeLauncher(OpenStoreTypeChooserActivity activity) {
    	this.activity = activity;
    }
    
	@Override
	public void run() {
		
		final Intent intent = new Intent(activity, OpenStoreActivity.class);
		intent.putExtra("fromSeller", activity.fromSeller);
		intent.putExtra("user_name", activity.userName);
		intent.putExtra("mobile_phone", activity.mobilePhone);
		intent.putExtra("ek_seller_type", activity.count);
		activity.startActivity(intent);
	}
}
