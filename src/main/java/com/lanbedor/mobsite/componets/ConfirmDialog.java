/*
 * A CommonDialog under another name that adds no behaviour of its own.
 */
package com.lanbedor.mobsite.componets;

import android.content.Context;

/**
 * 确认对话框，即 {@link CommonDialog}
 */
public class ConfirmDialog extends CommonDialog {

	public ConfirmDialog(Context context) {
		super(context);
	}
}
