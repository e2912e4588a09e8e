/*
 * Dismisses the success dialog that ShopNameUpdateCallback shows, then calls finish on the owning
 * fragment's context, which ends the screen once the user acknowledges the update.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class ShopNameUpdateDialogListener implements View.OnClickListener {
    final ShopNameUpdateCallback parent;
    final ConfirmDialog dialog;
    ShopNameUpdateDialogListener(ShopNameUpdateCallback parent, ConfirmDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismissDialog();
        parent.owner.context.finish();
    }
}
