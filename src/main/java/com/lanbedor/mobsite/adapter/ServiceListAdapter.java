package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.model.MenuItem;

import java.util.List;

public final class ServiceListAdapter extends ActivityBaseAdapter<MenuItem> {

	/**
	 * context must be an Activity, or the cast throws ClassCastException.
	 */
	public ServiceListAdapter(Context context, List<MenuItem> items) {
		super((Activity) context);
		this.items = items;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		ServiceViewHolder holder;
		if (convertView == null) {

			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_service_list, null, false);

			holder = new ServiceViewHolder();
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.imv_service_icon);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_service_title);
			holder.background = convertView.findViewById(R.id.layout_background);

			holder.descriptionView = (TextView) convertView
					.findViewById(R.id.tv_service_description);
			holder.unreadView = (TextView) convertView.findViewById(R.id.tv_unread);
			holder.hasMessageView = convertView.findViewById(R.id.imv_has_message);
			holder.spaceView = convertView.findViewById(R.id.view_space);

			convertView.setTag(holder);
		} else {
			holder = (ServiceViewHolder) convertView.getTag();
		}

		// items must be non-null and position in range here; unlike the base getItem, nothing
		// checks this.
		holder.iconView.setImageResource(items.get(position).iconResId);

		holder.titleView.setText(items.get(position).title);

		holder.descriptionView.setText(items.get(position).subtitle);

		// Zero or a negative count hides the badge but keeps its space (INVISIBLE). Counts above
		// 99 display as "99", so 150 shows "99".
		int count = items.get(position).count;
		if (count <= 0) {
			holder.unreadView.setVisibility(View.INVISIBLE);
		} else {
			holder.unreadView.setVisibility(View.VISIBLE);

			if (count > 99) {
				holder.unreadView.setText("99");
			} else {
				holder.unreadView.setText(String.valueOf(count));
			}
		}

		// Reset first so a recycled row drops an earlier item's indicators. They return only for
		// enabled items that are highlighted or checked.
		holder.hasMessageView.setVisibility(View.GONE);
		holder.spaceView.setVisibility(View.GONE);

		// A disabled item hides its icon and texts and disables the background.
		if (!items.get(position).enabled) {
			
			holder.iconView.setVisibility(View.GONE);
			holder.titleView.setVisibility(View.GONE);
			holder.descriptionView.setVisibility(View.GONE);

			holder.background.setEnabled(false);
		} else {
			holder.iconView.setVisibility(View.VISIBLE);
			holder.titleView.setVisibility(View.VISIBLE);

			holder.background.setEnabled(true);

			if (items.get(position).highlighted) {
				holder.hasMessageView.setVisibility(View.VISIBLE);
			}
			if (items.get(position).checked) {
				holder.spaceView.setVisibility(View.VISIBLE);
			}
		}

		return convertView;
	}

}
