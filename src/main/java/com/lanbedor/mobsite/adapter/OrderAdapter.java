/*
 * Flattens a list of orders into one row list in which each Order is followed by its OrderProduct
 * entries, and draws two kinds of rows from it. getItemViewType returns 0 for an Order and 1 for
 * anything else, and getView uses that value to choose between a header layout and a product
 * layout. Every getView call inflates a new view and holder; convertView is never reused. Product
 * rows load their picture through the ImageLoader singleton and build the price line from a string
 * resource used as a format pattern.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 求购订单列表适配器
 */
public final class OrderAdapter extends BaseAdapter {

	/**
	 * Example: order A with two products and order B with one give [A, a1, a2, B, b1], five rows.
	 */
	private List<Object> items = new ArrayList<Object>();

	private Activity activity;
	/**
	 * Replaced for each order in the constructor, so afterwards it holds a copy of the last
	 * order's products only.
	 */
	private List<OrderProduct> orderProducts;

	public OrderAdapter(Activity activity, List<Order> orders) {
		this.activity = activity;
		for (Order order : orders) {
			items.add(order);
			// The products are copied into a new list; a null product list from an order throws
			// NullPointerException here.
			orderProducts = new ArrayList<OrderProduct>(order.getOrderProducts());
			for (OrderProduct product : orderProducts) {
				items.add(product);
			}
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position) instanceof Order ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is built on every call, so no state from an earlier row carries over.
		View view = null;
		if (getItemViewType(position) == 0) {
			OrderHeaderViewHolder viewHolder = new OrderHeaderViewHolder();

			view = LayoutInflater.from(activity).inflate(R.layout.help_purchase_order_item, null);
			viewHolder.orderId = (TextView) view.findViewById(R.id.order_id);
			viewHolder.orderTime = (TextView) view.findViewById(R.id.order_time);
			view.setTag(viewHolder);

			Order order = (Order) items.get(position);
			viewHolder.orderId.setText("订单号:" + order.getOrderId());
			// When the submit date is null, the time view keeps whatever text the freshly inflated
			// layout has.
			if (order.getSubmitDate() != null) {
				viewHolder.orderTime.setText(order.getSubmitDate());
			}
		}
		else {
			view = LayoutInflater.from(activity).inflate(R.layout.help_purchase_item, null);
			OrderProductViewHolder viewHolder = new OrderProductViewHolder();
			viewHolder.icon = (ImageView) view.findViewById(R.id.goods_icon);
			viewHolder.descText = (TextView) view.findViewById(R.id.goods_desc);
			viewHolder.guigeText = (TextView) view.findViewById(R.id.goods_guige);
			viewHolder.priceText = (TextView) view.findViewById(R.id.goods_price);
			view.setTag(viewHolder);

			OrderProduct orderProduct = (OrderProduct) items.get(position);
			ImageLoader.getInstance().displayImage(orderProduct.getDefaultPic(), viewHolder.icon, BaseApplication.imageOptions);
			viewHolder.descText.setText(orderProduct.getTitle());
			// The spec line is shown only when the attribute map holds a non-null value under the
			// "规格" key.
			if (orderProduct.getAttributeMap().get("规格") != null) {
				viewHolder.guigeText.setText("规格：" + orderProduct.getAttributeMap().get("规格"));
				viewHolder.guigeText.setVisibility(View.VISIBLE);
			}
			else {
				viewHolder.guigeText.setVisibility(View.GONE);
			}
			if (orderProduct.getPrice() != null) {
				try {
					viewHolder.priceText.setVisibility(View.VISIBLE);
					// The pattern is the resource text followed by buy number and unit, and its
					// single argument is the formatted price plus "元/", unit and " x ". Example:
					// buyNum 5, unit "斤" and price text P give pattern resource + "5斤" and
					// argument P + "元/斤 x ".
					viewHolder.priceText.setText(Html.fromHtml(String.format(
							activity.getString(R.string.purchase_red_price_amount)
									+ orderProduct.getBuyNum() + orderProduct.getUnit(),
									MoneyUtils.formatYuan(orderProduct.getPrice()) + "元/" + orderProduct.getUnit()
											+ " x ")));
				}
				catch (Exception e) {
					// Any formatting failure is only logged, leaving the price view visible with
					// the layout's text.
					e.printStackTrace();
				}
			}
			else {
				viewHolder.priceText.setVisibility(View.GONE);
			}
		}
		return view;
	}
}
