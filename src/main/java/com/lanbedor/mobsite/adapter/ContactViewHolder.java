/*
 * Caches one contact row's text views, chosen icon and delete and edit buttons for
 * ContactAddressAdapter to rebind.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ContactViewHolder
{
	TextView address;
	ImageView chosenIcon;
	TextView deleteButton;
	TextView editButton;
	TextView name;
	TextView phone;
	final ContactAddressAdapter owner;

	ContactViewHolder(ContactAddressAdapter owner)
	{
		this.owner = owner;
	}
}
