/*
 * Dialog that asks for the trade password and pays for an order with a bank card. onCreateDialog
 * reads the order and card from the arguments and ties the pay button's enabled state to the
 * password field. It shows the reset link only when the reset action is available. Pressing pay
 * runs FormValidator over the annotated passwordInput; onSubmit then sends the payment, and
 * PaymentResponseListener handles the reply.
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
import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.validation.FormValidator;
import com.lanbedor.sdk.common.validation.ValidationListener;
import com.lanbedor.sdk.common.validation.ValidationError;
import com.lanbedor.sdk.common.validation.annotation.Length;
import com.lanbedor.sdk.common.validation.annotation.Regex;
import com.lanbedor.sdk.common.validation.annotation.Required;
import com.lanbedor.sdk.pay.PayLayout;
import com.lanbedor.sdk.pay.PayId;
import com.lanbedor.sdk.pay.StyleRes;
import com.lanbedor.sdk.pay.model.BankCard;
import com.lanbedor.sdk.pay.model.InnerOrder;
import com.lanbedor.sdk.pay.request.BankCardRequest;
import com.lanbedor.sdk.pay.ui.activity.DiliPayActivity;

public class TradePasswordDialogFragment extends BaseDialogFragment implements ValidationListener {

    /**
     * Toggled by TradePasswordPayButtonStateListener and clicked through
     * TradePasswordPayClickListener.
     */
    Button payButton;
    FormValidator payHandler;
    /**
     * Cleared when the dialog is built; set by PaymentResponseListener on a null or failed reply.
     */
    public String errorMessage;
    /**
     * Server code of a failed payment, set by PaymentResponseListener.
     */
    public String resultCode;
    /**
     * Argument key for the BankCard to pay with.
     */
    public static final String EXTRA_BANK_CARD_KEY = TradePasswordDialogFragment.class.getSimpleName() +
            ".extra.key.bank_card";

    private Button cancelButton;
    private ButtonStateHelper passwordWatcher;
    private InnerOrder order;
    BankCard bankCard;

    @Override
    protected final boolean isBackBlocked() {
        dismiss();
        return true;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), StyleRes.TranslucentNoTitleDialog);
        // Reset so that a message from an earlier attempt does not carry over into a new dialog.
        errorMessage = null;

        payHandler = new FormValidator(this);
        payHandler.validationListener = this;
        passwordWatcher = new ButtonStateHelper();
        passwordWatcher.listener = new TradePasswordPayButtonStateListener(this);

        // The back key and outside touches do not cancel the dialog; closing goes through dismiss.
        dialog.setCancelable(false);
        dialog.setOnCancelListener(new TradePasswordCancelListener(this));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(PayLayout.fragment_dilipay_sdk_verify_trade_password_dialog);
        cancelButton = ((Button) dialog.findViewById(PayId.btn_cancel));
        payButton = ((Button) dialog.findViewById(PayId.btn_pay));
        passwordInput = ((EditText) dialog.findViewById(PayId.et_pay_pwd));
        // Both arguments are required, since onSubmit reads the order and bankCard fields without
        // null checks.
        order = (InnerOrder) getArguments().getSerializable(DiliPayActivity.EXTRA_KEY_INNER_ORDER);
        bankCard = (BankCard) getArguments().getSerializable(EXTRA_BANK_CARD_KEY);
        // The watcher now calls TradePasswordPayButtonStateListener, which touches payButton, so payButton has
        // to be found before this line.
        passwordWatcher.bind(passwordInput);
        // init view
        cancelButton.setOnClickListener(new TradePasswordCancelClickListener(this));
        payButton.setOnClickListener(new TradePasswordPayClickListener(this));
        passwordWatcher.refresh();

        TextView resetPasswordTextView = ((TextView) dialog.findViewById(PayId.tv_reset_trade_password));
        resetPasswordTextView.setOnClickListener(new TradePasswordResetClickListener(this));
        //check if exists reset password activity
        if (IntentUtil.isActionAvailable(getActivity(), "com.lanbedor.android.intent.action.RESET_TRADE_PASSWORD")) {
            resetPasswordTextView.setVisibility(View.VISIBLE);
        } else {
            resetPasswordTextView.setVisibility(View.GONE);
        }
        // end init view
        return dialog;
    }

    /**
     * Rules run in their order values: Required (1), then Length 8 to 20 (2), then Regex (3). The
     * regex allows only ASCII letters and digits and rejects values that are all digits or all
     * letters. For example, "abcd1234" passes, "12345678" fails the regex and "abc123" fails the
     * length. All three rules share one message.
     */
    @Regex(order = 3, pattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]*$", message = "支付密码为8–20位字母和数字的组合")
    @Required(order = 1, message = "支付密码为8–20位字母和数字的组合")
    @Length(order = 2, min = 8, max = 20, message = "支付密码为8–20位字母和数字的组合")
    private EditText passwordInput;

    @Override
    public final void onSubmit() {
        // Validator's submit callback. It sends the typed password with the order's account, pay
        // flag, bill list and amount, and with the card's id, channel id and payment type.
        new BankCardRequest(order.loginToken)
                .payWithTradePwd(
                        getActivity(),
                        order.accountId,
                        order.isPay,
                        bankCard.cardId,
                        bankCard.channelId,
                        bankCard.paymentTypeId,
                        String.valueOf(passwordInput.getText()),
                        order.billList,
                        order.amount,
                        new PaymentResponseListener(this)
                );
    }

    @Override
    public final void showError(ValidationError<?> error) {
        // Each failed rule shows up as a toast with that rule's message.
        ToastUtil.show(getActivity(), error.message);
    }
}
