/*
 * Click handler for a contact row's edit button. It passes "edit" and its stored row position to
 * the adapter's listener when one exists.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

final class EditClickListener implements View.OnClickListener
{
	final int position;
	final ContactAddressAdapter owner;

	EditClickListener(ContactAddressAdapter owner, int position)
	{
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		if (owner.listener != null)
			owner.listener.onContactAction("edit", this.position);
	}
}
