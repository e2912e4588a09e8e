/*
 * Lists order log entries, one row each with the entry's content and its formatted time, recycling
 * row views through an OrderLogViewHolder kept as the tag. The list is read directly on every
 * call, so it must be non-null.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.order.model.OrderLog;

import java.util.List;

public final class OrderLogAdapter extends BaseAdapter {
    private List<OrderLog> logs;
    private Context context;

    public OrderLogAdapter(List<OrderLog> logs, Context context) {
        this.logs = logs;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return logs.size();
    }

    @Override
    public final Object getItem(int position) {
        return logs.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OrderLogViewHolder holder;
        if (convertView == null) {
            holder = new OrderLogViewHolder();
            // Inflated without a parent; the holder filled below is stored as the tag so recycled
            // rows reuse the lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.order_log_list_item, null);
            // 日志内容
            holder.contentView = (TextView)convertView.findViewById(R.id.tv_log_content);
            // 日志时间
            holder.timeView = (TextView)convertView.findViewById(R.id.tv_log_time);
            convertView.setTag(holder);
        } else {
            holder = (OrderLogViewHolder)convertView.getTag();
        }
        OrderLog log = logs.get(position);
        // The separator is appended here so the content and time views read as "content : time"
        // side by side.
        holder.contentView.setText(log.getContent() + " : ");
        // getDate() must be non-null, since longValue() is called on it before formatting.
        holder.timeView.setText(AppUtils.formatDateTime(log.getDate().longValue()));
        return convertView;
    }

}
