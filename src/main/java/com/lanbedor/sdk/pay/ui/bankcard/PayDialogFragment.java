package com.lanbedor.sdk.pay.ui.bankcard;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.sdk.common.fragment.BaseDialogFragment;
import com.lanbedor.sdk.common.ui.state.ButtonStateHelper;
import com.lanbedor.sdk.common.util.IntentUtils;
import com.lanbedor.sdk.common.util.MoneyUtils;
import com.lanbedor.sdk.common.util.StringUtils;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.validation.ValidationListener;
import com.lanbedor.sdk.common.validation.ValidationRule;
import com.lanbedor.sdk.common.validation.Validator;
import com.lanbedor.sdk.common.validation.annotation.Regex;
import com.lanbedor.sdk.common.validation.annotation.Required;
import com.lanbedor.sdk.common.validation.annotation.TextLength;
import com.lanbedor.sdk.pay.Layout2;
import com.lanbedor.sdk.pay.PayId;
import com.lanbedor.sdk.pay.StyleRes;
import com.lanbedor.sdk.pay.request.PaymentRequest;

import java.util.ArrayList;

/**
 * 输入支付密码的输入框对话框
 * 
 */
public final class PayDialogFragment extends BaseDialogFragment implements ValidationListener {
    /** 支付金额 */
    private String amount;

    /** 当前余额 */
    private String balance;

    /** 支付密码 */
    @Regex(order = 3, pattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]*$", message = "支付密码为8–20位字母和数字的组合")
    @Required(order = 1, message = "支付密码为8–20位字母和数字的组合")
    @TextLength(order = 2, minLength = 8, maxLength = 20, message = "支付密码为8–20位字母和数字的组合")
    private EditText passwordInput;

    /** 登陆token */
    private String token;

    public String errorCode;

    /** 取消按钮 */
    private Button cancelButton;

    /** 支付按钮 */
    Button payButton;

    private TextView accountNameText;

    private String accountName;

    /** 当前余额 */
    private TextView balanceText;

    /** 支付金额 */
    private TextView amountText;

    /** 账户Id */
    private String accountId;

    private String billId;

    private ArrayList<String> billIdList;

    /** 按钮状态的帮助类 */
    private ButtonStateHelper buttonStateHelper;
    
    Validator validator;

    public String errorMessage;

    /**
     * 当返回键被点击的回调函数
     * 
     * @return 返回true表示BACK键被处理;返回false表示BACK事件继续传播
     */
    @Override
    protected boolean isBackBlocked() {
        a();
        return true;
    }

    @Override
	public Dialog e() {
		final Dialog dialog = new Dialog(j(),StyleRes.TranslucentNoTitleDialog);
		errorMessage=null;
        //设置校验监听器，并传入
        validator = new Validator(this);
        validator.listener = this;
        buttonStateHelper = new ButtonStateHelper();
        //设置按钮的状态的监听器
        buttonStateHelper.listener = new PayButtonStateListener(this);
        dialog.setCancelable(false);

        dialog.setOnCancelListener(new PayDialogCancelListener(this));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(Layout2.fragment_dilipay_sdk_pay_dialog);
        this.cancelButton = (Button) dialog.findViewById(PayId.btn_cancel);
        this.payButton = (Button) dialog.findViewById(PayId.btn_pay);
        this.balanceText = (TextView) dialog.findViewById(PayId.tv_balance);
        this.amountText = (TextView) dialog.findViewById(PayId.tv_pay_amount);
        this.accountNameText = (TextView) dialog.findViewById(PayId.tv_account_name);

        this.passwordInput = (EditText) dialog.findViewById(PayId.et_pay_pwd);
        // 监听这些输入框以更新支付按钮的状态
        buttonStateHelper.addView(balanceText);
        buttonStateHelper.addView(this.amountText);
        buttonStateHelper.addView(this.accountNameText);
        buttonStateHelper.addView(this.passwordInput);

        this.accountName = this.i().getString("PayDialogFragment.extra_key.account_name");
        this.amount = this.i().getString("PayDialogFragment.extra_key.amount");
        this.balance = this.i().getString("PayDialogFragment.extra_key.balance");
        this.token = this.i().getString("PayDialogFragment.extra_key.token");
        this.accountId = this.i().getString("PayDialogFragment.extra_key.account_id");
        this.billId = this.i().getString("PayDialogFragment.extra_key.bill_id");
        this.billIdList = this.i().getStringArrayList("PayDialogFragment.extra_key.bill_id_list");

        this.cancelButton.setOnClickListener(new PayConfirmClickListener(this));

        // 显示支付金额，当前余额
        try {
            this.amountText.setText(String.format("%1$s元", MoneyUtils.format(this.amount)));
            this.balanceText.setText(String.format("当前余额%1$s元",
                    MoneyUtils.format(this.balance)));
        } catch (final Exception e) {
            throw new IllegalArgumentException("PayDialogFragment: Bad format fo amount or balance");
        }
        if (this.accountName.length() < 4) {
            throw new IllegalArgumentException("PayDialogFragment: The account name is not right: "
                    + this.accountName);
        }
        this.accountNameText.setText(StringUtils.formatAccountName(this.accountName));

        // 点击支付按钮，进行密码校验
        this.payButton.setOnClickListener(new PasswordValidateClickListener(this));
        this.buttonStateHelper.refresh();
        
        final TextView textView = (TextView) dialog
                .findViewById(PayId.tv_reset_trade_password);
        textView.setOnClickListener(new ResetPasswordClickListener(this));

        if (IntentUtils.isActionAvailable(j(), "com.lanbedor.android.intent.action.RESET_TRADE_PASSWORD")) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        return dialog;
    }

    /**
     * 校验成功之后执行支付操作
     */
    @Override
    public void onValidationSucceeded() {
        final String accessPwd = this.passwordInput.getText().toString();

        new PaymentRequest(this.token).pay(this.j(), this.billIdList, "0", this.accountId,
        		accessPwd, this.amount, new PayResultCallback(this));
    }

    @Override
    public void onValidationFailed(ValidationRule<?> error) {
        ToastUtil.show(this.j(), error.failureMessage);
    }
}
