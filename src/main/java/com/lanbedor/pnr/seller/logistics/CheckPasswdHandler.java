/*
 * Decides what follows a pay-password check reply for the refund list. If the account still needs
 * a password set up, it opens the set-password screen for a result; otherwise it shows the refund
 * password dialog right away.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.SetPayPasswdActivity;
import com.lanbedor.pnr.seller.beans.CheckPasswdResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

public final class CheckPasswdHandler extends ApiResponseHandler {

	final RefundListFragment owner;
	
	public CheckPasswdHandler(RefundListFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		CheckPasswdResponse passwdResponse = AppUtils.parseJson(
				CheckPasswdResponse.class, responseBody);
		// A null parse result stops here and shows no screen or dialog.
		if (passwdResponse == null) {
			return;
		}
		if (passwdResponse.isNeedInit()) {
			Intent intent = new Intent(owner.getActivity(),
					SetPayPasswdActivity.class);
			intent.putExtra("ek_jw", "OrdersFragment");
			// Request code 11 is the one RefundListFragment.onActivityResult waits for; a
			// RESULT_OK there opens the password dialog, so the refund goes on after setup.
			owner.startActivityForResult(intent, 11);

			owner.getActivity().overridePendingTransition(
					R.anim.seller_slideup_in, R.anim.seller_slidehold);
		} else {
			owner.showRefundPasswordDialog();
		}
	}

}
