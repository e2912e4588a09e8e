/*
 * Handler for the re-login button of the incomplete-user-info dialog built by
 * ShopEntryClickListener: it logs out, opens LoginActivity for result with code 10000 and closes
 * that dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;

final class LoginDialogClickListener
		implements View.OnClickListener
{
	final ShopEntryClickListener owner;

	LoginDialogClickListener(ShopEntryClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View view)
	{
		AppUtils.logout(owner.fragment.activity);
		Intent intent = new Intent(owner.fragment.activity, LoginActivity.class);
		// With SINGLE_TOP added, an existing LoginActivity brought to the top gets onNewIntent
		// instead of being recreated.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		owner.fragment.startActivityForResult(intent, 10000);
		this.owner.fragment.loadingDialog.dismissDialog();
	}
}
