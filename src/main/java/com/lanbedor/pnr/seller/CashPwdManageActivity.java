/*
 * Shows a payment-password menu with a change entry and a reset entry. On each click it reads a
 * stored flag, which counts as true when nothing is stored. While the flag is set, the click goes
 * to an init-check request along with the clicked view id. Otherwise dispatchAction opens the
 * chosen screen at once.
 */
package com.lanbedor.pnr.seller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class CashPwdManageActivity extends ThrottledActivity implements
		View.OnClickListener {
	Context context;
	private ApiClient request;
	/**
	 * Maps a view id to its screen. Change opens CashPwdResetActivity with no "reset" extra, so
	 * that screen runs in change mode. Reset starts the SMS step. Any other id does nothing.
	 */
	final void dispatchAction(int actionId){
		switch (actionId){
		case R.id.cash_pwd_manage_change:
			Intent amendIntent = new Intent(this, CashPwdResetActivity.class);
			startActivity(amendIntent);
			break;
		case R.id.cash_pwd_manage_reset:
			Intent resetIntent = new Intent(this, CashPwdResetSMSActivity.class);
			startActivity(resetIntent);
			break;
		}
	}
	@Override
	public void onClick(View v) {
		boolean isneedinit = PrefsUtil.getBooleanOrDefault(
				"key_isneedinit_paypasswd", true);
		if (isneedinit) {
			int actionId = v.getId();
			// The client is built on the first click that needs the check and reused for later
			// ones.
			if(request==null){
				request = new ApiClient(this,
						"dilipay.account.init.check");
			}
			Map<String,String> req = new HashMap<String,String>();
			request.showDialog = true;
			request.postSecureForm(req, new CheckPasswdResponseHandler(this, actionId));
		} else{
			dispatchAction(v.getId());
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cash_pwd_manage);
		initHeaderBar(R.layout.activity_cash_pwd_manage);
		context = this;
		
		findViewById(R.id.cash_pwd_manage_change).setOnClickListener(this);
		findViewById(R.id.cash_pwd_manage_reset).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
