/*
 * Binds TopicCategory items to GoodsChannelView rows, creating a view only when none is recycled
 * and giving it the position and the channel click listener at that time.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lanbedor.mobsite.widget.GoodsChannelItemClickListener;
import com.lanbedor.mobsite.widget.GoodsChannelView;
import com.dradelio.mobsite.getway.domain.protocol.topic.model.TopicCategory;

public final class TopicCategoryAdapter extends ActivityBaseAdapter<TopicCategory> {

    /**
     * Attached to each GoodsChannelView this adapter creates.
     */
    private GoodsChannelItemClickListener channelClickListener;
    
    public TopicCategoryAdapter(Activity activity, GoodsChannelItemClickListener channelClickListener) {
        super(activity);
        this.channelClickListener = channelClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The position and listener are set only when the view is created, not when it is
            // reused.
            convertView = new GoodsChannelView(activity, position);
            ((GoodsChannelView) convertView).setOnGoodsChannelItemClickListener(channelClickListener);
        }
        // Bound on every call, as a recycled view comes back for another position.
        ((GoodsChannelView) convertView).setTopicCategory(items.get(position));
        return convertView;
    }
}
