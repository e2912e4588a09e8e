/*
 * Click handler for a contact row's delete button. It reports "delete" with the position it was
 * built with to the adapter's listener, if one is set.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

final class ContactAddressDeleteClickListener implements View.OnClickListener
{
	final int position;
	final ContactAddressAdapter owner;

	ContactAddressDeleteClickListener(ContactAddressAdapter owner, int position)
	{
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		if (owner.listener != null)
		{
			owner.listener.onContactAction("delete", this.position);
		}
	}
}
