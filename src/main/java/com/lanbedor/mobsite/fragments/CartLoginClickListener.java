/*
 * Click handler for the cart's login button: it opens LoginActivity for a result.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.LoginActivity;

final class CartLoginClickListener implements View.OnClickListener {
	final CartFragment fragment;

	CartLoginClickListener(CartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
		// Request code 2001 is the code CartFragment.onActivityResult checks to switch between the
		// login prompt and the cart list.
		fragment.getActivity().startActivityForResult(intent, 2001);
	}
}
