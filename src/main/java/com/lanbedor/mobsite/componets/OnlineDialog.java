/*
 * Wraps a plain title-less Dialog built from dialog_online, exposes its title and content views,
 * and closes it from the ok button. show sets the showing flag. Either dismiss or the dismiss
 * listener that show installs clears it.
 */
package com.lanbedor.mobsite.componets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

/**
 * 公告/提示对话框：标题、内容和一个“知道了”按钮
 */
public class OnlineDialog {

	public Context context;

	public Dialog dialog;

	public TextView titleView;

	public TextView contentView;

	/** 是否正在显示 */
	public boolean showing;

	public OnlineDialog(Context context) {
		this.context = context;
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_online);
		titleView = (TextView) dialog.findViewById(R.id.dialog_online_title);
		contentView = (TextView) dialog.findViewById(R.id.dialog_online_content);
		dialog.findViewById(R.id.dialog_online_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setContent(String content) {
		contentView.setText(content);
	}

	public void show() {
		// The listener is installed on each show, so a dismissal that does not go through this
		// class's dismiss, such as a back press, still clears showing.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				showing = false;
			}
		});
		dialog.show();
		showing = true;
	}

	public void dismiss() {
		dialog.dismiss();
		showing = false;
	}
}
