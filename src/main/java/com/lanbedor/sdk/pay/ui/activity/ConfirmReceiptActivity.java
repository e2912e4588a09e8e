/*
 * Shows an amount and a masked account name taken from the launching intent's extras, collects a
 * payment password and sends it with the trade number to confirm a receipt. onCreate reads the
 * extras, wires the buttons and helpers, and sends a partner check; ConfirmReceiptCallback closes
 * the screen if that check fails. The confirm button stays disabled until the password helper's
 * callback enables it. A click runs the validator, and onSubmit sends the request. onResponse maps
 * the reply to result 90000, result 40000 or a toast, and cancel returns 60001.
 */
package com.lanbedor.sdk.pay.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.sdk.common.activity.BaseActivity;
import com.lanbedor.sdk.common.ui.helper.ButtonStateHelper;
import com.lanbedor.sdk.common.util.IntentUtil;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.validation.FormValidator;
import com.lanbedor.sdk.common.validation.ValidationError;
import com.lanbedor.sdk.common.validation.ValidationListener;
import com.lanbedor.sdk.common.validation.annotation.Length;
import com.lanbedor.sdk.common.validation.annotation.Regex;
import com.lanbedor.sdk.common.validation.annotation.Required;
import com.lanbedor.sdk.common.volleyext.RequestManager;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.PayLayout;
import com.lanbedor.sdk.pay.PayId;
import com.lanbedor.sdk.pay.model.ConfirmRecieptResult;
import com.lanbedor.sdk.pay.request.ConfirmReceiptRequest;
import com.lanbedor.sdk.pay.request.PartnerCheckRequest;

public class ConfirmReceiptActivity extends BaseActivity implements ValidationListener, ResponseListener {

    Button confirmButton;

    private Button cancelButton;


    /**
     * Rules run as ordered: required, then 8 to 20 characters, then the pattern, which allows only
     * ASCII letters and digits and rejects values made only of digits or only of letters; all
     * three share one message.
     */
    @Regex(order = 3, pattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]*$", message = "支付密码为8–20位字母和数字的组合")
    @Required(order = 1, message = "支付密码为8–20位字母和数字的组合")
    @Length(order = 2, min = 8, max = 20, message = "支付密码为8–20位字母和数字的组合")
    private EditText passwordInput;

    /**
     * These empty defaults are replaced in onCreate when extras exist, and a missing key then
     * gives null.
     */
    private String loginToken = "";

    private String tradeNo = "";

    private String accountId = "";

    private String payPassword = "";

    private String amount = "";

    private TextView amountView, accountNameView;

    private String accountName = "";

