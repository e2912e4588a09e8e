/*
 * Picker option that starts the camera to capture a goods photo into the uploader's image URI,
 * then closes the picker.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.lanbedor.pnr.seller.util.CameraIntentUtil;

final class OpenCameraClickListener implements View.OnClickListener {
    final EditGoodsInfoActivity activity;
    OpenCameraClickListener(EditGoodsInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // On one specific device model a fresh URI is created for each capture; other models reuse
        // the uploader's existing URI.
        if("vivo Xplay3S".equals(Build.MODEL)){
            activity.uploader.uri = CameraIntentUtil.createImageUri();
        }
        Intent cameraIntent = CameraIntentUtil.createCameraIntent(activity.uploader.uri);
        activity.startActivityForResult(cameraIntent,CameraIntentUtil.REQUEST_CAMERA);
        activity.helper.dismiss();
    }
}
