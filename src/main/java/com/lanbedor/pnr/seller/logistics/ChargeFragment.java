/*
 * Collects a charge amount, creates a deposit on the server and starts payment. AmountTextWatcher
 * keeps the input formatted and controls whether the next button is enabled. A click validates the
 * amount and posts "dilipay.mobile.create.deposit", and DepositResponseHandler then starts
 * payment. The payment result comes back through onActivityResult, which maps result codes to the
 * callback.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public final class ChargeFragment extends Fragment implements OnClickListener {

	public ChargeCallback callback;

	private TextView userNameView;
	EditText amountInput;
	Button nextButton;

	private final int requestCode = 12;
	final long maxAmountLimit = 500000L;

	private ApiClient depositRequest = null;
	private Activity activity;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_charge, container,
				false);
		userNameView = (TextView) rootView.findViewById(R.id.tv_user_name);
		amountInput = (EditText) rootView.findViewById(R.id.et_charge_money);
		// The watcher reads amountInput and nextButton, which are package-private for that reason,
		// so nextButton must be assigned before any text change happens.
		amountInput.addTextChangedListener(new AmountTextWatcher(this));

		nextButton = (Button) rootView.findViewById(R.id.btn_next);
		nextButton.setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Falls back to the account name when no real name is stored.
		String name = PrefsUtil.getString("real_name");
		if (TextUtils.isEmpty(name)) {
			name = PrefsUtil.getString("account_name");
		}
		userNameView.setText(name);
	}

	@Override
	public void onActivityResult(int returnedRequestCode, int resultCode, Intent data) {
		// Only result codes 1000, 1001 and 1002 are handled; the request code is not checked.
		// callback must be set before a result arrives.
		if (resultCode == 1000) {
			this.callback.onPaySuccess();
		} else if (resultCode == 1001) {
			this.callback.onPayCancelled();
		} else if (resultCode == 1002) {
			this.callback.onAmountConfirmed(amountInput.getText().toString());
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_next) {
			// The button is made unclickable to block repeated submits. Each validation failure
			// restores it here, and a sent request restores it in DepositResponseHandler.onFinish.
			v.setClickable(false);
			String amount = this.amountInput.getText().toString();
			if (TextUtils.isEmpty(amount)) {
				this.nextButton.setClickable(true);
				ToastUtil.show(this.activity, "请输入充值金额",
						Toast.LENGTH_SHORT);
			} else if (AppUtils.yuanToCents(amount) <= 0
					|| AppUtils.yuanToCents(amount) > 50000000L) {
				// The amount is checked after yuanToCents against 0 and 50000000, the range the
				// toast gives as 0.01 to 500000.00.
				this.nextButton.setClickable(true);
				ToastUtil.show(this.activity, "充值金额限额0.01～500000.00元",
						Toast.LENGTH_SHORT);
			} else {

				// The client is created once and reused for later charges.
				if (this.depositRequest == null) {
					depositRequest = new ApiClient(this.activity,
							"dilipay.mobile.create.deposit");
				}
				depositRequest.loadingMessage = "获取交易号...";
				Map<String, String> data = new HashMap<String, String>();
				data.put("accountId", PrefsUtil.getString("user_id"));
				// The server is sent the converted value from yuanToCents, not the typed text.
				data.put("amount", AppUtils.yuanToCents(amount) + "");
				depositRequest.postSecureForm(data,
						new DepositResponseHandler(this, amount));
			}
		}

	}
}
