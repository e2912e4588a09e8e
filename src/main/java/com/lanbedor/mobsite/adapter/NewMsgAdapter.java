/*
 * Shows NewMsgModel messages in a list. getView inflates new_msg_list_item only for fresh rows and
 * caches the five text views in a NewMsgItemHolder kept as the row tag. It then sets the title, an
 * optional price date, the description, the address and the time from the message at that
 * position.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.NewMsgModel;

import java.util.List;

/**
 * 最新消息列表
 */
public final class NewMsgAdapter extends BaseAdapter {
    private Context context;
    private List<NewMsgModel> messages;

    public NewMsgAdapter(Context context, List<NewMsgModel> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public final int getCount() {
        return this.messages.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.messages.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, so they shift when the list changes order or size.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        NewMsgItemHolder holder = null;
        if (convertView == null) {
            holder = new NewMsgItemHolder();
            // Inflated with a null parent, so the layout params on the XML root are not applied.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.new_msg_list_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_msg_title);
            holder.priceDate = (TextView) convertView.findViewById(R.id.tv_price_date);
            holder.desc = (TextView) convertView.findViewById(R.id.tv_msg_desc);
            holder.address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.time = (TextView)convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (NewMsgItemHolder) convertView.getTag();
        }
        NewMsgModel message = messages.get(position);
        holder.title.setText(message.getTitle());
        String priceDate = message.getPriceDate();
        // A null or empty price date hides its view. Otherwise the view is made visible again,
        // which matters because a recycled row may have been hidden by an earlier item.
        if (TextUtils.isEmpty(priceDate)) {
            holder.priceDate.setVisibility(View.GONE);
        } else {
            holder.priceDate.setVisibility(View.VISIBLE);
            holder.priceDate.setText(priceDate);
        }
        holder.desc.setText(message.getDesc());
        holder.address.setText(message.getAddress());
        holder.time.setText(message.getMsgTime());
        return convertView;
    }

}
