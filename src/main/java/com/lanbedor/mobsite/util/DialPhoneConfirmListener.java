/*
 * Click handler for the dial button of showCallDialogCancelable: starts a call to the stored
 * number, then dismisses the dialog.
 */
package com.lanbedor.mobsite.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class DialPhoneConfirmListener
        implements View.OnClickListener {

    DialPhoneConfirmListener(final Context context, final String phone,
                             final CommonDialog dialog) {
        this.context = context;
        this.phone = phone;
        this.dialog = dialog;
    }
   final Context context;

   final String phone;

   final CommonDialog dialog;
   @Override
   public void onClick(final View v) {
      // ACTION_CALL places the call directly, without showing the dialer. It needs the CALL_PHONE
      // permission, otherwise startActivity throws a SecurityException.
      Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:"
              + phone));
      context.startActivity(phoneIntent);
      // Dismissal comes after startActivity, so the dialog stays open if the start throws.
      dialog.dismiss();
   }
}
