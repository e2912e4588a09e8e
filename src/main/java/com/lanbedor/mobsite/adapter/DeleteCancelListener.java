/*
 * Cancel button of the delete confirmation dialog: it only dismisses the dialog built by
 * DeleteClickListener, so the item stays in the cart.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class DeleteCancelListener implements View.OnClickListener {
    final DeleteClickListener parent;
    final CommonDialog dialog;

    DeleteCancelListener(DeleteClickListener parent, CommonDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v){
        dialog.dismiss();
    }
}
