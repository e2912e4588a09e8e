/*
 * Handles the call button of the confirm dialog shown for a shop. It reads the shop's contact
 * phone, normalises separators and dials only the first number through the owning fragment, then
 * dismisses the dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.lanbedor.pnr.seller.beans.LogisticsShopItemBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class CallButtonClickListener implements OnClickListener {
    final ShopItemActionListener parent;
    final LogisticsShopItemBean shop;
    final ConfirmDialog dialog;
    
    CallButtonClickListener(ShopItemActionListener parent, LogisticsShopItemBean shop, ConfirmDialog dialog) {
        this.parent = parent;
        this.shop = shop;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String phone = shop.getContactPhone();
        if (!TextUtils.isEmpty(phone)) {
            try {
                // Spaces are removed and full-width commas become ASCII commas, so one split
                // covers both; e.g. "138 0000，139" becomes "1380000,139" and only "1380000" is
                // dialled.
                phone = phone.replace(" ", "").replace("，", ",");
                if (phone.contains(",")) {
                    String[] phones = phone.split(",");
                    phone = phones[0];
                }
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                parent.fragment.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs whether the phone was empty, the call started or an exception was caught, so the
        // dialog never stays open after this button.
        dialog.dismissDialog();
    }
}
