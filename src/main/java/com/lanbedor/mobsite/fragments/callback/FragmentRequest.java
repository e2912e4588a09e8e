/*
 * A Request that carries one Fragment in a public field; the constructor stores whatever reference
 * it is given, null included.
 */
package com.lanbedor.mobsite.fragments.callback;

import android.support.v4.app.Fragment;

public final class FragmentRequest implements Request {
	public Fragment fragment;

	/**
	 * Creates new <tt>FragmentRequest</tt> instance.
	 * 
	 */
	public FragmentRequest(Fragment fragment) {
		this.fragment = fragment;
	}

}
