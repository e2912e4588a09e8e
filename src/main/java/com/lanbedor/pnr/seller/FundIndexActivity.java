/*
 * Shows the seller's fund account: the balance, the pay account name and the bound card count at
 * the top, and below them one of three record lists (trades, charges, cashouts). The lists are
 * fragments in fl_lvcontainer, switched by hiding one and showing another. Each onResume refetches
 * the account info. The static helpers take the activity and either fill the header from a
 * combined response or raise a dialog. A charge or cashout click disables its button and starts a
 * server check whose result goes to a handler class, and onResume makes the buttons clickable
 * again.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.beans.BaseAccountInfo;
import com.lanbedor.pnr.seller.beans.CombineAccountResponse;
import com.lanbedor.pnr.seller.beans.ExtraInfo;
import com.lanbedor.pnr.seller.beans.FundInfo;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.logistics.BillListFragment;
import com.lanbedor.pnr.seller.logistics.CashoutListFragment;
import com.lanbedor.pnr.seller.logistics.ChargeListFragment;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 资金管理
 */
public class FundIndexActivity extends ThrottledActivity implements OnClickListener {
	// 余额
	TextView balanceText;

	// 用户名
	TextView userNameText;

	// 绑卡数量
	TextView cardCountText;

	Button chargeButton, cashoutButton;

	private View bankCardView;

	private RadioGroup billTypeGroup;

	private BillListFragment tradeFragment;

	private ChargeListFragment chargeFragment;

	private CashoutListFragment cashoutFragment;

	private Fragment currentFragment;
	
	private final int chargeIndex = 2, cashoutIndex = 3;

	/**
	 * Holds one client per request, each created on first use and then reused: slot 0 is the
	 * account info fetched in onResume, 1 the account init check, 2 (chargeIndex) the privilege
	 * check and 3 (cashoutIndex) the cashout auth status request.
	 */
	ApiClient[] apiClients = new ApiClient[4];

	/**
	 * These are the tags the list fragments are added under, and onCreate uses them again to find
	 * the fragments after recreation.
	 */
	private String tradeTag = "tradeF", chargeTag = "chargeF", cashoutTag = "cashoutF";

	/**
	 * 提现、充值前是否已经进行过支付密码检查
	 */
	boolean payPasswordChecked = false;

	/**
	 * 填充支付账号信息
	 */
	final void fillPayAccountInfo() {
		// Copies the logged-in user's image, account name and mobile into the pay account keys.
		// showAccountInfo falls back to this when the response has no base info.
		PrefsUtil.putString("key_payaccount_logo", PrefsUtil.getString("key_user_img"));
		PrefsUtil.putString("key_payaccount_name", PrefsUtil.getString("account_name"));
		PrefsUtil.putString("key_payaccount_tel", PrefsUtil.getString("user_mobile"));

		userNameText.setText(PrefsUtil.getString("key_payaccount_name"));
	}

	/**
	 * Hides the current list and shows the target in one transaction, adding the target with its
	 * tag on first use. currentFragment is set right after commit, so the next switch hides this
	 * one.
	 */
	private void showFragment(Fragment fragment, String tag) {
		// 开启事务
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		if (currentFragment != null && currentFragment.isAdded()) {
			transaction.hide(currentFragment);
		}

		if (fragment.isAdded()) {
			transaction.show(fragment);
		} else {
			transaction.add(R.id.fl_lvcontainer, fragment, tag);
		}

		transaction.commit();
		currentFragment = fragment;
	}

	/**
	 * 提示设置支付密码
	 */
	static void showSetPayPasswordDialog(FundIndexActivity activity, int privilege) {
		ConfirmDialog dialog = new ConfirmDialog(activity);
		// The message gets the before-charging phrase only for privilege 2, the value the charge
		// button passes to verifyPrivilege. The left button closes the dialog through
		// FundCloseClickListener, and the right button hands the privilege on to
		// FundSetPayPasswdClickListener.
		dialog.setCancelable(true)
				.setMessage((CharSequence) new StringBuilder("您还未设置支付密码，为了保障您的资金安全，")
						.append(privilege == 2 ? "充值前，" : "")
						.append("请设置支付密码！").toString())
				.setLeftText("取消").getLeftButton()
				.setOnClickListener(new FundCloseClickListener(activity, dialog));
		dialog.setRightText("立即设置").getRightButton()
				.setOnClickListener(new FundSetPayPasswdClickListener(activity, privilege, dialog));
		dialog.displayDialog();
	}

