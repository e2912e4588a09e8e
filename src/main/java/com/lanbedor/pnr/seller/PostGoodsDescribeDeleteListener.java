/*
 * Handles the option chosen for a long-pressed photo at a fixed editor position. Option 0 marks
 * that photo for replacement and opens the image picker. Any other option removes the photo and
 * refreshes the add button.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.pnr.seller.componets.ItemSelectListener;

final class PostGoodsDescribeDeleteListener implements ItemSelectListener {
    final PostGoodsDescribeImageListener owner;
    final int position;

    PostGoodsDescribeDeleteListener(PostGoodsDescribeImageListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onItemSelected(int which) {
        if (which == 0) {
            // Both flags are set before the picker opens, so they record which slot the next image
            // will replace.
            owner.activity.replacingImage = true;
            owner.activity.replacePosition = position;
            owner.activity.openImagePicker();
        } else {
            // Removing a photo can change the count, so the add button is refreshed right after.
            owner.activity.richEditor.removePhoto(position);
            owner.activity.refreshAddButton();
        }
    }
}
