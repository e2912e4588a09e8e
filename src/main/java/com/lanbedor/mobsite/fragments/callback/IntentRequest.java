package com.lanbedor.mobsite.fragments.callback;

import android.content.Intent;

/**
 * Pairs an Intent with the request code used when starting it for a result.
 */
public final class IntentRequest implements Request {
	/**
	 * Only a starting value; the sole constructor always overwrites it.
	 */
	protected int requestCode = -1;
	protected Intent intent;

	/**
	 * Creates new <tt>IntentRequest</tt> instance.
	 * 
	 * @param intent
	 * @param requestCode
	 */
	public IntentRequest(final Intent intent, final int requestCode) {
		this.intent = intent;
		this.requestCode = requestCode;
	}

	/**
	 * Returns {@link #intent}
	 * 
	 * @return {@link #intent}
	 */
	public final Intent getIntent() {
		return intent;
	}

	/**
	 * Returns {@link #requestCode}
	 * 
	 * @return {@link #requestCode}
	 */
	public final int getRequestCode() {
		return requestCode;
	}

}
