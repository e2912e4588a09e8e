/*
 * Closes the delete-waybill confirmation dialog built by
 * LogisticsOrderAdapter.showDeleteOrderDialog when its right-hand button is pressed, and no
 * deletion happens.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

/**
 * 对话框解散事件
 */
final class DismissDialogListener implements View.OnClickListener {

    /**
     * Adapter
     */
    final LogisticsOrderAdapter adapter;
    /**
     * 对话框
     */
    final CommonDialog dialog;

    DismissDialogListener(LogisticsOrderAdapter adapter, CommonDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }

} // end DismissDialogListener
