package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

/**
 * Picks a photo from the album for the refund appeal.
 */
final class PickAlbumListener implements View.OnClickListener {
    final DrawbackAppealActivity activity;

    PickAlbumListener(DrawbackAppealActivity drawbackAppealActivity) {
        super();
        activity = drawbackAppealActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.picPopup.dismiss();
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra("ACTION", "action-gallery");
        intent.putExtra("isCrop", "false");
        // Request code 108 brings the picked picture's URI back to the activity.
        activity.startActivityForResult(intent, 108);
    }
}
