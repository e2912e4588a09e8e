/*
 * Shows one withdrawal record, passed in the intent under "ek_cashbean". The bean supplies every
 * value shown: channel icon and name, card tail, amount, type name, time, id and status. The
 * status sets both the label text and its colour.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.TradeConstants;
import com.lanbedor.pnr.seller.beans.CashoutBean;
import com.lanbedor.pnr.seller.componets.CircularImage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CashoutBillDetailActivity extends ThrottledActivity{

	private CircularImage avatarView;
	private TextView nameView,balanceView,telView,tradeTypeView,createTimeView,statusView,tradeCodeView;
	private CashoutBean cashoutBean = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_billdetail);
		initHeaderBar(R.layout.activity_billdetail);
		
		Intent intent = getIntent();
		// Every line below reads the bean, so callers must put it under this key.
		if(intent != null){
			cashoutBean = (CashoutBean) intent.getSerializableExtra("ek_cashbean");
		}
		
		avatarView = (CircularImage) findViewById(R.id.iv_user_avatar);
		nameView = (TextView) findViewById(R.id.tv_username);
		balanceView = (TextView) findViewById(R.id.tv_balance);
		telView = (TextView) findViewById(R.id.tv_usertel);
		tradeTypeView = (TextView) findViewById(R.id.tv_tradetype);
		createTimeView = (TextView) findViewById(R.id.tv_createtime);
		statusView = (TextView) findViewById(R.id.tv_billstatus);
		tradeCodeView = (TextView) findViewById(R.id.tv_tradecode);
		
		// The icon field holds JSON text, and its smallIcon value with all spaces removed becomes
		// the image URL. For example, {"smallIcon":"a b.png"} loads "ab.png". A null field, or
		// text that parses to null, skips the image.
		String imageUrl =   cashoutBean.getChannelIcon();
		if(imageUrl!=null){
			Gson g = new Gson();
			JsonObject json = g.fromJson(imageUrl, JsonObject.class);
			if(json!=null){
				imageUrl = json.get("smallIcon").getAsString().replace(" ", "");
				ImageLoader.getInstance().displayImage(imageUrl, avatarView, BaseApplication.imageOptions);
			}
		}
		nameView.setText(cashoutBean.getChannelName());
		telView.setText("尾号("+cashoutBean.getCardNo()+")");
		balanceView.setTextColor(getResources().getColor(R.color.seller_common_green_font));
		// The amount is turned into a string, passed to centsToYuan and prefixed with a minus
		// sign. For example, amount 1250 gives "-" followed by centsToYuan("1250").
		balanceView.setText("-"+AppUtils.centsToYuan(""+cashoutBean.getAmount()));
		tradeTypeView.setText(cashoutBean.getName());
		createTimeView.setText(cashoutBean.getWithdrawTime().toString());
		tradeCodeView.setText(""+cashoutBean.getWithdrawId());
		// Status 1 is shown in green, 2 in red, and any other value in black.
		int stcolor = cashoutBean.getStatus() == 1 ? getResources().getColor(R.color.seller_common_green_font):
			 cashoutBean.getStatus() == 2 ? getResources().getColor(R.color.seller_red_font):
					 getResources().getColor(R.color.seller_common_black_font);
		statusView.setTextColor(stcolor);
		String stText = TradeConstants.resultNames.get(cashoutBean.getStatus());
		// A missing or blank label in resultNames falls back to the processing text. An unlisted
		// status code therefore reads as still in progress.
		stText = stText==null||stText.trim().length()==0?"处理中":stText;
		statusView.setText(stText);
		
	}
	
	
	
}
