/*
 * Handles the confirm button of the receipt dialog: it closes the dialog, shows the fragment's
 * progress dialog and asks the presenter to confirm pickup of the selected order.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class ConfirmReceiptListener implements View.OnClickListener {
   final OrderListFragment owner;
   final CommonDialog confirm_dialog;

   ConfirmReceiptListener(final OrderListFragment owner, final CommonDialog confirm_dialog) {
      this.owner = owner;
      this.confirm_dialog = confirm_dialog;
   }

   @Override
   public void onClick(final View view) {
      this.confirm_dialog.dismiss();
      this.owner.loadingDialog.show();
      this.owner.orderPresenter.confirmPickUp(this.owner.selectedOrder.getOrderId(), "data");
   }
}
