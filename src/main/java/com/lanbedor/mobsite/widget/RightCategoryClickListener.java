/*
 * Click listener for GoodsChannelView's right image; it makes the same sub-category call as the
 * left image, with its own level-2 category's relate id, and skips the call when there is no
 * listener.
 */
package com.lanbedor.mobsite.widget;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.Category;

final class RightCategoryClickListener implements View.OnClickListener {
    final GoodsChannelView channelView;

    final Category category;

    RightCategoryClickListener(GoodsChannelView owner, Category category) {
        this.channelView = owner;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        if (channelView.channelListener != null) {
            channelView.channelListener.onSubCategoryClick(category.getRelateId());
        }
    }
}
