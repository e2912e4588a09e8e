/*
 * Holds the context, texts and positive listener that WarningDialogClickListener reads when the
 * confirm button is tapped.
 */
package com.lanbedor.mobsite.componets;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 警告对话框的内容
 */
public class DialogBuilder {

	public Context context;

	public String title;

	public String message;

	public String positiveText;

	public DialogInterface.OnClickListener positiveListener;

	public DialogBuilder(Context context) {
		this.context = context;
	}
}
