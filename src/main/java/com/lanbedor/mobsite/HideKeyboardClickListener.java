/*
 * Click handler for CheckUserExistingActivity that hides the soft keyboard from the window of the
 * currently focused view.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardClickListener implements View.OnClickListener {
	final CheckUserExistingActivity owner;
	
	HideKeyboardClickListener (CheckUserExistingActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		// 隐藏键盘
       if (owner.getCurrentFocus() != null && owner.getCurrentFocus().getWindowToken() != null) {
      	 // Both null checks are needed because no view may hold focus, or the focused view may
      	 // have no window token. HIDE_NOT_ALWAYS leaves a force-shown keyboard open.
      	 owner.inputMethodManager.hideSoftInputFromWindow(owner.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
       }
	}
}
