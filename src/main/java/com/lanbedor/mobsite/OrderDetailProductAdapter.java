/*
 * List adapter for the products of one order on the order detail page. Callers fill the products
 * list directly. Each row uses the view-holder pattern: its image is loaded through Universal
 * Image Loader, its attributes are joined into one line, and its price is formatted in yuan with
 * the unit. A tap on a row opens the product through ProductClickListener, which reaches the
 * activity through this adapter's activity field.
 */
package com.lanbedor.mobsite;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.ViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表内的商品信息适配器
 * 
 */
final class OrderDetailProductAdapter extends BaseAdapter {

    final OrderDetailActivity activity;
    /**
     * Stays null when the context is null or its activity is already finishing, so getView needs a
     * live activity at construction.
     */
    private LayoutInflater inflater = null;
    /**
     * Holds the holder of the row bound last and is reassigned on every getView call.
     */
    ViewHolder              holder;
    List<OrderProduct> products = new ArrayList<OrderProduct>();

    public OrderDetailProductAdapter(final OrderDetailActivity activity, Context context) {
        this.activity = activity;
        // The cast requires the context to be an Activity.
        if (context != null && !(((Activity) context).isFinishing())) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @Override
    public final int getCount() {
        return products.size();
    }

    @Override
    public final Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row looks up its views once and keeps them in its tag, and a recycled row reads
        // them back from there.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.order_detail_goods_item, parent, false);
            holder.imageViews = new ImageView[1];
            holder.imageViews[0] = ((ImageView) convertView.findViewById(R.id.tv_goods_icon));
            holder.textViews = new TextView[4];
            holder.textViews[0] = ((TextView) convertView.findViewById(R.id.tv_goods_description));
            holder.textViews[1] = ((TextView) convertView.findViewById(R.id.tv_goods_attr));
            holder.textViews[2] = ((TextView) convertView.findViewById(R.id.tv_goods_price));
            holder.textViews[3] = ((TextView) convertView.findViewById(R.id.tv_goods_buy_count));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrderProduct product = products.get(position);
        ImageLoader.getInstance().displayImage(product.getDefaultPic(), holder.imageViews[0], BaseApplication.imageOptions);
        holder.textViews[0].setText(product.getTitle());
        // After trimming, one trailing full-width comma is dropped, so "a，b，" becomes "a，b".
        String attrs = AppUtils.joinMap(product.getAttributeMap(), "，");
        attrs = attrs.trim();
        if (attrs.endsWith("，")) {
            attrs = attrs.substring(0, attrs.length() - 1);
        }
        holder.textViews[1].setText(attrs);
        Long price = product.getPrice();
        holder.textViews[2].setText(AppUtils.formatYuan(price) + "/" + product.getUnit());
        holder.textViews[3].setText("x" + product.getBuyNum());

        // A new listener is set on every bind so that a recycled row opens the product it now
        // shows.
        convertView.setOnClickListener(new ProductClickListener(this, product));

        return convertView;
    }
}
