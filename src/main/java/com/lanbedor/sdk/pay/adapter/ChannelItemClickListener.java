/*
 * Handles taps on the channel list for ChannelChooseAdapter: clears every channel's isChoosed
 * flag, marks the tapped one, reports it to channelListener if set, and refreshes the list.
 */
package com.lanbedor.sdk.pay.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.lanbedor.sdk.pay.model.Channel;

final class ChannelItemClickListener implements AdapterView.OnItemClickListener {

    final ChannelChooseAdapter owner;

    ChannelItemClickListener(ChannelChooseAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // While the adapter is disabled, a tap on the first row changes no flags; the refresh
        // redraws it with its previous radio state.
        if (position == 0 && !owner.enabled) {
            owner.notifyDataSetChanged();
            return;
        }

        // 清除所有的选中项
        for (Channel model : owner.items) {
            model.isChoosed = false;
        }
        // 把当前位置设置为选中项
        Channel currentChannel = owner.items.get(position);
        currentChannel.isChoosed = true;
        if (owner.channelListener != null) {
            owner.channelListener.onChannelSelected(currentChannel);
        }

        // 刷新列表
        owner.notifyDataSetChanged();
    }

}
