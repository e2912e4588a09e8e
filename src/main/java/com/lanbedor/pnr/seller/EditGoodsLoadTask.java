/*
 * Runnable that collects the edited goods fields from EditGoodsInfoActivity and, when
 * collectGoodsInfo returns a bean, dismisses the loading dialog and submits it.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.pnr.seller.beans.ModifyGoodsInfoBean;

final class EditGoodsLoadTask implements Runnable {
    final EditGoodsInfoActivity activity;

    EditGoodsLoadTask(EditGoodsInfoActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        ModifyGoodsInfoBean bean = activity.collectGoodsInfo();
        // On null it returns at once, leaving the loading dialog up and isFirstLoad unchanged.
        if(bean == null) {
            return;
        }

        if(activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }

        activity.submitGoodsInfo(bean);
        activity.isFirstLoad = false;
    }
}
