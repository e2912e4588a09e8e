/*
 * Title-less Dialog whose content the caller sets. The constructor ignores its byte parameter.
 */
package com.lanbedor.mobsite.componets;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * 警告对话框，无标题栏；内容由调用方 setContentView 设置
 */
public class WarningDialog extends Dialog {

	public WarningDialog(Context context, byte unused) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}
