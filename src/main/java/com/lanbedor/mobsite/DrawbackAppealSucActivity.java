/*
 * Confirmation page after a refund appeal. On creation it shows a loading dialog and requests the
 * system config entry "Client_Service_Hot_Line", passing the reply to SystemConfigResponseHandler.
 * showHotlineDesc renders the description, ending in the hotline number, with a clickable span
 * over the number. The header back button is hidden, so the complete button or the back key closes
 * the page.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigReq;

/**
 * 退款申诉提交成功页面
 */
public class DrawbackAppealSucActivity extends BaseActivity implements View.OnClickListener{

	private HeaderBar headerBar;// Title导航栏
	LightProgressDialog loadingDialog;
	/**
	 * Number used by showHotlineDesc unless the field is changed before it runs.
	 */
	String serviceHotline = "4000000000";
	TextView descText;

	// 显示提交成功说明, 末尾的热线号码部分加上点击样式
	static void showHotlineDesc(DrawbackAppealSucActivity activity) {
		String desc = "您的退款申诉已经成功提交，\n我们将在2个工作日内完成处理。如有疑问，\n请及时与我们联系 "
				+ activity.serviceHotline;
		SpannableString spannable = new SpannableString(desc);
		// The span starts one character before the number, so it also covers the separating space.
		// For a 10-character number in a text of length L, it runs from L-11 to L. 17 is
		// Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
		spannable.setSpan(new ContactClickableSpan(activity), desc.length() - activity.serviceHotline.length() - 1,
				desc.length(), 17);
		activity.descText.setText(spannable);
		// LinkMovementMethod is what lets the ClickableSpan receive taps.
		activity.descText.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drawback_appeal_suc);
		loadingDialog = LightProgressDialog.create(this);
		initHeaders();
		descText = (TextView) findViewById(R.id.tv_desc);
		findViewById(R.id.btn_complete).setOnClickListener(this);
		
		loadingDialog.show();
		GetSystemConfigReq request = new GetSystemConfigReq();
		request.setCode("Client_Service_Hot_Line");
		ApiClient.postJson(this, "/mobsiteApp/common/getSystemConfig.do", request, new SystemConfigResponseHandler(this));
	}
	
	private void initHeaders(){
		headerBar = (HeaderBar) findViewById(R.id.header_bar_view);
		headerBar.setTitle("退款申诉");
		headerBar.setBackLeftBtnVisible(View.GONE);
		headerBar.setSetRightBtn2Visible(View.GONE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Both ids just finish the page.
		case R.id.tv_headerbar_left:
			finish();
			break;
		case R.id.btn_complete:
			finish();
			break;
		default:
			break;
		}
	}

}
