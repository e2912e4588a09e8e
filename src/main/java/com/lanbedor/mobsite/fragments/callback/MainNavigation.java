/*
 * An Action that returns to MainActivity after copying tab into the application-wide current tab
 * index; nothing shown changes tab from 0.
 */
package com.lanbedor.mobsite.fragments.callback;

import android.content.Context;
import android.content.Intent;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.MainActivity;

public class MainNavigation implements Action {

	private Context context;
	private int tab = 0;

	/**
	 * Creates new <tt>MainNavigation</tt> instance.
	 * 
	 */
	protected MainNavigation(Context context) {
		this.context = context;
	}

	@Override
	public final void execute() {
		Intent intent = new Intent(context, MainActivity.class);
		// Combined with CLEAR_TOP, this reuses an existing MainActivity and closes the activities
		// above it rather than stacking a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		BaseApplication.currentTabIndex = tab;
		context.startActivity(intent);
	}
}
