/*
 * Hosts OrderReasonFragment in R.id.ft_refund_reason and passes it the launching intent's
 * "reasonType" and "from_where" extras, each defaulting to 0, as fragment arguments. The fragment
 * returns the chosen reason to the caller.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;

import com.lanbedor.mobsite.fragments.OrderReasonFragment;

/**
 * [选择退款原因]
 * 
 */
public class ApplyRefundReasonActivity extends BaseActivity {

	private final String fragmentTag = "orderreasonfragment";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refund_reason);
		OrderReasonFragment orderSettingReason = new OrderReasonFragment();
		Bundle bundle = new Bundle();
		if (getIntent() != null) {
			bundle.putInt("reasonType", getIntent().getIntExtra("reasonType", 0));
			bundle.putInt("from_where", getIntent().getIntExtra("from_where", 0));
			orderSettingReason.setArguments(bundle);

		}

		// Runs on every onCreate, including recreation, so a restored fragment is replaced by a
		// new one with the same arguments.
		getSupportFragmentManager().beginTransaction().replace(R.id.ft_refund_reason, orderSettingReason, fragmentTag).commit();
	}
}
