/*
 * Public way to build a MainNavigation, whose constructor is protected.
 */
package com.lanbedor.mobsite.fragments.callback;

import android.content.Context;

public final class DefaultNavigation extends MainNavigation {
	
	public DefaultNavigation(Context context) {
		super(context);
	}
}
