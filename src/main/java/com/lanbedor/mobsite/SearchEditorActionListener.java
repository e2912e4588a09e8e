package com.lanbedor.mobsite;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final SearchActivity activity;
	
	SearchEditorActionListener(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}

	/**
	 * @param v
	 *            The view the action has been performed on
	 * @param actionId
	 *            Identifier of the input method action
	 * @param event
	 *            The key event that triggered the action, or null
	 */
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Submits on the IME search action or the search key; event is null for IME actions, hence
		// the check.
		if ((actionId == EditorInfo.IME_ACTION_SEARCH) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH))) {
			activity.submitSearch();
		}
		// True is returned for every action, so no editor action gets default handling.
		return true;
	}
	
}
