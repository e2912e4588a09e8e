/*
 * Starts CameraIntentUtil's gallery intent for a result under REQUEST_GALLERY, so the activity can
 * match the reply to this request, then dismisses helper.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.pnr.seller.util.CameraIntentUtil;

final class EditGoodsPickClickListener implements View.OnClickListener {
    final EditGoodsInfoActivity activity;

    EditGoodsPickClickListener(EditGoodsInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.startActivityForResult(CameraIntentUtil.galleryIntent(), CameraIntentUtil.REQUEST_GALLERY);
        activity.helper.dismiss();
    }
}
