/*
 * Upper-cases text with the locale read from the context's configuration at construction, but only
 * once enable has been called. Before that, transform returns its input unchanged, and no method
 * turns enabling off again.
 */
package com.lanbedor.sdk.common.widget.switchbutton.transform;

import android.content.Context;

import com.lanbedor.sdk.common.util.Preconditions;

import java.util.Locale;

public final class AllCapsTransformation implements ActivatableTransformation {

	private Locale locale;
	private boolean enabled;

	public AllCapsTransformation(Context context) {
		this.locale = context.getResources().getConfiguration().locale;
	}

	@Override
	public final CharSequence transform(CharSequence source) {
		if (this.enabled) {
			// Null passes through as null; any other input comes back as a plain String, so spans
			// on the source are dropped.
			return (source != null) ? source.toString().toUpperCase(this.locale) : null;
		} else {
			Preconditions.check();
			return source;
		}
	}

	@Override
	public final void enable() {
		this.enabled = true;
	}
}
