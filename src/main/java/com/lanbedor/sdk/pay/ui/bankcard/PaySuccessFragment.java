/*
 * Payment-success screen that inflates the success layout and shows the formatted amount that was
 * paid. Both its back button and the system back key lead to addFragment.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.sdk.common.fragment.KeyHandlingFragment;
import com.lanbedor.sdk.common.util.MoneyUtil;
import com.lanbedor.sdk.pay.PayLayout;
import com.lanbedor.sdk.pay.PayId;
import com.lanbedor.sdk.pay.StringRes;

public final class PaySuccessFragment extends KeyHandlingFragment {
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(PayLayout.fragment_dilipay_sdk_pay_success, container, false);
		view.findViewById(PayId.button_back).setOnClickListener(new PaySuccessBackListener(this));

		// The amount comes from the key_pay_amount argument. Any exception from the arguments, the
		// view lookup or the formatting is printed, and the view is still returned without the
		// amount text.
		try {
			((TextView) view.findViewById(PayId.tv_payed_money)).setText(String
					.format(getString(StringRes.dilipay_sdk_payed_money), MoneyUtil.format(getArguments().getString("key_pay_amount"))));
		} catch (Exception e) {

			e.printStackTrace();
		}
		return view;
	}

	@Override
	protected final boolean isBackBlocked() {
		addFragment(this);
		return true;
	}
}
