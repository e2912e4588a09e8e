/*
 * Closes the call confirmation dialog built by ShopItemActionListener when its right-hand cancel
 * button is pressed, placing no call and leaving the shop list unchanged.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;
import android.view.View.OnClickListener;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class CallDialogCancelListener implements OnClickListener {
    final ShopItemActionListener parent;
    final ConfirmDialog dialog;
 
    CallDialogCancelListener(ShopItemActionListener parent, ConfirmDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        dialog.dismissDialog();
    }
}
