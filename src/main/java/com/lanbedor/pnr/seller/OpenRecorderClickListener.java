/*
 * Picker option that starts the recorder screen for a result under REQUEST_RECORDER and then
 * closes the picker, so the result comes back through the editing screen's onActivityResult.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.util.CameraIntentUtil;

final class OpenRecorderClickListener implements View.OnClickListener {
    final EditGoodsInfoActivity activity;
    OpenRecorderClickListener(EditGoodsInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, RecorderActivity.class), CameraIntentUtil.REQUEST_RECORDER);
        activity.helper.dismiss();
    }
}
