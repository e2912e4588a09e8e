/*
 * Collects an SMS verification code for a card bind request passed in as the cardInfo argument.
 * onCreateView reads that request, hands its fields to the verifier button and starts the button's
 * countdown at once. onData swaps in a bindNo from a successful code response. The next button
 * writes bindNo and the typed code into the request and hands it to listener.
 */
package com.lanbedor.pnr.seller.logistics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.GetBindCodeReq;
import com.lanbedor.pnr.seller.beans.GetBindCodeResp;
import com.lanbedor.pnr.seller.componets.CashVerifierButton;
import com.lanbedor.pnr.seller.componets.DataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置提现密码发送验证码界面
 */
public final class CashPwdResetSmsFragment extends Fragment implements View.OnClickListener, DataCallback {

    private TextView tipText;
    private EditText codeInput;
    private TextView nextButton;
    /**
     * 验证码按钮
     */
    private CashVerifierButton verifierButton;
    /**
     * 进入时已经存在的银行卡信息
     */
    private GetBindCodeReq bindReq;
    /**
     * 进入时获取银行卡返回的绑定标识
     */
    private String bindNo;

    public BindCodeSubmitListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // The arguments must carry cardInfo, because bindReq's fields are read below without
            // checks.
            bindReq=args.getParcelable("cardInfo");
            bindNo=bindReq.bindNo;
        }

        View rootView = inflater.inflate(R.layout.activity_cash_pwd_reset_sms, container, false);

        tipText = (TextView) rootView.findViewById(R.id.cash_pwd_reset_sms_tip);
        codeInput= (EditText) rootView.findViewById(R.id.cash_pwd_reset_sms_no);
        verifierButton= (CashVerifierButton) rootView.findViewById(R.id.cash_pwd_reset_sms_verifier);
        // The countdown is given a count of 60 through setMAX_COUNT.
        verifierButton.setMAX_COUNT(60);
        nextButton= (TextView) rootView.findViewById(R.id.cash_pwd_reset_sms_next);

        nextButton.setText("确认添加");
        nextButton.setOnClickListener(this);

        // The tip shows the masked form of the card's mobile number.
        tipText.setText(getString(R.string.tip_sms,AppUtils.maskPhoneNumber(bindReq.mobile)));
        verifierButton.bind(bindReq.mobile,tipText);
        verifierButton.setOnSuccessListener(this);


        // These fields are the parameters given to the verifier button for its code request;
        // isQuickPayment is turned into its string form.
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", bindReq.mobile);
        params.put("type", bindReq.type);
        params.put("channelId", bindReq.channelId);
        params.put("name", bindReq.name);
        params.put("idNo", bindReq.idNo);
        params.put("validDate", bindReq.validDate);
        params.put("cvv2", bindReq.cvv2);
        params.put("isQuickPayment", bindReq.isQuickPayment + "");
        params.put("cardNo", bindReq.cardNo);
        params.put("paymentTypeId", bindReq.paymentTypeId);

        verifierButton.setReq(params);//请求验证码的参数
        verifierButton.setUrl("dilipay.ldys.vcode.get");//请求验证码的接口
        // 立即开始倒计时
        verifierButton.setEnabled(false);
        // The button is disabled and its countdown task is posted with no delay, so the countdown
        // starts as the screen opens instead of waiting for a tap.
        verifierButton.handler.postDelayed(verifierButton.countdownTask, 0L);

        return rootView;
    }

    @Override
    public void onData(byte[] data) {
        GetBindCodeResp resp= AppUtils.parseJson(GetBindCodeResp.class, data);
        // bindNo is replaced only by a parsed response with code 200; otherwise the value taken
        // from cardInfo is kept.
        if (resp != null && resp.getCode() == 200) {
            bindNo=resp.bindNo;
        }
    }

    @Override
    public void onClick(View v) {
        if(R.id.cash_pwd_reset_sms_next==v.getId()){
            String code=codeInput.getText().toString();
            // An empty code, or one shorter than 4 characters after trimming, only shows a toast;
            // for example, " 12 " trims to 2 characters and is rejected. Otherwise the untrimmed
            // text is what gets submitted.
            if (TextUtils.isEmpty(code) || code.trim().length() < 4) {
                AppUtils.showLongToast("请输入正确的验证码");
            }  else {
                // bindNo and verifyCode are written into the same bindReq object before it goes to
                // listener, which must be set before this click.
                bindReq.bindNo=bindNo;
                bindReq.verifyCode=code;
                listener.submit(bindReq);
            }
        }
    }

}
