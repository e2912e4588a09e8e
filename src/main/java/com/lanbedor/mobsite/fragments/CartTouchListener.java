package com.lanbedor.mobsite.fragments;

import android.view.MotionEvent;
import android.view.View;

/** Moves the focus to the dummy view when the cart list is touched. */
final class CartTouchListener implements View.OnTouchListener {
	final CartFragment fragment;

	CartTouchListener(CartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The dummy view is made focusable only at touch time, so it takes focus away from
		// whatever child holds it.
		fragment.focusView.setFocusable(true);
		fragment.focusView.setFocusableInTouchMode(true);
		fragment.focusView.requestFocus();
		// Returning false lets the list still handle scrolling and item clicks.
		return false;
	}
}
