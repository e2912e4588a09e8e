/*
 * Binds the OrderSummaryItem entries held by ActivityBaseAdapter to logistics goods rows,
 * inflating each with the base class's activity and reusing row views through a tagged holder. The
 * icon is loaded and shown only for checked items. The title is set as plain text, while the
 * description is parsed as HTML.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.model.OrderSummaryItem;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class LogisticsGoodsAdapter extends ActivityBaseAdapter<OrderSummaryItem> {

    public LogisticsGoodsAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogisticsGoodsViewHolder holder;
        // Finds the views only when a new row is inflated; later binds reuse the holder stored in
        // the tag.
        if (null == convertView) {
            holder = new LogisticsGoodsViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_logistics_order_goods, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.tv_description);
            holder.icon = (ImageView) convertView.findViewById(R.id.imv_icon);
            convertView.setTag(holder);
        } else {
            holder = (LogisticsGoodsViewHolder) convertView.getTag();
        }

        OrderSummaryItem goods = getItem(position);
        // An unchecked item hides the icon without clearing it, so whatever image a recycled view
        // held stays hidden rather than being replaced.
        if (goods.checked) {
            // Surrounding whitespace is trimmed from the URL before loading, and a null URL is
            // passed to the loader unchanged.
            ImageLoader.getInstance().displayImage(null != goods.imageUrl ? goods.imageUrl.trim() : null, holder.icon, BaseApplication.imageOptions);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        holder.titleView.setText(goods.title);
        // The description is interpreted as HTML, so tags in it change styling instead of
        // appearing as text.
        holder.descriptionView.setText(Html.fromHtml(goods.description));

        return convertView;
    }
}
