/*
 * Closes the activity's picture popup and opens ImageCropActivity in camera mode with cropping
 * turned off. The result comes back to the activity's onActivityResult with request code 109.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

final class CameraClickListener implements View.OnClickListener {
    final DrawbackAppealActivity activity;

    CameraClickListener(DrawbackAppealActivity drawbackAppealActivity) {
        super();
        activity = drawbackAppealActivity;
    }

    @Override
    public final void onClick(View view) {
        // 关闭弹窗 activity.picPopup
        activity.picPopup.dismiss();
        Intent intent = new Intent(activity, ImageCropActivity.class);
        // Both extras are strings, including the crop flag "false", so the receiving screen must
        // read them as strings.
        intent.putExtra("ACTION", "action-camera");
        intent.putExtra("isCrop", "false");
        activity.startActivityForResult(intent, 109);
    }
}
