/*
 * Click handler for a ConfirmDialog in FreightOrderActivity that calls the shop's contact phone
 * and then closes the dialog. The dialog is dismissed on every path, including when there is no
 * shop, no phone number or the call fails to start.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class FreightCallClickListener implements View.OnClickListener {

    final FreightOrderActivity activity;
    final ConfirmDialog dialog;

    FreightCallClickListener(FreightOrderActivity freightOrderActivity, ConfirmDialog confirmDialog) {
        activity = freightOrderActivity;
        dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        if (activity.shop != null && !TextUtils.isEmpty(activity.shop.getContactPhone())) {
            String phone = activity.shop.getContactPhone();
            if (!TextUtils.isEmpty(phone)) {
                try {
                    Intent intent;
                    String number;
                    // Only the first of several comma separated numbers is dialled
                    number = phone.replace(" ", "").replace("\uFF0C", ",");
                    // Spaces are removed and full-width commas are turned into ASCII commas before
                    // the split, so "12 34，56" becomes "1234,56" and then "1234".
                    if (number.contains(","))
                        number = number.split(",")[0];
                    // ACTION_CALL dials at once instead of opening the dialer; an exception from
                    // starting it, such as a SecurityException when the call permission is not
                    // granted, is printed and ignored.
                    intent = new Intent("android.intent.action.CALL", Uri.parse((new StringBuilder("tel:")).append(number)
                            .toString()));
                    activity.startActivity(intent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        dialog.dismissDialog();
    }
}
