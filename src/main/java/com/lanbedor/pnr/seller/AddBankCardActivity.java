/*
 * Adds a bank card in steps. On create it launches ChooseBankActivity for a result. The returned
 * card type, bank and payment type id are stored, and a card-number fragment is shown. That
 * fragment's onCardNoInput opens a card-info fragment. Its callbacks either fetch a verification
 * code first (quick payment) or post the binding directly. Each step is pushed on the fragment
 * back stack. The header back button, also used for the system back key, pops steps and retitles
 * the header from the back-stack count.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.BaseActivity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.beans.GetBindCodeReq;
import com.lanbedor.pnr.seller.logistics.BankCardInfoFragment;
import com.lanbedor.pnr.seller.logistics.BindCodeRequester;
import com.lanbedor.pnr.seller.logistics.BindCodeSubmitListener;
import com.lanbedor.pnr.seller.logistics.CardNoListener;
import com.lanbedor.pnr.seller.logistics.FillCardNoFragment;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class AddBankCardActivity extends BaseActivity implements BindCodeRequester, CardNoListener, BindCodeSubmitListener {
	/**
	 * Request code matched in onActivityResult for the ChooseBankActivity result.
	 */
	private final int requestCode = 19;
	private Fragment currentFragment = null;
	private String cardType = null;
	private String bankName = "";
	private String bankId = null;
	private String paymentTypeId = null;

	private boolean mustBind = false;
	boolean needReturnCard = false;

	private ApiClient apiRequest = null;
	
	/**
	 * 选择银行卡类型的activity返回
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The layout is set only once a bank is chosen; any other outcome, such as cancelling the
		// choice, finishes the activity.
		if (requestCode == this.requestCode && resultCode == RESULT_OK) {
			cardType = data.getStringExtra("ek_cardtype");
			bankName = data.getStringExtra("ek_banknm");
			bankId = data.getStringExtra("ek_bankid");
			paymentTypeId = data.getStringExtra("ek_paymentid");
			
			setContentView(R.layout.activity_addbankcards);
			initHeaderBar(R.layout.activity_addbankcards);
			
			createBankCardFragment();
			showFragment(createBankCardFragment());
		} else {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (null != getIntent()) {
			mustBind = getIntent().getBooleanExtra("ek_ismustbind", false);
			needReturnCard = getIntent().getBooleanExtra("ek_isneedretcard", false);
		}
		
		// cardType starts null, so each new instance opens the bank chooser. Without mustBind, the
		// chooser is passed TYPE_DEPOSITS as its card type.
		if (this.cardType == null) {
			Intent intent = new Intent(this, ChooseBankActivity.class);
			if (!mustBind) {
				intent.putExtra("ek_cardtype", ChooseBankActivity.TYPE_DEPOSITS);
			}
			startActivityForResult(intent, this.requestCode);
		}
	}

	@Override
	public void onHeaderLeftClicked() {
		// With one entry left, the card-number step, back leaves the activity instead of popping
		// to an empty container.
		if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
			getSupportFragmentManager().popBackStack();
		} else {
			finish();
		}
		updateTitle(2);
	}

	private void updateTitle(int requestCode) {
		// The title depends on the back-stack count minus the argument. With argument 0, a count
		// of 1 gives the card-number title, 2 the card-info title and 3 the phone verification
		// title; any other difference leaves the title unchanged.
		int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
		if (backStackCount - requestCode == 0) {
			headerBar.setTitle("银行卡号");
		} else if (backStackCount - requestCode == 1) {
			headerBar.setTitle("银行卡信息");
		} else if (backStackCount - requestCode == 2) {
			headerBar.setTitle("手机验证");
		}
	}

	private FillCardNoFragment createBankCardFragment() {
		FillCardNoFragment fragment = new FillCardNoFragment();
		Bundle bundle = new Bundle();
		bundle.putString("ek_cardtype", this.cardType);
		bundle.putString("ek_banknm", this.bankName);
		bundle.putString("ek_bankid", this.bankId);
		fragment.setArguments(bundle);
		fragment.listener = this;
		return fragment;
	}


	void showFragment(Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		// The cached fragment may be unset or no longer added, so the one currently in the
		// container is looked up before hiding it.
		if (currentFragment == null || !currentFragment.isAdded()) {
			currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
		}
		if (currentFragment != null && currentFragment.isAdded()) {
			transaction.hide(currentFragment);
		}

		// A fragment that is already added is only shown again; a new one is added to the
		// container with tag ff.
		if (fragment.isAdded()) {
			transaction.show(fragment);
		} else {
			transaction.add(R.id.fl_container, fragment, "ff");
		}

		// Each step is pushed so that popping removes it and shows the previous fragment again.
		// commitAllowingStateLoss lets this run even after the state has been saved.
		transaction.addToBackStack((String) null);
		transaction.commitAllowingStateLoss();
		currentFragment = fragment;
		updateTitle(0);
	}

	static void displayFragment(AddBankCardActivity activity, Fragment fragment) {
		activity.showFragment(fragment);
	}

	@Override
	public void onBackPressed() {
		this.onHeaderLeftClicked();
	}

	@Override
	public void onCardNoInput(String cardNo) {
		BankCardInfoFragment getInfo = new BankCardInfoFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("ek_ismustbind", mustBind);
		bundle.putString("ek_cardtype", this.cardType);
		bundle.putString("cardNO", cardNo);
		bundle.putString("ek_bankid", this.bankId);
		bundle.putString("ek_banknm", this.bankName);
		getInfo.setArguments(bundle);
		getInfo.listener = this;
		showFragment(getInfo);
	}

	@Override
	public void requestBindCode(GetBindCodeReq request) {
		// The payment type id from the bank choice is set on the request before either path uses
		// it.
		request.paymentTypeId = this.paymentTypeId;
		// Quick payment first posts a verification-code request, handled by
		// BindCodeResponseHandler; otherwise the card is bound directly.
		if (request.isQuickPayment) {
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("mobile", request.mobile);
			params.put("type", request.type);
			params.put("channelId", request.channelId);
			params.put("name", request.name);
			params.put("idNo", request.idNo);
			params.put("validDate", request.validDate);
			params.put("cvv2", request.cvv2);
			params.put("isQuickPayment", request.isQuickPayment + "");
			params.put("cardNo", request.cardNo);
			params.put("paymentTypeId", request.paymentTypeId);
			
			ApiClient apiClient = new ApiClient(this,
					"dilipay.ldys.vcode.get");
			apiClient.showDialog = true;
			apiClient.postSecureForm(params,
					new BindCodeResponseHandler(this, request));
		} else {
			this.sendBindRequest(request);
		}
	}

	@Override
	public void submit(GetBindCodeReq request) {
		this.sendBindRequest(request);
	}
	
	/**
	 * 发起绑定请求。
	 * @param request
	 */
	private void sendBindRequest(GetBindCodeReq request) {
		// One client is created on first use and reused for every bind attempt.
		if (apiRequest == null) {
			apiRequest = new ApiClient(this, "dilipay.bankcard.add.mobile");
		}
		
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("mobile", request.mobile);
		params.put("type", request.type);
		params.put("channelId", request.channelId);
		params.put("name", request.name);
		params.put("idNo", request.idNo);
		params.put("validDate", request.validDate);
		params.put("cvv2", request.cvv2);
		params.put("isQuickPayment", request.isQuickPayment + "");
		params.put("cardNo", request.cardNo);
		// verifyCode and bindNo are sent only here, not in the verification-code request.
		params.put("verifyCode", request.verifyCode);
		params.put("bindNo", request.bindNo);
		params.put("paymentTypeId", this.paymentTypeId);

		apiRequest.showDialog = true;
		apiRequest.postSecureForm(params, new AddBankCardHandler(
				this));
	}
}
