/*
 * Reports whether the active network is connected. It answers false when there is no context, no
 * connectivity service or no active network.
 */
package com.lanbedor.pnr.seller.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanbedor.mobsite.BaseApplication;

/**
 * Whether a network connection is up; the forms without a context ask the application's.
 */
public final class NetworkUtil {

	private NetworkUtil() {
	}

	public static boolean isNetworkAvailable(Context context) {
		if (context == null) {
			return false;
		}
		ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Uses the application context, for callers that have no context at hand.
	 */
	public static boolean isNetworkAvailable() {
		return isNetworkAvailable(BaseApplication.getAppContext());
	}
}
