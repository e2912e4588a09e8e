/*
 * A borderless progress dialog built from the progress HUD layout. create inflates and configures
 * it without showing it, and show calls create and then displays it. The spinner's frame animation
 * starts only once the dialog's window gains focus.
 */
package com.lanbedor.sdk.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.sdk.pay.PayLayout;
import com.lanbedor.sdk.pay.PayId;
import com.lanbedor.sdk.pay.StyleRes;

/**
 * Small progress box with a turning spinner and a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        // StyleRes.ProgressHUD supplies the dialog's window look.
        super(context, StyleRes.ProgressHUD);
    }

    /**
     * Builds the dialog without showing it. An empty message hides the text line.
     */
    public static LoadingDialog create(Context context, CharSequence message, boolean cancelable) {
        LoadingDialog dialog = new LoadingDialog(context);
        // The content view must be set before findViewById, or the message view is null.
        dialog.setContentView(PayLayout.ui_dilipay_sdk_progress_hud);
        TextView messageView = (TextView) dialog.findViewById(PayId.message);
        // TextUtils.isEmpty is true for null as well as "", so a null message also hides the line.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(message);
        }
        dialog.setCancelable(cancelable);
        // Touches outside never dismiss the dialog, even when cancelable lets the back key cancel
        // it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static LoadingDialog show(Context context, CharSequence message, boolean cancelable) {
        LoadingDialog dialog = create(context, message, cancelable);
        dialog.show();
        return dialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The frame animation is started here, not in create, because its frames run only once the
        // window is attached; start does nothing while it is already running.
        ImageView spinner = (ImageView) findViewById(PayId.spinnerImageView);
        if (spinner.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) spinner.getBackground()).start();
        }
    }
}
