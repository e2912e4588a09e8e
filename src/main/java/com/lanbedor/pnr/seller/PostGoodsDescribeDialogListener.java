/*
 * Completion callback that dismisses the describe activity's imagePicker when the action it is
 * passed to finishes.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.pnr.seller.util.ActionListener;

final class PostGoodsDescribeDialogListener implements ActionListener {
    final PostGoodsDescribeActivity activity;

    PostGoodsDescribeDialogListener(PostGoodsDescribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.imagePicker.dismiss();
    }
}
