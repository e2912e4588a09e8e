/*
 * Adapter that shows a list of reason strings, one text row each, for an OrderReasonFragment.
 * setReasons swaps the backing list and redraws the list; until a list is set the count is zero.
 * getView reuses rows through a ViewHolder kept in each row's tag, so views are looked up only
 * when a row is first inflated.
 */
package com.lanbedor.mobsite.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.ViewHolder;

import java.util.List;

final class CategoryListAdapter extends BaseAdapter {
	public CategoryListAdapter(OrderReasonFragment pOrderReasonFragment,
			Context c) {
		fragment = pOrderReasonFragment;
		context = c;
	}

	private List<String> reasons;
	final OrderReasonFragment fragment;
	private Context context;
	/**
	 * Holder of the row most recently bound by getView; each call overwrites it.
	 */
	ViewHolder holder;

	public void setReasons(List<String> listCat) {
		this.reasons = listCat;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.reasons == null ? 0 : this.reasons.size();
	}

	@Override
	public Object getItem(int position) {
		// With no list set this returns Integer 0 rather than a string.
		return this.reasons == null ? Integer.valueOf(0) : this.reasons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when the list has none to recycle; a recycled row already
		// carries its holder in the tag.
		if (convertView == null) {
			this.holder = new ViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.shoppage_catgory_list_item_layout, null);
			this.holder.textViews = new TextView[1];
			this.holder.textViews[0] = (TextView) convertView
					.findViewById(R.id.shoppage_category_listitem);

			convertView.setTag(this.holder);
		} else {
			this.holder = (ViewHolder) convertView.getTag();
		}

		// Reads the list without a null check, relying on getCount being zero while reasons is
		// null.
		final String reason = this.reasons.get(position);

		this.holder.textViews[0].setText(reason);

		return convertView;
	}

}
