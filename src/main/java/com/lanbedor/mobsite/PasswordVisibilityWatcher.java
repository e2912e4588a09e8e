/*
 * Text watcher that shows the given ImageView while the field holds any text. It hides the view
 * with GONE when the field is empty, so the view then takes no layout space.
 */
package com.lanbedor.mobsite;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

final class PasswordVisibilityWatcher implements TextWatcher {
	final InputNewPasswordActivity activity;
	final ImageView imageView;
	
	PasswordVisibilityWatcher(InputNewPasswordActivity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// This runs on every edit, so deleting the last character hides the view at once and
		// typing one character shows it.
		if (s.length() > 0) {
			imageView.setVisibility(View.VISIBLE);
		} else {
			imageView.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}
}
