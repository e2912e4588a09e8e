/*
 * Click handler for a call dialog's button: it starts a call to the stored number through the
 * owning fragment, then closes that fragment's callDialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CallClickListener
		implements View.OnClickListener
{
	final AgentOrderDetailBaseFragment owner;
	final String phone;

	CallClickListener(AgentOrderDetailBaseFragment owner, String phone)
	{
		this.owner = owner;
		this.phone = phone;
	}

	@Override
	public final void onClick(View view)
	{
		// The number is appended to the tel: scheme unchanged, so a null phone gives the URI
		// "tel:null".
		Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.phone));
		owner.startActivity(intent);
		owner.callDialog.dismissDialog();
	}
}
