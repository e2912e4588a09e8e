/*
 * Right-button handler of the call-shop confirm dialog built in BuyOnOtherClickListener; a tap
 * only dismisses the dialog.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class CancelDialogClickListener implements View.OnClickListener
{
    CancelDialogClickListener(BuyOnOtherClickListener listener, ConfirmDialog dialog)
    {
      this.outer = listener;
      this.dialog = dialog;
    }

    public final void onClick(View view)
    {
      dialog.dismissDialog();
    }
    final BuyOnOtherClickListener outer;
    final ConfirmDialog dialog;
}
