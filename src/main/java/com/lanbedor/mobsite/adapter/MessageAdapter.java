/*
 * Lists TcpMessage entries with their content, an indicator image driven by getIsRead, a time
 * stamp, and an icon and title chosen by group type. Messages after local midnight show as HH:mm
 * and older ones as yyyy-MM-dd. Group types "1" to "4" map to fixed icons and titles, and any
 * other value gets the same look as "1".
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.db.model.TcpMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class MessageAdapter extends ActivityBaseAdapter<TcpMessage> {

	public MessageAdapter(Activity activity, List<TcpMessage> items) {
		super(activity);
		// Keeps the caller's list by reference; getCount follows its size, and a null list gives
		// zero rows.
		this.items = items;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		MessageViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.message_item, null);
			holder = new MessageViewHolder(this);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.message_item_profile_icon);
			holder.content = (TextView) convertView
					.findViewById(R.id.message_item_content_txt);
			holder.name = (TextView) convertView
					.findViewById(R.id.message_item_name_txt);
			holder.time = (TextView) convertView
					.findViewById(R.id.message_item_time_txt);
			holder.unreadCount = (ImageView) convertView
					.findViewById(R.id.message_item_unread_count);

			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		// Skips binding for a null or empty list; with a non-empty list, position must still be
		// within its range.
		if (items != null && items.size() > 0) {
			TcpMessage msg = items.get(position);
			holder.content.setText(msg.getContent());

			// Visibility is set in both branches, so a recycled row never keeps the previous
			// message's indicator.
			if (msg.getIsRead() == 1) {
				holder.unreadCount.setVisibility(View.VISIBLE);
			} else {
				holder.unreadCount.setVisibility(View.GONE);
			}

			Date msgTime = new Date(msg.getTime());
			// Builds the start of today: today's date is copied, then hour, minute and second are
			// zeroed. Milliseconds keep their current value, so the cutoff can fall up to 999 ms
			// after midnight.
			Calendar currentCalendar = Calendar.getInstance();
			Calendar todayCalendar = Calendar.getInstance();
			todayCalendar.set(Calendar.YEAR, currentCalendar.get(Calendar.YEAR));
			todayCalendar.set(Calendar.MONTH,
					currentCalendar.get(Calendar.MONTH));
			todayCalendar.set(Calendar.DAY_OF_MONTH,
					currentCalendar.get(Calendar.DAY_OF_MONTH));
			todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
			todayCalendar.set(Calendar.MINUTE, 0);
			todayCalendar.set(Calendar.SECOND, 0);

			// currentCalendar is reused for the message time only after its date fields were
			// copied, so this step must come after those reads.
			currentCalendar.setTime(msgTime);

			// after is strict, so a message exactly at the cutoff counts as older. A message at
			// 09:30 today shows "09:30", one from yesterday shows its full date, and future times
			// also show as HH:mm.
			if (currentCalendar.after(todayCalendar)) {
				// Formatters are created per bind and use the default locale and time zone.
				SimpleDateFormat myFmt = new SimpleDateFormat("HH:mm");
				String time = myFmt.format(msgTime);
				holder.time.setText(time);
			} else {
				SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
				String time = myFmt.format(msgTime);
				holder.time.setText(time);
			}

			// Putting the literal first means a null group type reaches the fallback branch
			// instead of throwing.
			if ("1".equals(msg.getGroupType())) {
				holder.icon.setImageResource(R.drawable.xitong_icon);
				holder.name.setText("系统消息");
			} else if ("3".equals(msg.getGroupType())) {
				holder.icon.setImageResource(R.drawable.notification_icon);
				holder.name.setText("通知消息");
			} else if ("2".equals(msg.getGroupType())) {
				holder.icon.setImageResource(R.drawable.sys_notice_icon);
				holder.name.setText("公告消息");
			} else if ("4".equals(msg.getGroupType())) {
				holder.icon.setImageResource(R.drawable.push_icon);
				holder.name.setText("推送消息");
			} else {
				holder.name.setText("系统消息");
				holder.icon.setImageResource(R.drawable.xitong_icon);
			}

		}
		return convertView;
	}
}
