/*
 * Broadcast receiver that reloads the header's shop info with the same quiet settings as onResume
 * (no error toast, cancelable, no progress dialog); it ignores the broadcast's content.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SellerHeaderUserInfoReceiver extends BroadcastReceiver
{
	final SellerHeaderFragment fragment;

	SellerHeaderUserInfoReceiver(SellerHeaderFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		fragment.loadShopInfo(false, true, false);
	}
}
