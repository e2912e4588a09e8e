package com.lanbedor.pnr.seller.util;

/**
 * NetworkUtil under the name one caller imports.
 */
public final class NetworkUtils {

	private NetworkUtils() {
	}

	public static boolean isConnected() {
		return NetworkUtil.isNetworkAvailable();
	}
}
