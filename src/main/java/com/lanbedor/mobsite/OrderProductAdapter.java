/*
 * List adapter for an order's products in CreditOrderDetailActivity. products starts empty and is
 * read on every call. Each row shows the product image through the shared ImageLoader, the title,
 * the attributes joined with full-width commas, the unit price in yuan with the unit, and the buy
 * count. Rows reuse their child views through a ViewHolder stored in the view's tag, and tapping a
 * row opens that product's detail screen.
 */
package com.lanbedor.mobsite;

import android.annotation.SuppressLint;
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

final class OrderProductAdapter extends BaseAdapter {
    List<OrderProduct> products = new ArrayList<OrderProduct>();

    /**
     * One field is reused for whichever row getView is building, so it only ever holds the most
     * recent row's holder.
     */
    ViewHolder holder;

    final CreditOrderDetailActivity activity;

    public OrderProductAdapter(CreditOrderDetailActivity  creditOrderDetailActivity, Context context) {
        super();
        activity = creditOrderDetailActivity;
        // The context is cast to Activity, so it must be one. A null or finishing context leaves
        // the inflater null.
        if (context != null && !((Activity) context).isFinishing()) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    private LayoutInflater inflater = null;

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
        return 0;
    }

    @SuppressLint("InflateParams")
	@Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            holder = new ViewHolder();

            // Passing the parent with attachToRoot set to false applies the row layout's
            // parameters without adding the view to the list here.
            view = inflater.inflate(R.layout.order_detail_goods_item, parent, false);

            // The holder arrays match this layout: one image view and four text views at indexes 0
            // to 3, as labelled.
            holder.imageViews = new ImageView[1];
            holder.imageViews[0] = (ImageView) view.findViewById(R.id.tv_goods_icon);
            holder.textViews = new TextView[4];
            holder.textViews[0] = (TextView) view.findViewById(R.id.tv_goods_description); // 商品名
            holder.textViews[1] = (TextView) view.findViewById(R.id.tv_goods_attr); // 商品属性
            holder.textViews[2] = (TextView) view.findViewById(R.id.tv_goods_price); // 商品价格
            holder.textViews[3] = (TextView) view.findViewById(R.id.tv_goods_buy_count); // 商品数量

            // 将holder与view进行绑定
            view.setTag(holder);

        } else {
            // A recycled view already carries the holder attached when it was first inflated, so
            // the findViewById lookups are skipped.
            holder = (ViewHolder) view.getTag();
        }

        OrderProduct product = products.get(position);

        ImageLoader.getInstance().displayImage(product.getDefaultPic(), holder.imageViews[0],
                BaseApplication.imageOptions);

        holder.textViews[0].setText(product.getTitle());
        // 商品属性
        String attr = AppUtils.joinMap(product.getAttributeMap(), "，").trim();
        // Removes one trailing separator if the joined text ends with one, so "red，L，" becomes
        // "red，L".
        if (attr.endsWith("，")){
            attr = attr.substring(0, attr.length() - 1);
        }
        holder.textViews[1].setText(attr);
        Long price = product.getPrice();
        // The unit follows a slash, so a product sold per box shows its formatted price followed
        // by "/box".
        holder.textViews[2].setText(AppUtils.formatYuan(price) + "/" + product.getUnit());
        holder.textViews[3].setText("x" + product.getBuyNum());

        // A new listener is bound on every call, so a recycled row opens the product now at this
        // position, not the one it showed first.
        view.setOnClickListener(new OrderProductClickListener(this, product));
        return view;
    }
}
