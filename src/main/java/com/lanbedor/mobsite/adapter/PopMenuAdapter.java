/*
 * Shows pop-up menu entries, each with a background icon, a title and an optional count, recycling
 * row views through a PopMenuViewHolder kept as the tag. An empty count hides both count views.
 * The entry at position 2 is treated as the message reminder: a non-empty count there shows the
 * unread-message badge instead of the count text.
 */
package com.lanbedor.mobsite.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.PopBean;

import java.util.List;

@SuppressLint("NewApi")
public final class PopMenuAdapter extends BaseAdapter {

    private List<PopBean> pops;
    private Context context;

    public PopMenuAdapter(List<PopBean> pops, Context context) {
        this.pops = pops;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return pops.size();
    }

    @Override
    public final Object getItem(int position) {
        return pops.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PopMenuViewHolder holder;
        if (convertView == null) {
            holder = new PopMenuViewHolder();
            // Inflated without a parent; the holder filled below is kept as the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_list_right_pop_item, null);
            holder.iconView = (ImageView)convertView.findViewById(R.id.goods_pop_item_icon_iv);
            holder.titleView = (TextView)convertView.findViewById(R.id.goods_pop_item_tv);
            holder.countView = (TextView)convertView.findViewById(R.id.gods_pop_item_count_tv);
            holder.messageCountView = (TextView)convertView.findViewById(R.id.message_count);
            convertView.setTag(holder);
        } else {
            holder = (PopMenuViewHolder)convertView.getTag();
        }

        PopBean pb = pops.get(position);
        // setBackground exists only from API 16 (Jelly Bean), so older devices use
        // setBackgroundDrawable; NewApi is suppressed for this check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            holder.iconView.setBackgroundDrawable(context.getResources().getDrawable(pb.getIconDrawable()));
        } else {
            holder.iconView.setBackground(context.getResources().getDrawable(pb.getIconDrawable()));
        }
        holder.titleView.setText(pb.getName());
        String count = pb.getCount();
        // Both count views are hidden here because a recycled row may have shown either.
        if (TextUtils.isEmpty(count)) {
            holder.countView.setVisibility(View.GONE);
            // 未读消息数量布局
            holder.messageCountView.setVisibility(View.GONE);
        } else {
            // E.g. a count of "3" at position 0 is shown as text, while at position 2 only the
            // badge appears; the badge's own text is not set here.
            if (position != 2) {
                // 不是消息提醒
                holder.messageCountView.setVisibility(View.GONE);
                holder.countView.setVisibility(View.VISIBLE);
                holder.countView.setText(count);
            } else {
                // 未读消息数量布局
                holder.messageCountView.setVisibility(View.VISIBLE);
                holder.countView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

}
