/*
 * Renders a list of path descriptions as a vertical timeline. Each row is first reset to grey
 * styling with both connector lines and the divider showing. The first row is then turned green
 * with its top line hidden, and the last row loses its bottom line and divider.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

public final class LogisticsPathAdapter extends ActivityBaseAdapter<String> {

	public LogisticsPathAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LogisticsPathViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_logistics_path, null);
			holder = new LogisticsPathViewHolder(this);
			holder.bottomLine = convertView.findViewById(R.id.view_bottom);
			holder.topLine = convertView.findViewById(R.id.view_top);
			holder.descriptionView = (TextView) convertView.findViewById(R.id.tv_description);
			holder.pointView = (ImageView) convertView.findViewById(R.id.imv_point);
			holder.dividerView = convertView.findViewById(R.id.view_divider);
			convertView.setTag(holder);
		} else {
			holder = (LogisticsPathViewHolder) convertView.getTag();
		}
		
		// These defaults are reapplied on every bind, since a recycled row may still carry the
		// first or last row's styling.
		holder.bottomLine.setVisibility(View.VISIBLE);
		holder.topLine.setVisibility(View.VISIBLE);
		holder.pointView.setImageResource(R.drawable.icon_grey_round_point);
		holder.descriptionView.setTextColor(Color.parseColor("#999999"));
		holder.dividerView.setVisibility(View.VISIBLE);
		if (position == 0) {
			holder.descriptionView.setTextColor(Color.parseColor("#23ac38"));
			holder.pointView.setImageResource(R.drawable.icon_green_round_point);
			holder.topLine.setVisibility(View.INVISIBLE);
		}
		
		// A one-item list hits both branches: position 0 is also the last, so that row is green,
		// has both lines hidden and has no divider.
		if (position == items.size() - 1) {
			holder.bottomLine.setVisibility(View.INVISIBLE);
			holder.dividerView.setVisibility(View.GONE);
		}
		
		holder.descriptionView.setText(items.get(position));
		
		return convertView;
	}

}
