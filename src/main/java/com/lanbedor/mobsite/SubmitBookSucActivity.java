/*
 * Shows the result of submitting an order, chosen by the "book_flag" extra: 1 is failure, with a
 * message and a retry button, and anything else is success. On success it shows the total and a
 * pay tip. For payment types other than credit it shows a loading dialog and requests the
 * "Order_Offline_PaymentWait_ValidIdle" system config, with SubmitBookResponseHandler given this
 * activity. showPayTimeTip places deadlineHours in the tip text; deadlineHours holds "2" until
 * something assigns it.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.common.enums.OrderPayTypeEnum;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigReq;

/**
 * 提交订单 成功、失败
 *
 */
public class SubmitBookSucActivity extends BaseActivity implements
		View.OnClickListener {

	private HeaderBar headerBar;
	private ImageView statusIcon;
	private TextView amountText;
	TextView tipText;
	private Button gotoBookListButton;
	private int bookFlag;
	private int payType;

	LightProgressDialog loadingDialog;
	String deadlineHours = "2";

	// 显示线下付款的时限提示
	static void showPayTimeTip(SubmitBookSucActivity activity) {
		activity.tipText.setText(Html.fromHtml("七仔提示：请在<font color='#fa4535'>"
				+ activity.deadlineHours
				+ "</font>小时内按您和卖家协商的方式完成付款。以免系统取消订单给您带来不便。"));
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_goto_booklist:
			// On failure (bookFlag 1) the button only closes this screen; otherwise it reopens the
			// cart with CLEAR_TOP, so activities above the cart are cleared.
			if (bookFlag != 1) {
				intent = new Intent(SubmitBookSucActivity.this,
						CartActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			break;
		case R.id.tv_haderbar_right2:
			// The "完成" button opens credit orders for credit payment and the normal order list
			// otherwise.
			if (payType == OrderPayTypeEnum.PAY_TYPE_CREDIT.getValue())
				intent.setClass(SubmitBookSucActivity.this,
						MyCreditOrdersActivity.class);
			else
				intent.setClass(SubmitBookSucActivity.this,
						MyOrdersActivity.class);
			startActivity(intent);
			break;
		default:
			return;
		}

		this.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_book_suc);

		loadingDialog = LightProgressDialog.create(this);

		headerBar = (HeaderBar) findViewById(R.id.header_bar);
		headerBar.setBackLeftBtnClickListener(this);

		statusIcon = (ImageView) findViewById(R.id.iv_book_icon);
		amountText = (TextView) findViewById(R.id.tv_amount);
		tipText = (TextView) findViewById(R.id.tv_tip);
		gotoBookListButton = (Button) findViewById(R.id.btn_goto_booklist);
		gotoBookListButton.setOnClickListener(this);

		Intent intent = getIntent();
		bookFlag = intent.getIntExtra("book_flag", 0);
		// The back button is hidden in both outcomes, so the screen is left through its buttons.
		headerBar.setBackLeftBtnVisible(View.INVISIBLE);
		if (bookFlag == 1) {
			// 提交订单失败
			int errCode = intent.getIntExtra("result_code", 0);
			String message = "销量太火爆，七仔已无力招架，请稍后再试~";
			// The server's err_msg replaces the default text only when result_code is 300 and the
			// message is non-empty.
			if (errCode == 300
					&& !TextUtils.isEmpty(intent.getStringExtra("err_msg"))) {
				message = intent.getStringExtra("err_msg");
			}

			headerBar.setTitle("提交订单失败");
			amountText.setText("哎呀！失败啦~");
			tipText.setText(message);
			headerBar.setSetRightBtn2Visible(View.GONE);
			gotoBookListButton.setText("重新购买");
		} else {
			headerBar.setTitle("提交订单成功");
			headerBar.setRightBtn2Text("完成");
			headerBar.setSetRightTextColor(getResources().getColor(
					R.color.new_text_green_color));
			headerBar.setRightBtn2ClickListener(this);

			statusIcon.setImageResource(R.drawable.common_success);
			// The price is formatted by MoneyUtils.formatYuan; if formatting throws, the error is
			// printed and the amount text is left unchanged.
			long bookTotalPrice = intent.getLongExtra("book_total_price", 0);
			try {
				amountText.setText("应付总金额："
						+ MoneyUtils.formatYuan(bookTotalPrice) + "元");
			} catch (Exception e) {
				e.printStackTrace();
			}

			payType = intent.getIntExtra("pay_type", 0);

			// A credit payment waits for seller review and gets a fixed tip with no request.
			if (payType == OrderPayTypeEnum.PAY_TYPE_CREDIT.getValue()) {
				tipText.setText("七仔提示：您的赊账支付请求已提交成功，需要卖家进行审核，请耐心等待。");
			} else {
				GetSystemConfigReq req = new GetSystemConfigReq();
				req.setCode("Order_Offline_PaymentWait_ValidIdle");

				// The dialog is shown before the request is posted, and SubmitBookResponseHandler
				// receives this activity.
				loadingDialog.show();
				ApiClient.postJson(this, "/mobsiteApp/common/getSystemConfig.do", req,
						new SubmitBookResponseHandler(this));

			}

		}
	}

}
