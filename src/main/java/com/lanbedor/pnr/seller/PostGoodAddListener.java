/*
 * Completion callback that puts the add-image placeholder back into the image list when there is
 * room, then refreshes the image grid and hides the loader.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.pnr.seller.util.ActionListener;

final class PostGoodAddListener implements ActionListener {
    final PostGoodActivity activity;

    PostGoodAddListener(PostGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // The contains check stops the placeholder being added twice, and with seven or more
        // entries already present it is not added at all.
        if (activity.images.size() < 7 && !activity.images.contains(activity.addImageEntity)) {
            activity.images.add(activity.addImageEntity);
        }
        activity.imageAdapter.notifyDataSetChanged();
        activity.dataLoader.dismiss();
    }
}
