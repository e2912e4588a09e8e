/*
 * Fills the freight order picking list with ordinary orders. Each row has a check box, the shop,
 * the submit date, the shop's province plus city, and a strip previewing the ordered goods.
 * getView recycles rows through a FreightOrderViewHolder, sets the tick from the fragment and then
 * hands the strip to bindGoods. bindGoods picks its layout from the product count and loads
 * pictures through the shared ImageLoader with BaseApplication.imageOptions.
 */
package com.lanbedor.mobsite.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.fragments.FreightOrderFragment;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Lists freight orders with a check box each. The checked state lives in the fragment's
 * selectedOrders map, not in the rows.
 */
public final class FreightOrderAdapter extends BaseAdapter {
	private final int maxPreviewCount = 4;
	/**
	 * May be null; getCount then gives 0 and getItem returns null.
	 */
	public List<Order> orders;
	/**
	 * Supplies the Activity, resources and selectedOrders map. It must have an Activity whenever
	 * rows are built, because every view is created from it.
	 */
	private FreightOrderFragment fragment;

	public FreightOrderAdapter(FreightOrderFragment fragment, List<Order> orderItems) {
		this.fragment = fragment;
		this.orders = orderItems;
	}

	/**
	 * Rebuilds a row's goods strip from the order's products. With no products the strip is
	 * emptied. One product shows its picture and a two-line ellipsized title. Two or three show
	 * one picture each. Four or more show the first three pictures and a grey total, so six
	 * products give three pictures and 共6件. A null order leaves the strip untouched.
	 */
	private void bindGoods(FreightOrderViewHolder holder, Order order) {
		if (order != null) {
			List<OrderProduct> products = order.getOrderProducts();
			// The empty strip must still be cleared, or a recycled row would keep showing the
			// previous order's goods.
			if (null == products || products.size() == 0) {
				holder.goodsLayout.removeAllViews();
				return;
			}

			int picSize = (int) fragment.getResources().getDimension(R.dimen.seller_order_goods_pic_size);
			LinearLayout.LayoutParams picParams = new LinearLayout.LayoutParams(picSize, picSize);
			// Each picture is a square of
			// seller_order_goods_pic_size with a right margin.
			picParams.gravity = Gravity.CENTER_VERTICAL;
			picParams.rightMargin = ((int) this.fragment.getResources().getDimension(R.dimen.seller_common_padding_left_right));
			// Cleared just before views are added, so each bind starts from an empty strip.
			holder.goodsLayout.removeAllViews();

			int count = products.size();
			if (count == 1) {
				ImageView imageView = new ImageView(this.fragment.getActivity());
				imageView.setLayoutParams(picParams);
				// count is 1 here, so count - 1 is index 0, the only product.
				ImageLoader.getInstance().displayImage(products.get(count - 1).getDefaultPic(), imageView, BaseApplication.imageOptions);
				holder.goodsLayout.addView(imageView);

				TextView titleView = new TextView(this.fragment.getActivity());
				LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				titleParams.topMargin = ((int) this.fragment.getResources()
						.getDimension(R.dimen.seller_common_padding_left_right));
				titleView.setLayoutParams(titleParams);
				// Fixed at two lines, so rows with one product keep the same height whatever the
				// title length.
				titleView.setLines(2);
				titleView.setMaxLines(2);
				titleView.setEllipsize(TextUtils.TruncateAt.END);
				titleView.setTextColor(this.fragment.getResources().getColor(R.color.seller_common_black_font));
				titleView.setText(products.get(count - 1).getTitle());
				// COMPLEX_UNIT_PX matches the pixel value returned by
				// getDimension.
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.getResources().getDimension(R.dimen.seller_font_size_15sp));
				holder.goodsLayout.addView(titleView);
			} else if (1 < count && count < 4) {
				// Counts of 2 or 3 show every picture; the loop returns after the last one, which
				// also ends bindGoods.
				for (int j = 0;; ++j) {
					if (j >= count) {
						return;
					}
					OrderProduct detail = products.get(j);
					ImageView sign = new ImageView(this.fragment.getActivity());
					sign.setLayoutParams(picParams);
					ImageLoader.getInstance().displayImage(detail.getDefaultPic(), sign,
							BaseApplication.imageOptions);
					holder.goodsLayout.addView(sign);
				}
			} else if (count >= 4) {
				// Only three pictures are shown, and the count text stands in for the rest.
				for (int j = 0; j < 3; ++j) {
					OrderProduct detail = products.get(j);
					ImageView sign = new ImageView(this.fragment.getActivity());
					sign.setLayoutParams(picParams);
					ImageLoader.getInstance().displayImage(detail.getDefaultPic(), sign,
							BaseApplication.imageOptions);
					holder.goodsLayout.addView(sign);
				}
				TextView title = new TextView(this.fragment.getActivity());
				LinearLayout.LayoutParams title_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				title_layoutParams.topMargin = ((int) this.fragment.getResources()
						.getDimension(R.dimen.seller_common_padding_left_right));
				title_layoutParams.gravity = Gravity.CENTER;
				title.setLayoutParams(title_layoutParams);
				title.setTextColor(this.fragment.getResources().getColor(R.color.seller_common_grey_font));
				// Shows the full product count, not the hidden remainder: five products show 共5件.
				title.setText("共" + count + "件");
				title.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.getResources().getDimension(R.dimen.seller_font_size_15sp));
				holder.goodsLayout.addView(title);
			}
		}
	}

	@Override
	public final int getCount() {
		return orders != null ? orders.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return orders != null ? orders.get(position) : null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		FreightOrderViewHolder holder;
		if (convertView == null) {
			holder = new FreightOrderViewHolder(this);
			convertView = View.inflate(fragment.getActivity(), R.layout.item_freight_choose_order, null);
			holder.checkBox = ((CheckBox) convertView.findViewById(R.id.item_freight_check_box));
			holder.shopName = ((TextView) convertView.findViewById(R.id.item_freight_shop_name));
			holder.submitDate = ((TextView) convertView.findViewById(R.id.item_freight_date));
			holder.address = ((TextView) convertView.findViewById(R.id.item_freight_address));
			holder.goodsLayout = ((LinearLayout) convertView.findViewById(R.id.item_freight_goods));
			convertView.setTag(holder);
		} else {
			holder = (FreightOrderViewHolder) convertView.getTag();
		}

		Order order = this.orders.get(position);

		// selectedOrders is keyed by the order id as a string, so id 42 is looked up as "42".
		String orderIdStr = order.getOrderId() + "";
		// The check state is set on every bind and is true only for a key mapped to true, so a
		// recycled row loses the previous order's tick.
		if ((this.fragment != null) && (this.fragment.selectedOrders != null) && (this.fragment.selectedOrders.containsKey(orderIdStr)) && (this.fragment.selectedOrders.get(orderIdStr).booleanValue())) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}

		holder.shopName.setText("店铺：" + order.getShopName());
		holder.submitDate.setText(order.getSubmitDate());
		// The city follows the province with no separator and is left out when null.
		holder.address.setText(order.getShopLocationProvinceName()
				+ (order.getShopLocationCityName() == null ? "" : order.getShopLocationCityName()));
		bindGoods(holder, order);

		return convertView;
	}

}
