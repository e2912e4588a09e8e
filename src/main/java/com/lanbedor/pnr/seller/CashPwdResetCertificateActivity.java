/*
 * Checks an identity document number as one step of payment-password recovery. It keeps the token
 * passed in by the previous step. On submit, if the field is not empty, it posts the number with
 * that token, the stored mobile number and the local IP, and passes the response to a handler
 * built around this activity.
 */
package com.lanbedor.pnr.seller;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class CashPwdResetCertificateActivity extends ThrottledActivity implements View.OnClickListener{

	Context context;
	
	private EditText certificateInput;
	private String token;
	
	private ApiClient request;
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		
		case R.id.cash_pwd_reset_certificate_next:
			
			String certificateNo = certificateInput.getText().toString();
			// Only emptiness is checked. Any text of one or more characters, spaces included, is
			// sent exactly as typed.
			if(certificateNo.length()<=0){
				ToastUtil.show(this, "请输入实名认证的证件号", 2000);
				break;
			}
			if(request==null){
				request = new ApiClient(context, "dilipay.account.password.forget.verifyCard");
			}
			Map<String, String> req = new HashMap<String,String>();
			req.put("type", "2");
			req.put("idCardNo", certificateNo);
			req.put("token", token);
			req.put("mobile", PrefsUtil.getString("user_mobile"));
			req.put("ip", AppUtils.getLocalIpAddress());
			
			request.showDialog = true;
			request.postSecureForm(req, new CashPwdResetCertificateHandler(this));
			
			break;
			
		default:
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cash_pwd_reset_certificate);
		initHeaderBar(R.layout.activity_cash_pwd_reset_certificate);
		context = this;
		
		// Read once at creation. A missing extra leaves it null, and null is then sent as the
		// token value.
		this.token = getIntent().getStringExtra("token");
		
		certificateInput = (EditText) findViewById(R.id.cash_pwd_reset_certificate_no);
		
		findViewById(R.id.cash_pwd_reset_certificate_next).setOnClickListener(this);
	}
}
