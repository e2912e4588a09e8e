/*
 * Completion callback for the image picker helper: it restores the add placeholder if there is
 * room, refreshes the image grid and closes the picker.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.pnr.seller.util.ActionListener;

final class ImageAddCallback implements ActionListener {
    final EditGoodsInfoActivity activity;
    ImageAddCallback(EditGoodsInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onComplete() {
        // Six tiles is the cap: with 5 images the placeholder returns as the sixth tile, and with
        // 6 it stays out.
        if (activity.images.size() < 6 && !activity.images.contains(activity.addEntity)) {
            activity.images.add(activity.addEntity);
        }
        activity.imageAdapter.notifyDataSetChanged();
        activity.helper.dismiss();
    }
}
