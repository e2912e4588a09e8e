/*
 * Click listener that starts the gallery chooser for a result and then closes the image picker
 * dialog.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.util.CameraIntentUtil;

final class PostGoodsDescribeGalleryClick implements View.OnClickListener {
    final PostGoodsDescribeActivity activity;

    PostGoodsDescribeGalleryClick(PostGoodsDescribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = CameraIntentUtil.galleryIntent();
        // REQUEST_GALLERY lets the activity tell a gallery result apart from a camera one.
        activity.startActivityForResult(intent, CameraIntentUtil.REQUEST_GALLERY);
        activity.imagePicker.dismiss();
    }
}