	/**
	 * 显示账户余额、支付账号信息和绑卡数量
	 */
	static void showAccountInfo(FundIndexActivity activity, CombineAccountResponse response) {
		FundInfo fundInfo = response.getFundInfo();
		// The balance arrives in cents and is shown in yuan; with no fund info it shows 0.
		activity.balanceText.setText(AppUtils.centsToYuan(fundInfo == null ? "0" : fundInfo.getBalance()) + "元");

		BaseAccountInfo baseInfo = response.getBaseInfo();
		if (baseInfo != null) {
			// The logo is the trimmed image from the response when it is non-blank, otherwise the
			// stored shop image.
			PrefsUtil.putString("key_payaccount_logo",
					baseInfo.getImage() != null && baseInfo.getImage().trim().length() != 0 ? baseInfo.getImage().trim()
							: PrefsUtil.getString("key_shop_img"));
			// A stored real name takes precedence over the user name from the response.
			PrefsUtil.putString("key_payaccount_name",
					TextUtils.isEmpty(PrefsUtil.getString("real_name")) ? baseInfo.getUserName()
							: PrefsUtil.getString("real_name"));
			// The phone is the trimmed mobile from the response when it is non-blank, otherwise
			// the stored user mobile.
			PrefsUtil.putString("key_payaccount_tel",
					baseInfo.getMobile() != null && baseInfo.getMobile().trim().length() != 0
							? baseInfo.getMobile().trim() : PrefsUtil.getString("user_mobile"));
		} else {
			activity.fillPayAccountInfo();
		}
		// The name is read back from prefs, so both branches show whatever value was stored.
		activity.userNameText.setText(PrefsUtil.getString("key_payaccount_name"));

		ExtraInfo extraInfo = response.getExtraInfo();
		// Missing extra info shows zero cards.
		activity.cardCountText.setText(extraInfo == null ? "0张" : extraInfo.getBankCardCount() + "张");
	}

	/**
	 * 检查支付账户是否已初始化
	 */
	static void checkAccountInit(FundIndexActivity activity, Integer privilege) {
		// Slot 1 is created once, and the same client serves every later check.
		if (activity.apiClients[1] == null) {
			activity.apiClients[1] = new ApiClient(activity, "dilipay.account.init.check");
		}
		HashMap<String, String> params = new HashMap<String, String>();
		activity.apiClients[1].showDialog = true;
		// Sends an empty parameter map, and FundCheckPasswdHandler receives the privilege together
		// with the response.
		activity.apiClients[1].postSecureForm(params, new FundCheckPasswdHandler(activity, privilege));
	}

