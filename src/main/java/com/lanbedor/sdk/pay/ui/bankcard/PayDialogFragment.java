/*
 * Builds the payment password dialog. It shows the amount, the balance and a formatted account
 * name from the arguments, checks the password with FormValidator rules taken from annotations,
 * and sends a PaymentRequest. The pay button goes through PasswordValidateClickListener to the
 * validator, which calls back showError or onSubmit. PayResultCallback then writes errorCode and
 * errorMessage and either closes the dialog or keeps it open. ButtonStateHelper watches the text
 * views and enables the pay button through PayButtonStateListener.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.sdk.common.fragment.BaseDialogFragment;
import com.lanbedor.sdk.common.ui.helper.ButtonStateHelper;
import com.lanbedor.sdk.common.util.IntentUtil;
import com.lanbedor.sdk.common.util.MoneyUtil;
import com.lanbedor.sdk.common.util.StringUtils;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.validation.ValidationListener;
import com.lanbedor.sdk.common.validation.ValidationError;
import com.lanbedor.sdk.common.validation.FormValidator;
import com.lanbedor.sdk.common.validation.annotation.Regex;
import com.lanbedor.sdk.common.validation.annotation.Required;
import com.lanbedor.sdk.common.validation.annotation.Length;
import com.lanbedor.sdk.pay.PayLayout;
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
    @Length(order = 2, min = 8, max = 20, message = "支付密码为8–20位字母和数字的组合")
    private EditText passwordInput;

    /** 登陆token */
    private String token;

    /**
     * Written by PayResultCallback only for reply codes other than 200 and 50.
     */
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

    /**
     * Bill ids sent with the payment; getStringArrayList gives null when the argument is missing.
     */
    private ArrayList<String> billIdList;

    /** 按钮状态的帮助类 */
    private ButtonStateHelper buttonStateHelper;
    
    /**
     * Checks the passwordInput annotations: required, 8 to 20 characters, and a regex that rejects
     * all-digit or all-letter input and allows only ASCII letters and digits. For example abc12345
     * passes and 12345678 fails.
     */
    FormValidator validator;

    /**
     * Reset to null in onCreateDialog, then set by PayResultCallback to a network message or to
     * the server's message.
     */
    public String errorMessage;

    /**
     * 当返回键被点击的回调函数
     * 
     * @return 返回true表示BACK键被处理;返回false表示BACK事件继续传播
     */
    @Override
    protected boolean isBackBlocked() {
        // Closing here and returning true keeps the back press from propagating.
        dismiss();
        return true;
    }

    @Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Dialog dialog = new Dialog(getActivity(),StyleRes.TranslucentNoTitleDialog);
		errorMessage=null;
        //设置校验监听器，并传入
        validator = new FormValidator(this);
        validator.validationListener = this;
        buttonStateHelper = new ButtonStateHelper();
        //设置按钮的状态的监听器
        buttonStateHelper.listener = new PayButtonStateListener(this);
        // Touching outside the dialog or pressing back does not cancel it.
        dialog.setCancelable(false);

        dialog.setOnCancelListener(new PayDialogCancelListener(this));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(PayLayout.fragment_dilipay_sdk_pay_dialog);
        this.cancelButton = (Button) dialog.findViewById(PayId.btn_cancel);
        this.payButton = (Button) dialog.findViewById(PayId.btn_pay);
        this.balanceText = (TextView) dialog.findViewById(PayId.tv_balance);
        this.amountText = (TextView) dialog.findViewById(PayId.tv_pay_amount);
        this.accountNameText = (TextView) dialog.findViewById(PayId.tv_account_name);

        this.passwordInput = (EditText) dialog.findViewById(PayId.et_pay_pwd);
        // 监听这些输入框以更新支付按钮的状态
        buttonStateHelper.bind(balanceText);
        buttonStateHelper.bind(this.amountText);
        buttonStateHelper.bind(this.accountNameText);
        buttonStateHelper.bind(this.passwordInput);

        // Arguments are read after binding. amount, balance and accountName must be present, or
        // the checks below throw.
        this.accountName = this.getArguments().getString("PayDialogFragment.extra_key.account_name");
        this.amount = this.getArguments().getString("PayDialogFragment.extra_key.amount");
        this.balance = this.getArguments().getString("PayDialogFragment.extra_key.balance");
        this.token = this.getArguments().getString("PayDialogFragment.extra_key.token");
        this.accountId = this.getArguments().getString("PayDialogFragment.extra_key.account_id");
        this.billId = this.getArguments().getString("PayDialogFragment.extra_key.bill_id");
        this.billIdList = this.getArguments().getStringArrayList("PayDialogFragment.extra_key.bill_id_list");

        this.cancelButton.setOnClickListener(new PayConfirmClickListener(this));

        // 显示支付金额，当前余额
        try {
            // Example: if MoneyUtil.format returns 12.50, the text becomes 12.50元. Any exception
            // from formatting is rethrown as IllegalArgumentException, and dialog creation fails.
            this.amountText.setText(String.format("%1$s元", MoneyUtil.format(this.amount)));
            this.balanceText.setText(String.format("当前余额%1$s元",
                    MoneyUtil.format(this.balance)));
        } catch (final Exception e) {
            throw new IllegalArgumentException("PayDialogFragment: Bad format fo amount or balance");
        }
        // Names shorter than four characters are rejected before formatting, so formatAccountName
        // only receives four or more.
        if (this.accountName.length() < 4) {
            throw new IllegalArgumentException("PayDialogFragment: The account name is not right: "
                    + this.accountName);
        }
        this.accountNameText.setText(StringUtils.formatAccountName(this.accountName));

        // 点击支付按钮，进行密码校验
        this.payButton.setOnClickListener(new PasswordValidateClickListener(this));
        // Refresh runs after all bindings and listeners, so the pay button starts in the state
        // that matches the current texts.
        this.buttonStateHelper.refresh();
        
        final TextView textView = (TextView) dialog
                .findViewById(PayId.tv_reset_trade_password);
        textView.setOnClickListener(new ResetPasswordClickListener(this));

        // The reset link is shown only when some activity handles the reset action, because
        // ResetPasswordClickListener starts it with an implicit intent that would otherwise find
        // no target.
        if (IntentUtil.isActionAvailable(getActivity(), "com.lanbedor.android.intent.action.RESET_TRADE_PASSWORD")) {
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
    public void onSubmit() {
        final String accessPwd = this.passwordInput.getText().toString();

        // Sends the bill ids, account, typed password and amount with the token. PayResultCallback
        // decides whether the dialog closes.
        new PaymentRequest(this.token).pay(this.getActivity(), this.billIdList, "0", this.accountId,
        		accessPwd, this.amount, new PayResultCallback(this));
    }

    @Override
    public void showError(ValidationError<?> error) {
        // Shows the failed rule's message; all three password rules share the same text.
        ToastUtil.show(this.getActivity(), error.message);
    }
}
