/*
 * Shows station messages with a time label, a second-level category name and the content. The time
 * appears as hours and minutes for messages after midnight today, and as a date otherwise. Rows
 * whose third category id is not in messageCodes are hidden. Every row's click goes to
 * StationMessageClickListener, which reads orderCodes and refundCodes from this adapter to pick a
 * screen.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.db.model.StationMsg;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class StationMessageAdapter extends ActivityBaseAdapter<StationMsg> {

	Context context;
	List<String> orderCodes;
	List<String> refundCodes;
	private List<String> messageCodes;
	
	public StationMessageAdapter(Activity activity, List<StationMsg> items) {
		super(activity);
		context = activity;
		// The caller's list replaces the base class's items field directly, so later changes to
		// that list appear after notifyDataSetChanged.
		this.items = items;
		orderCodes = new ArrayList<String>();
		refundCodes = new ArrayList<String>();
		messageCodes = new ArrayList<String>();
		messageCodes.add("1101");
		messageCodes.add("1102");
		messageCodes.add("1105");
		messageCodes.add("1201");
		messageCodes.add("1202");
		messageCodes.add("1203");
		messageCodes.add("1204");
		messageCodes.add("1205");
		messageCodes.add("1206");
		messageCodes.add("1207");
		messageCodes.add("1208");
		messageCodes.add("2101");
		messageCodes.add("3101");
		messageCodes.add("5101");
		messageCodes.add("6105");
		messageCodes.add("6106");
		messageCodes.add("6107");
		messageCodes.add("6110");
		
		// orderCodes and refundCodes are subsets of messageCodes. A code in messageCodes but in
		// neither of them, such as 2101, is routed by its own branch in the click listener.
		orderCodes.add("1101");
		orderCodes.add("1102");
		orderCodes.add("1105");
		refundCodes.add("1201");
		refundCodes.add("1202");
		refundCodes.add("1203");
		refundCodes.add("1204");
		refundCodes.add("1205");
		refundCodes.add("1206");
		refundCodes.add("1207");
		refundCodes.add("1208");
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_msg_detail, null, false);
			holder = new ViewHolder(this);
			holder.rowView = convertView.findViewById(R.id.message_detail_layout);
			holder.titleView = (TextView) convertView.findViewById(R.id.message_detail_time);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.message_detail_title);
			holder.valueView = (TextView) convertView.findViewById(R.id.message_description);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		StationMsg message = getItem(position);
		Date nowDate = new Date(message.getTime());
		Calendar dateCalendar = Calendar.getInstance();
		Calendar todayCalendar = Calendar.getInstance();
		todayCalendar.set(Calendar.YEAR, dateCalendar.get(Calendar.YEAR));
		todayCalendar.set(Calendar.MONTH, dateCalendar.get(Calendar.MONTH));
		todayCalendar.set(Calendar.DAY_OF_MONTH, dateCalendar.get(Calendar.DAY_OF_MONTH));
		todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
		todayCalendar.set(Calendar.MINUTE, 0);
		todayCalendar.set(Calendar.SECOND, 0);
		// The message time is set only after today's fields were copied from dateCalendar while it
		// still held the current time. Setting it earlier would compare each message against
		// midnight of its own day, so nearly every message would show as a time.
		dateCalendar.setTime(nowDate);
		// For example, a message at 09:30 today is after today's 00:00:00 and shows 09:30, while
		// one from yesterday at 23:00 shows its yyyy-MM-dd date.
		if (dateCalendar.after(todayCalendar)) {
			SimpleDateFormat dateformat = new SimpleDateFormat("HH:mm");
			holder.titleView.setText(dateformat.format(nowDate));
		} else {
			SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
			holder.titleView.setText(dateformat.format(nowDate));
		}
		holder.subtitleView.setText(message.getSecondCategoryName());
		holder.valueView.setText(message.getContent());
		// Only the inner row layout is hidden; the message still counts toward the adapter's size.
		if (messageCodes.contains(message.getThirdCategoryId())) {
			holder.rowView.setVisibility(View.VISIBLE);
		} else {
			holder.rowView.setVisibility(View.GONE);
		}
		holder.rowView.setOnClickListener(new StationMessageClickListener(this, message));
		return convertView;
	}

}
