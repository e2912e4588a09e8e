/*
 * Screen that shows the online and offline pay options, preselects one from the caller's payType
 * extra, and returns the chosen value with RESULT_OK when the confirm button is pressed.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.dradelio.mobsite.getway.domain.common.enums.OrderPayTypeEnum;

/**
 * 选择支付方式：在线支付或线下交易，结果 payType 返回给下单页面
 */
public class PayWayActivity extends BaseActivity implements View.OnClickListener {

	private RadioButton onlineButton;
	private RadioButton offlineButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_way);
		initHeaderBar(0);
		setHeaderBarTitle("支付方式");
		onlineButton = (RadioButton) findViewById(R.id.rb_pay_online);
		offlineButton = (RadioButton) findViewById(R.id.rb_pay_offline);
		// Online is the default when the caller sends no payType.
		int payType = getIntent().getIntExtra("payType", OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue());
		// is_specail 2 (special goods) is paid online only; the default is 1.
		if (getIntent().getIntExtra("is_specail", 1) == 2) {
			offlineButton.setVisibility(View.GONE);
			// This overrides an offline payType from the caller, so it cannot stay selected while
			// its button is hidden.
			payType = OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue();
		}
		// Any value other than the offline one checks online, so exactly one button starts
		// checked.
		onlineButton.setChecked(payType != OrderPayTypeEnum.PAY_TYPE_OFFLINE.getValue());
		offlineButton.setChecked(payType == OrderPayTypeEnum.PAY_TYPE_OFFLINE.getValue());
		findViewById(R.id.btn_confirm).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		// Unchecked offline means online, so the result is always one of the two enum values.
		data.putExtra("payType", offlineButton.isChecked() ? OrderPayTypeEnum.PAY_TYPE_OFFLINE.getValue()
				: OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue());
		setResult(RESULT_OK, data);
		finish();
	}
}
