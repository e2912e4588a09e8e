/*
 * Tells the user that trading is blocked on their account and offers a customer-service phone
 * line. On each resume it requests the service-line config. The static showServiceLine fills the
 * phone text from the saved key_service_line preference, falling back to a built-in number when
 * that is empty. Tapping the number opens a confirm dialog whose buttons call the number or close
 * the dialog.
 */
package com.lanbedor.pnr.seller;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.util.InputValidator;
import com.dradelio.mobsite.getway.domain.protocol.common.GetSystemConfigReq;

/**
 * <pre>
 * 
 * 很抱歉，您的账户已被禁止交易
 * </pre>
 *
 */
public class TransForbiddenActivity extends ThrottledActivity {
	private TextView tipText;
	
	TextView helpTelText;
	
	/**
	 * 显示客服电话，未获取到时使用默认号码
	 */
	static void showServiceLine(TransForbiddenActivity activity) {
		String serviceLine = PrefsUtil.getString("key_service_line");
		// An empty stored value falls back to the seller_help_tel_number string resource.
		String tel = InputValidator.isEmpty(serviceLine) ? activity.getString(R.string.seller_help_tel_number) : serviceLine;
		activity.helpTelText.setText(tel);
	}
	
	public void onClick(View v) {
		if(v.getId() == R.id.btn_backtohome){
			//返回
			finish();
		}else if(R.id.tv_help_tel == v.getId()){
			String tel =helpTelText.getText().toString();
			// No dialog opens while the text still equals the seller_getting placeholder, so a tap
			// before the number arrives does nothing.
			if(!getString(R.string.seller_getting).equals(tel)){
				
				final ConfirmDialog callDialog = new ConfirmDialog(TransForbiddenActivity.this);
    			callDialog.setMessage(getString(R.string.seller_confirm_msg_call));
    			callDialog.setRightText(getString(R.string.seller_call_now));
    			callDialog.setLeftText(getString(R.string.seller_cancel));
    			// Both listeners get the dialog so they can close it; the right button calls and
    			// the left button cancels.
    			callDialog.getRightButton().setOnClickListener(new CallServiceListener(this,callDialog));
    			callDialog.getLeftButton().setOnClickListener(new ServiceDismissListener(this,callDialog));
    			callDialog.displayDialog();
			}
			

		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forbidden);
		initHeaderBar(R.layout.activity_forbidden);
		
		tipText = (TextView) findViewById(R.id.tv_forbidden_tip);
		helpTelText = (TextView) findViewById(R.id.tv_help_tel);
		
		// The tip is filled with the saved account name through the seller_forbidden_tip format
		// string.
		tipText.setText(String.format(getResources().getString(R.string.seller_forbidden_tip),PrefsUtil.getString("key_payaccount_name")));
		
	}

	@Override
	protected void onResume() {
	    super.onResume();
	    // The config is requested on every resume, not only on first creation, so the shown number
	    // can change after the user comes back.
	    GetSystemConfigReq reqInfo=new GetSystemConfigReq();
		//获取客服电话
        reqInfo.setCode("Client_Service_Hot_Line");
        ApiClient.postJson(this,"/mobsiteApp/common/getSystemConfig.do", reqInfo, new TransForbiddenCallback(this));
	}
}
