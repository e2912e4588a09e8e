/*
 * Watches the transport-fee field of AgentQuatoActivity and calls the activity's execute after
 * every edit, once BaseTextWatcher's own handling has run.
 */
package com.lanbedor.pnr.seller;

import android.text.Editable;
import android.widget.EditText;

import com.lanbedor.mobsite.widget.input.BaseTextWatcher;

final class AgentQuatoTransFeeTextWatcher extends BaseTextWatcher {
    final AgentQuatoActivity activity;
    AgentQuatoTransFeeTextWatcher(AgentQuatoActivity activity, EditText view) {
		this.activity = activity;
	}
	@Override
	public final void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		activity.execute();
	}
}