	/**
	 * Asks the server whether the stored user_id account holds the given privilege; the charge
	 * button passes 2. The loading dialog cannot be cancelled and error toasts are off, so
	 * FundPayPasswdCheckHandler, which also gets the privilege, deals with every outcome.
	 */
	final void verifyPrivilege(Integer priv) {
		// 进行权限检查
		if (apiClients[chargeIndex] == null) {
			apiClients[chargeIndex] = new ApiClient(this, "dili.payment.account.privilege.verify");
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("accountId", PrefsUtil.getString("user_id"));
		params.put("privilege", priv.toString());

		apiClients[chargeIndex].loadingMessage = "权限检测中...";
		apiClients[chargeIndex].showDialog = true;
		apiClients[chargeIndex].cancelable = false;
		apiClients[chargeIndex].showErrorToast = false;
		apiClients[chargeIndex].postSecureForm(params, new FundPayPasswdCheckHandler(this, priv));
	}

	/**
	 * 提示未实名认证，不能提现
	 */
	static void showRealNameAuthDialog(FundIndexActivity activity) {
		// The greeting uses the pay account name that showAccountInfo or fillPayAccountInfo stored
		// under key_payaccount_name.
		ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.setCancelable(true)
				.setMessage((CharSequence) ("亲爱的" + PrefsUtil.getString("key_payaccount_name")
						+ "，你还未实名认证，不能提现，请完成实名认证！"))
				.setLeftText("返回").getLeftButton()
				.setOnClickListener(new FundDialogDismissClickListener(activity, dialog));
		dialog.setRightText("去认证").getRightButton()
				.setOnClickListener(new FundAuthTypeClickListener(activity, dialog));
		dialog.displayDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rb_type_trade:

			// 切换到交易明细
			if (tradeFragment == null) {
				tradeFragment = new BillListFragment();
			}
			showFragment(tradeFragment, tradeTag);
			break;
		case R.id.rb_type_charge:
			// 切换到充值记录
			if (chargeFragment == null) {
				chargeFragment = new ChargeListFragment();
			}
			showFragment(chargeFragment, chargeTag);
			break;
		case R.id.rb_type_cashout:
			// 切换到提现记录
			if (cashoutFragment == null) {
				cashoutFragment = new CashoutListFragment();
			}
			showFragment(cashoutFragment, cashoutTag);
			break;
		case R.id.btn_charge:
			// 充值，进行权限检测
			v.setClickable(false);
			// The button was made unclickable just above, so taps do nothing until onResume sets
			// it clickable again.
			verifyPrivilege(2);
			break;
		case R.id.btn_cashout:
			// 提现，检查认证状态
			v.setClickable(false);

			// A cashout first fetches the account with its auth info, and FundAuthStatusHandler
			// works from that response. showRealNameAuthDialog holds the prompt for an account
			// without real-name authentication.
			if (apiClients[cashoutIndex] == null) {
				apiClients[cashoutIndex] = new ApiClient(this, "dilipay.account.info.get.byId.v2");
			}

			apiClients[cashoutIndex].loadingMessage = "认证状态检查...";
			apiClients[cashoutIndex].cancelable = false;
			apiClients[cashoutIndex].showDialog = true;

			Map<String, String> params = new HashMap<String, String>();
			params.put("accountId", PrefsUtil.getString("user_id"));
			params.put("isNeedAuthInfo", "true");

			apiClients[cashoutIndex].postSecureForm(params, new FundAuthStatusHandler(this));
			break;

		case R.id.rl_bankcard_info:
			// Opens the bank card list in delete mode, and the row stays unclickable until
			// onResume.
			v.setClickable(false);
			Intent intent = new Intent(this, BankCardsActivity.class);
			intent.putExtra("ek_busimode", BankCardAction.DELETE_BC);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fundindex);
		initHeaderBar(R.layout.activity_fundindex);

		balanceText = (TextView) findViewById(R.id.tv_balance);
		userNameText = (TextView) findViewById(R.id.tv_user_name);
		cardCountText = (TextView) findViewById(R.id.tv_mycard_num);

		billTypeGroup = (RadioGroup) findViewById(R.id.rg_billtype);

		chargeButton = (Button) findViewById(R.id.btn_charge);
		chargeButton.setOnClickListener(this);

		cashoutButton = (Button) findViewById(R.id.btn_cashout);
		cashoutButton.setOnClickListener(this);

		bankCardView = findViewById(R.id.rl_bankcard_info);
		bankCardView.setOnClickListener(this);

		// Lists restored by the fragment manager after recreation are taken back into their fields
		// and hidden, as this support library shows them all again; onRestoreInstanceState shows
		// the one whose button is checked again.
		if (savedInstanceState != null) {
			tradeFragment = (BillListFragment) getSupportFragmentManager().findFragmentByTag(tradeTag);
			chargeFragment = (ChargeListFragment) getSupportFragmentManager().findFragmentByTag(chargeTag);
			cashoutFragment = (CashoutListFragment) getSupportFragmentManager().findFragmentByTag(cashoutTag);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			for (Fragment restored : new Fragment[] { tradeFragment, chargeFragment, cashoutFragment }) {
				if (restored != null) {
					transaction.hide(restored);
				}
			}
			transaction.commit();
		} else {
			// 默认选中第一个交易记录
			billTypeGroup.getChildAt(0).performClick();
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The bill type buttons have their checked state back by now.
		onClick(billTypeGroup.findViewById(billTypeGroup.getCheckedRadioButtonId()));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onHeaderRightClicked() {
		super.onHeaderRightClicked();
		// The header's right button opens the pay settings screen.
		Intent intent = new Intent(this, PaySettingActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The loading dialog appears only while payPasswordChecked is false.
		boolean showLoading = (payPasswordChecked == false);

		// Each time the screen resumes, slot 0 requests the account with both its extra info and
		// its fund info.
		if (apiClients[0] == null) {
			apiClients[0] = new ApiClient(this, "dilipay.account.info.get.byId.v2");
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("accountId", PrefsUtil.getString("user_id"));
		params.put("isNeedExtraInfo", "true");
		// 获取余额
		params.put("isNeedFundInfo", "true");

		apiClients[0].showDialog = showLoading;
		apiClients[0].dismissOnTouchOutside = true;

		// FundCombineAccountHandler receives the combined account response.
		apiClients[0].postSecureForm(params, new FundCombineAccountHandler(this));

		// 设置按钮可点击
		cashoutButton.setClickable(true);
		// Buttons that onClick disabled become clickable again here, for example after returning
		// from the bank card screen.
		chargeButton.setClickable(true);
		bankCardView.setClickable(true);
	}
}
