/*
 * Dials the buyer from the left button of the contact dialog, then closes that dialog.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class CallBuyerClickListener implements View.OnClickListener {
    final ContactBuyerClickListener parent;
    String telBuyer;
    ConfirmDialog treeDialog;

    CallBuyerClickListener(ContactBuyerClickListener owner, String telBuyer,
                           ConfirmDialog treeDialog) {
        this.parent = owner;
        this.telBuyer = telBuyer;
        this.treeDialog = treeDialog;
    }

    @Override
    public void onClick(View v) {
        // ACTION_CALL dials at once without a dialer screen. Android requires the CALL_PHONE
        // permission for this.
        Intent callPhone = new Intent(Intent.ACTION_CALL,
            Uri.parse("tel:" + telBuyer));

        // The context is reached through the parent listener's adapter.
        parent.adapter.context.startActivity(callPhone);
        treeDialog.dismissDialog();
    }

}
