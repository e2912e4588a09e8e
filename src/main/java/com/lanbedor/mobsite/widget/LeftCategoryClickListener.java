/*
 * Click listener for GoodsChannelView's left image that reports its level-2 category's relate id
 * as a sub-category click, and does nothing while the view has no channel listener.
 */
package com.lanbedor.mobsite.widget;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.Category;

final class LeftCategoryClickListener implements View.OnClickListener {
    final GoodsChannelView channelView;

    final Category category;

    LeftCategoryClickListener(GoodsChannelView owner, Category category) {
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
