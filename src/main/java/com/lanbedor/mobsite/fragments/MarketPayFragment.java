/*
 * Shows a market's payment details and lets the user have a trade code sent to their phone.
 * onCreate reads the PayMarketInfo from the arguments, and onCreateView copies its fields into
 * text views and caches the trade code. The send button posts a request whose reply goes to
 * SendTradeCodeHandler, which also dismisses the loading dialog shown here.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.PayMarketInfo;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.order.SendTradeCodeReq;

/**
 * 市场缴费信息
 * @Filename MarketPayFragment.java
 *
 */
public final class MarketPayFragment extends BaseFragment implements View.OnClickListener{

	/** 市场信息*/
	private PayMarketInfo marketInfo;
	/**
	 * Copied from marketInfo in onCreateView and added to the request only when non-empty.
	 */
	private String tradeCode;
	/** 加载提示**/
	LightProgressDialog loadingDialog;
	
	private TextView marketNameText;
	private TextView marketAddressText;
	private TextView contactNameText;
	private TextView contactMobileText;
	private TextView tradeCodeText;
	private Button sendCodeButton;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_market_pay, null);
		marketNameText = (TextView) view.findViewById(R.id.tv_market_name);
		marketAddressText = (TextView) view.findViewById(R.id.tv_market_address);
		contactNameText = (TextView) view.findViewById(R.id.tv_contact_name);
		contactMobileText = (TextView) view.findViewById(R.id.tv_contact_mobile);
		tradeCodeText = (TextView) view.findViewById(R.id.tv_trade_code);
		sendCodeButton = (Button) view.findViewById(R.id.btn_send_code);
		sendCodeButton.setOnClickListener(this);
		// Without arguments marketInfo stays null and the labels keep their layout text.
		if(marketInfo != null){
			marketNameText.setText(marketInfo.getMarketName());
			marketAddressText.setText(marketInfo.getMarketAddress());
			contactNameText.setText(marketInfo.getContactName());
			contactMobileText.setText(marketInfo.getContactMobile());
			tradeCode = marketInfo.getTradeCode();
			tradeCodeText.setText(tradeCode);
		}
		return view;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created in onCreate so it exists before any click; it is package-visible because
		// SendTradeCodeHandler dismisses it.
		loadingDialog = LightProgressDialog.create(getActivity());
		Bundle args = getArguments();
		if(args != null){
			marketInfo = (PayMarketInfo) args.get("key_mark_info");
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_send_code:
			//发送交易码到手机
			SendTradeCodeReq req = new SendTradeCodeReq();
			if(!TextUtils.isEmpty(tradeCode)){
				req.setTradeCode(tradeCode);
			}
			// The mobile number comes from saved preferences under user_mobile, not from the
			// market contact. Order id and total price come from marketInfo, so the click requires
			// that the fragment was given one.
			req.setMobile(PrefsUtil.getString("user_mobile"));
			req.setOrderId(marketInfo.getOrderId());
			req.setTotalPrice(marketInfo.getTotalPrice());
			// Shown before the post; closing it is left to SendTradeCodeHandler.
			loadingDialog.show();
			String callInterface = "/mobsiteApp/order/sendTradeCode.do";
			ApiClient.postJson(getActivity(), callInterface, req, new SendTradeCodeHandler(this));
			break;
		}
		
	}
}
