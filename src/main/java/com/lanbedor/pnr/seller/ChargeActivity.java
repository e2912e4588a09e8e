/*
 * Runs a top-up flow as a series of fragments in one container, each step replacing the last. The
 * activity serves as callback for the steps. A confirmed amount moves on to the info fragment, and
 * a cancelled payment shows the failure fragment. onRecharge starts over with a new amount
 * fragment, while onStopCharge and onPaySuccess finish the activity.
 */
package com.lanbedor.pnr.seller;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.logistics.ChargeCallback;
import com.lanbedor.pnr.seller.logistics.ChargeFailActions;
import com.lanbedor.pnr.seller.logistics.ChargeFailFragment;
import com.lanbedor.pnr.seller.logistics.ChargeFragment;
import com.lanbedor.pnr.seller.logistics.ChargeSuccessFragment;

public class ChargeActivity extends ThrottledActivity implements ChargeFailActions,ChargeCallback{
	

	private ChargeFragment chargeFragment = null;
	private ChargeSuccessFragment chargeInfoFragment = null;
	private ChargeFailFragment resultFragment = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_charge);
		initHeaderBar(R.layout.activity_charge);
		
		initChargeFragment();
	}
	
	/**
	 * replace removes whatever the container holds before adding the given fragment, so only one
	 * step is ever attached.
	 */
	private void showFragment(Fragment fg){
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fl_container, fg);
		transaction.commit();
	}
	
	private void initChargeFragment(){
		chargeFragment = new ChargeFragment();
		// Each call builds a new amount fragment, so returning through onRecharge starts with a
		// fresh one that gets this callback again.
		chargeFragment.callback = this;
		showFragment(chargeFragment);
	}

	@Override
	public void onRecharge() {
		//充值之后返回上一页面
		initChargeFragment();
	}
	
	@Override
	public void onAmountConfirmed(String amount) {
		//确认充值金额之后显示发起充值界面
		if(chargeInfoFragment == null){
			chargeInfoFragment = new ChargeSuccessFragment();
		    Bundle data = new Bundle();
		    data.putString("charge", amount);
		    chargeInfoFragment.setArguments(data);
		}
		
		showFragment(chargeInfoFragment);
	}
	
	@Override
	public void onStopCharge() {
		//终止充值
		finish();
	}

	@Override
	public void onPayCancelled() {
		//充值中取消
		if(resultFragment == null){
			resultFragment = new ChargeFailFragment();
			resultFragment.callback = this;
		}
		
		showFragment(resultFragment);
	}

	@Override
	public void onPaySuccess() {
		finish();
	}
}
