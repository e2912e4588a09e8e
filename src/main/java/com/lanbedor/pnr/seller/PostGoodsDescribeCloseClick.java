/*
 * Click listener that only dismisses the activity's imagePicker, behaving the same as
 * PostGoodsDescribeCancelClick.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class PostGoodsDescribeCloseClick implements View.OnClickListener {
    final PostGoodsDescribeActivity activity;

    PostGoodsDescribeCloseClick(PostGoodsDescribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imagePicker.dismiss();
    }
}
