/*
 * Binds payment channels to simple rows with an icon loaded from the channel's small icon URL and
 * the channel name. A view holder kept in each row's tag spares repeated child lookups when the
 * list reuses rows.
 */
package com.lanbedor.sdk.pay.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.sdk.common.adapter.ListDataAdapter;
import com.lanbedor.sdk.common.volleyext.image.AnimateNetworkImageView;
import com.lanbedor.sdk.common.volleyext.linereader.RequestManager;
import com.lanbedor.sdk.pay.PayLayout;
import com.lanbedor.sdk.pay.PayDrawable;
import com.lanbedor.sdk.pay.PayId;
import com.lanbedor.sdk.pay.model.Channel;

/**
 * Description: 支付渠道列表适配器
 */
public final class ChannelAdapter extends ListDataAdapter<Channel> {

    public ChannelAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ChannelViewHolder holder;
        if (view == null) {
            holder = new ChannelViewHolder();
            view = LayoutInflater.from(activity).inflate(
                    PayLayout.item_dilipay_sdk_bank, null);
            holder.icon = (AnimateNetworkImageView) view
                    .findViewById(PayId.imv_icon);
            holder.title = (TextView) view.findViewById(PayId.tv_title);
            view.setTag(holder);
        } else {
            holder = (ChannelViewHolder) view.getTag();
        }

        Channel channel = items.get(position);
        // Both fallback images are set on every bind, ahead of setImageUrl, because the holder may
        // come from a row that showed another channel.
        holder.icon.setErrorImageResId(PayDrawable.dilipay_sdk_icon_quick);
        holder.icon.setDefaultImageResId(PayDrawable.dilipay_sdk_icon_quick);
        holder.icon.setImageUrl(channel.smallIcon, RequestManager.getInstance().imageLoader);
        holder.title.setText(channel.channelName);
        return view;
    }

}
