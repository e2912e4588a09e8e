/*
 * Shows the result of a successful cash transfer: the target card, its expected arrival time and
 * the amount. All three come from intent extras. The confirm button closes the screen.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.BankCardWithLimitation;

/**
 * <pre>
 * 成功
 * </pre>
 *
 */
public class TransSuccessActivity extends ThrottledActivity {
	private TextView arriveCardText, arriveTimeText, transMoneyText;

	private BankCardWithLimitation bankCard;
	private String transMoney = null;

	public void onClick(View v) {
		if (v.getId() == R.id.btn_cash_confirm) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transuccess);
		initHeaderBar(R.layout.activity_transuccess);

		Intent i_info = this.getIntent();
		if (i_info != null) {
			// The card arrives as a Serializable extra under ek_card. It must be present, because
			// it is read without a null check below.
			bankCard = (BankCardWithLimitation) i_info
					.getSerializableExtra("ek_card");
			transMoney = i_info.getStringExtra("ek_transmoney");
		}

		arriveCardText = (TextView) findViewById(R.id.tv_arrivecard);
		arriveTimeText = (TextView) findViewById(R.id.tv_arrivetime);
		transMoneyText = (TextView) findViewById(R.id.tv_transmoney);

		arriveCardText.setText(bankCard.getBankName()
				+ (bankCard.getType() == 1 ? getString(R.string.seller_deposit_card) : (bankCard.getType() == 2 ? getString(R.string.seller_credit_card) : getString(R.string.seller_unknow)))
				+ AppUtils.maskCardTail(bankCard.getCardNumber()));
		// The arrival time is formatted from the card's receiveTime.
		arriveTimeText.setText(AppUtils.formatWithdrawalTime(bankCard
				.getReceiveTime()));

		// The amount string is shown as passed in, with the yuan unit added after it.
		transMoneyText.setText(transMoney + "元");
	}
}
