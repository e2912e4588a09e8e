/*
 * Holds the credit settings screen, the clicked row position and the dialog to dismiss after the
 * delete is requested.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.pnr.seller.beans.VipInfoBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;

/**
 * Confirm handler for deleting one VIP row.
 */
final class VipItemClickListener implements View.OnClickListener {
    final CreditSettingActivity activity;
    final int index;
    final ConfirmDialog dialog;
    VipItemClickListener(CreditSettingActivity activity, int index, ConfirmDialog dialog){
        this.activity = activity;
        this.index = index;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        // index runs two ahead of vipList, so index 2 selects element 0; index must therefore be
        // at least 2.
        VipInfoBean vipInfo = activity.vipList.get(index - 2);
        activity.deleteVip(vipInfo);
        dialog.dismissDialog();
    }
}
