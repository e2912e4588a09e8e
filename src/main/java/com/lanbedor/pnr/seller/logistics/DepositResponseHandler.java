/*
 * Handles the deposit creation response for ChargeFragment. If the response parses and has code
 * 200, it hands the deposit id, the amount and stored user values to
 * PaymentLauncher.startWeChatPay. ChargeIntentLauncher then routes the result back to the
 * fragment. onFinish re-enables the next button once the request ends.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.payment.PaymentLauncher;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.beans.GetDepositResp;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;

final class DepositResponseHandler extends ApiResponseHandler {
	final String amount;
	final ChargeFragment chargeFragment;

	DepositResponseHandler(ChargeFragment fragment, String amount) {
		this.chargeFragment = fragment;
		this.amount = amount;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
	}

	@Override
	public void onFinish() {
		super.onFinish();

		// Restores the button that ChargeFragment.onClick made unclickable, whether the request
		// succeeded or failed.
		chargeFragment.nextButton.setClickable(true);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		GetDepositResp resp = AppUtils.parseJson(GetDepositResp.class, responseBody);
		// Any other code, or a body that does not parse, ends quietly: no payment starts and only
		// onFinish runs.
		if (resp != null && resp.getCode() == 200) {
			ArrayList<String> depositIds = new ArrayList<String>();
			depositIds.add(resp.getDepositId());
			// The amount string kept from the click is converted again with yuanToCents, so the
			// payment gets the same value that was sent to the server.
			PaymentLauncher.startWeChatPay(chargeFragment.getActivity(),
					new ChargeIntentLauncher(chargeFragment), String
							.valueOf(AppUtils.yuanToCents(amount)), depositIds,
					PrefsUtil.getString("user_id"), PrefsUtil
							.getString("user_mobile"), PrefsUtil
							.getString("unity_login_token"),
					"YOUR_WECHAT_APP_ID", false);
		}
	}

}
