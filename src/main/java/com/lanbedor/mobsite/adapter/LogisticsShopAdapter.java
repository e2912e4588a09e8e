/*
 * Shows one summary per shop with its name and submit date, and nests a ListView of that shop's
 * goods inside each row.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.model.OrderSummary;

public final class LogisticsShopAdapter extends ActivityBaseAdapter<OrderSummary> {

	public LogisticsShopAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LogisticsShopViewHolder holder;
		if (convertView == null) {
			holder = new LogisticsShopViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_logistics_order_shop, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
			holder.itemList = (ListView) convertView.findViewById(R.id.list);
			// The nested goods adapter is created only when a row is inflated. A recycled row
			// reaches it through itemList.getAdapter(), gives it the new shop's items and tells it
			// to refresh, so goods from the previous shop do not stay.
			LogisticsGoodsAdapter adapter = new LogisticsGoodsAdapter(activity);
			holder.itemList.setAdapter(adapter);
			convertView.setTag(holder);
		} else {
			holder = (LogisticsShopViewHolder) convertView.getTag();
		}
		// getItem is typed as OrderSummary here, so no cast is needed before reading the shop
		// fields.
		OrderSummary shop = getItem(position);
		holder.nameView.setText(shop.shopName);
		holder.dateView.setText(shop.submitDate);
		((LogisticsGoodsAdapter)holder.itemList.getAdapter()).setItems(shop.items);
		((LogisticsGoodsAdapter)holder.itemList.getAdapter()).notifyDataSetChanged();
		return convertView;
	}

}
