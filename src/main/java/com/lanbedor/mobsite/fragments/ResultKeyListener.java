/*
 * On the first back key-down while the owner's exitHandled flag is clear, sets result 20001 on the
 * activity and then sets the flag; it returns false, so the key is never consumed.
 */
package com.lanbedor.mobsite.fragments;

import android.view.KeyEvent;
import android.view.View;

final class ResultKeyListener implements View.OnKeyListener {
	@Override public final boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!owner.exitHandled) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					owner.exitHandled = true;
					owner.getActivity().setResult(20001);
				}
			}
		}
		return false;
	}

	private LogisticsOrderResultFragment owner;

	ResultKeyListener(LogisticsOrderResultFragment owner) {
		super();
		this.owner = owner;
	}

}
