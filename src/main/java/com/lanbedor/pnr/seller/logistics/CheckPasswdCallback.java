package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.SetPayPasswdActivity;
import com.lanbedor.pnr.seller.beans.CheckPasswdResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class CheckPasswdCallback extends ApiResponseHandler {
	final OrderActionFragment owner;

	CheckPasswdCallback(OrderActionFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		CheckPasswdResponse result = AppUtils.parseJson(CheckPasswdResponse.class, responseBody);
		if (result != null) {
			// If the pay password still needs setting up, opens SetPayPasswdActivity for a result.
			// Otherwise it continues to the owner's refund dialog. A null result does
			// nothing.
			if (result.isNeedInit()) {
				Intent intent = new Intent(this.owner.activity, SetPayPasswdActivity.class);
				intent.putExtra("ek_jw", "OrdersFragment");
				this.owner.startActivityForResult(intent, 29);
				// Called after startActivityForResult so the transition applies to the new screen.
				this.owner.activity.overridePendingTransition(R.anim.seller_slideup_in, R.anim.seller_slidehold);
			}else{
				this.owner.showRefundDialog();
			}
		}
	}
}
