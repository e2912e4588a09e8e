/*
 * Shows one top-up record, passed in the intent under "ek_chargebean", on the same layout the
 * withdrawal detail uses. Avatar, name and phone come from stored preferences. Amount, type,
 * channel, time and id come from the bean. The status is always shown as success in green.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.beans.ChargeBean;
import com.lanbedor.pnr.seller.componets.CircularImage;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ChargeBillDetailActivity extends ThrottledActivity{

	private CircularImage avatarView;
	private TextView nameView,balanceView,telView,tradeTypeView,chargeTypeView,createTimeView,statusView,tradeCodeView;
	private ChargeBean chargeBean = null;
	private View container;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_billdetail);
		initHeaderBar(R.layout.activity_billdetail);
		
		Intent intent = getIntent();
		if(intent != null){
			chargeBean = (ChargeBean) intent.getSerializableExtra("ek_chargebean");
		}
		
		container = findViewById(R.id.rl_charge_info);
		// This section of the shared layout holds the channel field and is made visible here. The
		// withdrawal screen leaves it untouched.
		container.setVisibility(View.VISIBLE);
		avatarView = (CircularImage) findViewById(R.id.iv_user_avatar);
		nameView = (TextView) findViewById(R.id.tv_username);
		balanceView = (TextView) findViewById(R.id.tv_balance);
		telView = (TextView) findViewById(R.id.tv_usertel);
		tradeTypeView = (TextView) findViewById(R.id.tv_tradetype);
		chargeTypeView = (TextView) findViewById(R.id.tv_chargetype);
		createTimeView = (TextView) findViewById(R.id.tv_createtime);
		statusView = (TextView) findViewById(R.id.tv_billstatus);
		tradeCodeView = (TextView) findViewById(R.id.tv_tradecode);
		
		ImageLoader.getInstance().displayImage(PrefsUtil.getString("key_payaccount_logo"), avatarView, BaseApplication.imageOptions);
		nameView.setText(PrefsUtil.getString("key_payaccount_name"));
		// The stored phone number is shown masked.
		telView.setText(AppUtils.maskPhoneNumber(PrefsUtil.getString("key_payaccount_tel")));
		// The sign is positive. For example, amount 500 gives "+" followed by centsToYuan("500").
		balanceView.setText("+"+AppUtils.centsToYuan(""+chargeBean.getAmount()));
		tradeTypeView.setText(chargeBean.getName());
		chargeTypeView.setText(chargeBean.getChannelName());
		createTimeView.setText(chargeBean.getDepositTime().toString());
		tradeCodeView.setText(""+chargeBean.getDepositId());
		// No status from the bean is read here, so the label is fixed.
		statusView.setTextColor(getResources().getColor(R.color.seller_common_green_font));
		statusView.setText("成功");
		
	}
}
