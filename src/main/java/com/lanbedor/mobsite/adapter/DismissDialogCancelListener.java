/*
 * Closes the cancel-waybill confirmation dialog when its right-hand button is pressed, so no
 * cancel request is sent.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

/**
 * 对话框解散事件
 */
final class DismissDialogCancelListener implements View.OnClickListener {

    /**
     * Adapter
     */
    final LogisticsOrderAdapter adapter;
    /**
     * 对话框
     */
    final CommonDialog dialog;

    DismissDialogCancelListener(LogisticsOrderAdapter adapter, CommonDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }

} // end DismissDialogCancelListener
