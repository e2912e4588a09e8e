package com.lanbedor.mobsite.adapter;

import android.view.View;

/**
 * Reports an edit for the row position captured at bind time. Does nothing when there is no
 * listener.
 */
final class EditClickListener implements View.OnClickListener
{
	final int position;
	final ContactAddressAdapter owner;

	EditClickListener(ContactAddressAdapter paramContactAddressAdapter, int paramInt)
	{
		this.owner = paramContactAddressAdapter;
		this.position = paramInt;
	}

	@Override
	public final void onClick(View paramView)
	{
		if (owner.listener != null)
			owner.listener.onContactAction("edit", this.position);
	}
}
