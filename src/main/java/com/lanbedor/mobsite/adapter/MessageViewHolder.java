/*
 * Holds the icon, name, content, time and indicator views of one message row; the constructor
 * keeps nothing from its adapter argument.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MessageViewHolder {

	public ImageView icon;
	public TextView name;
	public TextView content;
	public TextView time;
	public ImageView unreadCount;

	MessageViewHolder(MessageAdapter owner) {
	}
}
