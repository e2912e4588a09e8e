package com.lanbedor.pnr.seller.logistics;

/**
 * Fixed addresses used by the seller centre's share items.
 */
final class Constants {

	private Constants() {
	}

	/** The app's download page, appended to the share text. */
	static final String PHONE_DOWNLOAD_URL = "http://static.seller-app.example/static/app.html";
}
