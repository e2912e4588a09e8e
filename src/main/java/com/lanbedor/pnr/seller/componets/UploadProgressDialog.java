/*
 * Sets its layout and finds the message, percent and bar views once, in the constructor. After
 * that, setProgress only updates those views.
 */
package com.lanbedor.pnr.seller.componets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

/**
 * Upload progress: a message and a percentage, or a spinning bar for -1. Cancelling it tells the
 * callback, when there is one.
 */
public class UploadProgressDialog extends Dialog {

	private final TextView messageView;
	private final TextView percentView;
	private final ProgressBar progressBar;

	public UploadProgressDialog(Context context, final CancelCallback callback) {
		super(context);
		setContentView(R.layout.seller_dialog_upload_progress);
		messageView = (TextView) findViewById(R.id.tv_upload_message);
		percentView = (TextView) findViewById(R.id.tv_upload_percent);
		progressBar = (ProgressBar) findViewById(R.id.pb_upload);
		// With a null callback no cancel listener is set, so cancelling only closes the dialog.
		if (callback != null) {
			setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					callback.onCancel();
				}
			});
		}
	}

	public void setProgress(String message, int progress) {
		messageView.setText(message);
		// Any negative value makes the bar indeterminate and clears the percent. For example, 45
		// shows "45%" and -1 shows an empty label.
		progressBar.setIndeterminate(progress < 0);
		if (progress >= 0) {
			progressBar.setProgress(progress);
			percentView.setText(progress + "%");
		} else {
			percentView.setText("");
		}
	}
}
