/*
 * Click listener that starts the camera with a fresh output URI kept on the activity's
 * tempStorage, then closes the image picker dialog.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.util.CameraIntentUtil;

final class PostGoodsDescribePickClick implements View.OnClickListener {
    final PostGoodsDescribeActivity activity;

    PostGoodsDescribePickClick(PostGoodsDescribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The camera writes to tempStorage.uri. Request code 128 marks a camera result, distinct
        // from the gallery's 129.
        activity.tempStorage.uri = CameraIntentUtil.createImageUri();
        Intent cameraIntent = CameraIntentUtil.createCameraIntent(activity.tempStorage.uri);
        activity.startActivityForResult(cameraIntent, CameraIntentUtil.REQUEST_CAMERA);
        // The picker is dismissed after the launch, whether or not the camera later returns a
        // result.
        activity.imagePicker.dismiss();
    }
}
