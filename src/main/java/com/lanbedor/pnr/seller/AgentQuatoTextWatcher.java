/*
 * Reruns the activity's execute() after every edit of the watched field, once BaseTextWatcher has
 * handled the same change.
 */
package com.lanbedor.pnr.seller;

import android.text.Editable;
import android.widget.EditText;

import com.lanbedor.mobsite.widget.input.BaseTextWatcher;

final class AgentQuatoTextWatcher extends BaseTextWatcher {
	final AgentQuatoActivity activity;

	AgentQuatoTextWatcher(AgentQuatoActivity activity, EditText editText) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		activity.execute();
	}
}