    /**
     * Bound to the password field; its listener, ConfirmStateListener, turns the confirm button on
     * and off.
     */
    private ButtonStateHelper passwordKeyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PayLayout.activity_dilipay_sdk_confirm_receipt_dialog);
        // Runs before the partner check and confirm requests that this screen builds.
        RequestManager.init(activity);
        // Created before any click can reach ConfirmButtonListener, which calls validate on it.
        presenter = new FormValidator(this);
        presenter.validationListener = this;
        passwordKeyboard = new ButtonStateHelper();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            loginToken = b.getString("LoginToken");
            tradeNo = b.getString("tradeNo");
            accountId = b.getString("accountId");
            amount = b.getString("amount");
            accountName = b.getString("accountName");
            signToken = b.getString("key_SIGN");
        }
        passwordInput = (EditText) findViewById(PayId.tv_pay_pwd);
        confirmButton = (Button) findViewById(PayId.btn_confirm);
        cancelButton = (Button) findViewById(PayId.btn_cancel);
        amountView = (TextView) findViewById(PayId.tv_pay_amount);
        accountNameView = (TextView) findViewById(PayId.tv_account_name);
        // Stays disabled until the helper reports acceptable input through ConfirmStateListener.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(new ConfirmButtonListener(this));
        passwordKeyboard.listener = new ConfirmStateListener(this);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        // Any failure here is only printed, leaving the two text views as inflated; a null or
        // non-numeric amount throws in Long.valueOf.
        try {
            // the amount is given in hundredths; the decimal point goes before the last two digits
            Long amountValue = Long.valueOf(amount);
            if (!amountValue.toString().matches("\\-?[0-9]+")) {
                throw new Exception("Invalid format");
            }
            String digits = amountValue.toString();
            boolean negative;
            // The sign is removed so that the digit-count cases below work on the magnitude.
            if (digits.charAt(0) == '-') {
                digits = digits.substring(1);
                negative = true;
            } else {
                negative = false;
            }
            StringBuffer buffer = new StringBuffer();
            // With one or two digits, leading zeros are padded in, for example 5 gives 0.05 and 42
            // gives 0.42.
            if (digits.length() == 1) {
                buffer.append("0.0").append(digits);
            } else if (digits.length() == 2) {
                buffer.append("0.").append(digits);
            } else {
                // Example: 12345 gives integerPart 123; the loop appends its digits last to first
                // (321), reverse turns that back into 123, and then .45 is added, giving 123.45.
                String integerPart = digits.substring(0, digits.length() - 2);
                for (int index = 1; index <= integerPart.length(); index++) {
                    buffer.append(integerPart.substring(integerPart.length() - index, integerPart.length() - index + 1));
                }
                buffer.reverse().append(".").append(digits.substring(digits.length() - 2));
            }
            // The sign removed above is put back, so -7 shows as -0.07.
            String formattedAmount = negative ? "-" + buffer.toString() : buffer.toString();
            amountView.setText(String.format("%1$s", formattedAmount));

            // Keeps the first three and last four characters around ****, so abcdefghijk becomes
            // abc****hijk. A name shorter than four characters throws and is only logged. Because
            // this line shares the try with the amount, a bad amount also leaves the name unset.
            String t = TextUtils.isEmpty(accountName) ? "" : accountName.substring(0, 3) + "****" + accountName.substring(accountName.length
                    () - 4);
            accountNameView.setText(t);

        } catch (Exception e) {
            e.printStackTrace();
        }
        passwordKeyboard.bind(passwordInput);
        TextView resetView = (TextView) findViewById(PayId.tv_reset_trade_password);
        resetView.setOnClickListener(new ResetPasswordClickListener(this));
        // The link is shown only when some activity resolves the reset action, because its click
        // listener starts that implicit intent.
        if (IntentUtil.isActionAvailable(this, "com.lanbedor.android.intent.action.RESET_TRADE_PASSWORD")) {
            resetView.setVisibility(View.VISIBLE);
        } else {
            resetView.setVisibility(View.GONE);
        }
        // Sends the login token, the full extras and the sign token. ConfirmReceiptCallback
        // finishes with 40000 on a null or non-200 reply and does nothing on success.
        PartnerCheckRequest request = new PartnerCheckRequest(loginToken);
        request.checkPartner(this, getIntent().getExtras(), signToken, new ConfirmReceiptCallback(this));
    }

    /**
     * Package-private so that ConfirmButtonListener can call validate.
     */
    FormValidator presenter;

    @Override
    public final void showError(ValidationError<?> r) {
        ToastUtil.show(this, r.message);
    }

    /**
     * Filled from the key_SIGN extra and passed only to the partner check.
     */
    private String signToken;

    /**
     * Reads the password at submit time and sends it with tradeNo. The reply comes back to
     * onResponse because this activity is the listener.
     */
    @Override
    public final void onSubmit() {
        payPassword = String.valueOf(passwordInput.getText());
        ConfirmReceiptRequest request = new ConfirmReceiptRequest(loginToken);
        request.confirmReceipt(activity, tradeNo, payPassword, ConfirmReceiptActivity.this);
    }

    @Override
    public final void onResponse(Object response) {
        ConfirmRecieptResult result = (ConfirmRecieptResult) response;
        if (result != null) {
            // A "200" reply returns 90000 with the pay token. A "50" reply only shows the message
            // and keeps the screen open. Any other code returns 40000 with the server message.
            if (result.code.equals("200")) {
                Intent intent = new Intent();
                intent.putExtra("pay_token", result.token);
                setResult(90000, intent);
                finish();
            } else if (result.code.equals("50")) {
                ToastUtil.show(this, result.msg);
            } else {
                Intent intent = new Intent();
                intent.putExtra("result_failed_msg", result.msg);
                setResult(40000, intent);
                finish();
            }
        } else {
            // A null reply also returns 40000, with a fixed failure message.
            Intent intent = new Intent();
            intent.putExtra("result_failed_msg", "确认处理失败");
            setResult(40000, intent);
            finish();
        }

    }

    /**
     * Written only by ConfirmStateListener, and always kept equal to the confirm button's enabled
     * state.
     */
    boolean inputValid = false;
}
