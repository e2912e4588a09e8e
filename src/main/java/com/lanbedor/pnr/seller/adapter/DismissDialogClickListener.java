/*
 * Closes the contact dialog when its cancel button is tapped.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class DismissDialogClickListener implements View.OnClickListener{
    
    final ContactBuyerClickListener parent;
    ConfirmDialog treeDialog;

    DismissDialogClickListener(ContactBuyerClickListener owner, ConfirmDialog treeDialog) {
        this.parent = owner;
        this.treeDialog = treeDialog;
    }
    
    @Override
    public void onClick(View v) {
        treeDialog.dismissDialog();
    }
}
