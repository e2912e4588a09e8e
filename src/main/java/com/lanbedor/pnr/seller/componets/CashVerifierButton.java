/*
 * Sends a verification request for a bound phone number. A tap first checks that the number is
 * present and passes StringUtil.isMobileNumber, and shows a toast if not. It then disables the
 * button and posts the setReq map to the setUrl URL through a lazily built ApiClient, with a
 * CashVerifierCallback holding this button. resetState re-enables the button, cancels
 * countdownTask on the handler and restores remainingCount.
 */
package com.lanbedor.pnr.seller.componets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.Map;

public class CashVerifierButton extends Button implements View.OnClickListener {

	/**
	 * Starts at 60 * 3 = 180; setMAX_COUNT replaces both this and remainingCount.
	 */
	private int maxCount = 60 * 3;
	int remainingCount = maxCount;
	TextView countdownView;
	public Handler handler;
	public Runnable countdownTask = new CountdownTask(this);
	Context context;
	String phoneNumber;
	DataCallback listener;
	private String url;
	private Map<String, String> request;
	private ApiClient smsRequester;

	public CashVerifierButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setText("获取验证码");
		this.setOnClickListener(this);
		this.context = context;
		handler = new Handler();
	}

	/* 恢复按钮，停止倒计时 */
	public final void resetState() {
		this.setEnabled(true);
		this.setText("重获验证码");
		handler.removeCallbacks(countdownTask);
		remainingCount = maxCount;
	}

	/* 绑定手机号和显示控件 */
	public final void bind(String phoneNumber, TextView phoneNumberView) {
		this.phoneNumber = phoneNumber;
		countdownView = phoneNumberView;
	}

	@Override
	public void onClick(View v) {
		boolean requestCashEnabled = false;
		if (phoneNumber != null && !"".equals(phoneNumber)) {
			if (StringUtil.isMobileNumber(phoneNumber)) {
				requestCashEnabled = true;
			} else {
				ToastUtil.show(context, "请输入正确的手机号", 2000);
			}
		} else {
			requestCashEnabled = false;
			ToastUtil.show(context, "请输入手机号", 2000);
		}
		if (requestCashEnabled) {
			// The client gets the URL current at the first valid tap and is reused afterwards, so
			// a later setUrl call never reaches it.
			if(smsRequester == null){
				smsRequester = new ApiClient(context, url);
			}
			// Further taps send nothing until setEnabled(true) runs, as resetState does.
			setEnabled(false);
			smsRequester.showDialog = true;
			smsRequester.postSecureForm(request, new CashVerifierCallback(this));
		}
	}

	public void setMAX_COUNT(int mAX_COUNT) {
		maxCount = mAX_COUNT;
		remainingCount = mAX_COUNT;
	}

	public void setOnSuccessListener(DataCallback requestCashHandler) {
		this.listener = requestCashHandler;
	}

	public void setReq(Map<String, String> req) {
		this.request = req;
	}

	public void setUrl(String url){
		this.url = url;
	}
}
