/*
 * Grid click listener for GoodsChannelView that turns a tapped cell into a call on the view's
 * channel listener, chosen by the type of item in that cell.
 */
package com.lanbedor.mobsite.widget;

import android.view.View;
import android.widget.AdapterView;

import com.dradelio.mobsite.getway.domain.protocol.Category;

final class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsChannelView channelView;

    ChannelItemClickListener(GoodsChannelView owner) {
        this.channelView = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if (channelView.channelListener != null) {
            // The More cell reports the topic's own relate id, placeholder cells report nothing,
            // and any other cell reports its own category's relate id.
            if (channelView.adapter.items.get(position) instanceof MoreCategory) {
                channelView.channelListener.onMoreClick(channelView.topicCategory.getRelateId());
            } else if (!(channelView.adapter.items.get(position) instanceof PlaceholderCategory)) {
                channelView.channelListener.onCategoryClick(channelView.adapter.items.get(position).getRelateId());
            }
        }
    }
}
