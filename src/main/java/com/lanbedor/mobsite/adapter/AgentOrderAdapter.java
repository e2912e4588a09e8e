/*
 * Fills the freight order picking list with agent purchase orders. Each row shows a check box, the
 * shop, the submit date, province plus city, and one line naming the categories of the order's
 * items. getView recycles rows through an AgentOrderViewHolder kept as the view tag, and bindItems
 * then rebuilds the goods strip. Whether a row is ticked is read from the fragment's checkedOrders
 * map, keyed by the order id as a string, so the adapter itself keeps no selection state.
 */
package com.lanbedor.mobsite.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.fragments.FreightChooseOrderFragment;
import com.dradelio.mobsite.getway.domain.protocol.AgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.AgentOrderProduct;

import java.util.List;

/**
 * 物流代购订单列表Adapter
 */
public final class AgentOrderAdapter extends BaseAdapter {

	private final int maxPreviewCount = 4;
	/**
	 * May be null; getCount then reports 0 and getItem returns null.
	 */
	public List<AgentOrder> orders;
	/**
	 * Supplies the Activity for inflating rows, the resources for padding and the checkedOrders
	 * map read in getView.
	 */
	private FreightChooseOrderFragment fragment;

	public AgentOrderAdapter(FreightChooseOrderFragment fragment, List<AgentOrder> orderItems) {
		this.fragment = fragment;
		this.orders = orderItems;
	}

	/**
	 * Replaces the goods strip with one line listing the categories of the purchase items. Does
	 * nothing while the fragment or its getActivity() is null.
	 */
	private void bindItems(AgentOrderViewHolder holder, AgentOrder item) {
		if (fragment == null || fragment.getActivity() == null) {
			return;
		}
		if (item != null) {
			// Rows are recycled, so the title view from an earlier bind is removed before a new
			// one is added; otherwise the strip would grow on every bind.
			holder.goodsLayout.removeAllViews();

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Width, height and vertical padding are set again on each bind, because the strip
			// only ever holds this single text line.
			holder.goodsLayout.setLayoutParams(layoutParams);

			int padding = fragment.getResources().getDimensionPixelSize(R.dimen.common_margin);
			holder.goodsLayout.setPadding(0, padding, 0, padding);

			TextView titleView = new TextView(fragment.getActivity());
			titleView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			titleView.setTextColor(Color.parseColor("#000000"));
			holder.goodsLayout.addView(titleView);

			// 填充代购商品
			String goodsNames = "";
			// A null item list, or one holding only null entries, leaves goodsNames empty, so 无 is
			// shown. Example: categories Apple and Pear give 代购商品：Apple,Pear.
			if (item.getAgentOrderItems() != null) {
				for (AgentOrderProduct affair : item.getAgentOrderItems()) {
					if (affair != null) {
						// Joining is keyed on goodsNames being empty, so an empty first category
						// name does not leave a leading comma.
						if (TextUtils.isEmpty(goodsNames)) {
							goodsNames = affair.getCategoryName();
						} else {
							goodsNames += "," + affair.getCategoryName();
						}
					}
				}
			}
			if (TextUtils.isEmpty(goodsNames)) {
				goodsNames = "无";
			}
			titleView.setText("代购商品：" + goodsNames);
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
		AgentOrderViewHolder holder;
		// A new row is inflated and its views are looked up once; a recycled row takes its holder
		// back from the tag.
		if (convertView == null) {
			holder = new AgentOrderViewHolder(this);
			convertView = View.inflate(fragment.getActivity(), R.layout.item_freight_choose_order, null);
			holder.checkBox = ((CheckBox) convertView.findViewById(R.id.item_freight_check_box));
			holder.shopName = ((TextView) convertView.findViewById(R.id.item_freight_shop_name));
			holder.submitDate = ((TextView) convertView.findViewById(R.id.item_freight_date));
			holder.address = ((TextView) convertView.findViewById(R.id.item_freight_address));
			holder.goodsLayout = ((LinearLayout) convertView.findViewById(R.id.item_freight_goods));
			convertView.setTag(holder);
		} else {
			holder = (AgentOrderViewHolder) convertView.getTag();
		}

		AgentOrder order = orders.get(position);

		// The id is turned into a string because checkedOrders is keyed by strings, so id 42 is
		// looked up as "42".
		String orderIdStr = order.getOrderId() + "";
		// The check state is set on every bind and is true only for a key mapped to true, so a
		// recycled row never keeps the previous order's tick.
		if ((this.fragment != null) && (this.fragment.checkedOrders != null) && (this.fragment.checkedOrders.containsKey(orderIdStr))
				&& (this.fragment.checkedOrders.get(orderIdStr).booleanValue())) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}

		holder.shopName.setText("店铺：" + order.getShopName());
		holder.submitDate.setText(order.getSubmitDate());
		// The city follows the province with no separator and is left out when null.
		holder.address.setText(order.getProvinceName() + (order.getCityName() == null ? "" : order.getCityName()));
		bindItems(holder, order);
		return convertView;
	}
}
