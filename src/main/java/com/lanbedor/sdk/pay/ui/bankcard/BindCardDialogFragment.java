/*
 * Dialog that collects the SMS code for an already-known bank card and confirms the payment with
 * it. onCreateDialog reads the order, card, bindNo and paymentId from the arguments, wires the
 * buttons and starts a sixty-second resend countdown. The pay button runs the validator, and
 * onSubmit sends the typed code together with the current bindNo and paymentId. The listener
 * classes in this package read and write its package-private fields. A successful resend replaces
 * bindNo and paymentId, so the next submit uses the new pair.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.lanbedor.sdk.common.fragment.BaseDialogFragment;
import com.lanbedor.sdk.common.ui.helper.ButtonStateHelper;
import com.lanbedor.sdk.common.validation.ValidationError;
import com.lanbedor.sdk.common.validation.ValidationListener;
import com.lanbedor.sdk.common.validation.FormValidator;
import com.lanbedor.sdk.common.validation.annotation.Length;
import com.lanbedor.sdk.common.validation.annotation.Required;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.pay.PayLayout;
import com.lanbedor.sdk.pay.PayId;
import com.lanbedor.sdk.pay.StyleRes;
import com.lanbedor.sdk.pay.model.BankCard;
import com.lanbedor.sdk.pay.model.InnerOrder;
import com.lanbedor.sdk.pay.request.BankCardRequest;
import com.lanbedor.sdk.pay.ui.activity.DiliPayActivity;

public class BindCardDialogFragment extends BaseDialogFragment implements ValidationListener {

	public static final String EXTRA_PAYMENT_ID = BindCardDialogFragment.class.getSimpleName()
			+ ".extra.key.payment_id";
	public static final String EXTRA_BIND_NO = BindCardDialogFragment.class.getSimpleName()
			+ ".extra.key.bind_no";
	public static final String EXTRA_BANK_CARD = BindCardDialogFragment.class.getSimpleName()
			+ ".extra.key.bank_card";

	InnerOrder order;
	BankCard bankCard;
	String bindNo;
	String paymentId;
	
    /**
     * Set by BindCardResponseListener on a non-200 reply, and cleared to null each time the dialog
     * is built.
     */
    public String errorMessage;
    public String errorCode;
	Button resendButton;
	/**
	 * Annotations that describe the rules for the code input; their message text is what showError
	 * toasts.
	 */
	@Required(order = 1, message = "请输入正确的验证码")
	@Length(min = 2, max = 4, exact = 6, message = "请输入正确的验证码")
	EditText passwordInput;
	private Button cancelButton;
	Button payButton;

	/**
	 * Created with the fragment, not with the dialog, so the same timer object is restarted after
	 * each successful resend.
	 */
	CountDownTimer countDownTimer = new ResendCountDownTimer(this);
	private ButtonStateHelper inputController;
	FormValidator validator;

	@Override
	public final void showError(ValidationError<?> error) {
		ToastUtil.show(getActivity(), error.message);
	}

	@Override
	public final void onSubmit() {

		// A new request is built on every submit from the order's login token, and its reply
		// arrives in BindCardResponseListener.
		final BankCardRequest bankCardRequest = new BankCardRequest(order.loginToken);
		bankCardRequest.confirmSmsCode(
				getActivity(), 
				order.accountId, 
				order.isPay, 
				bankCard.cardId, 
				bankCard.channelId, 
				bankCard.paymentTypeId, 
				order.billList, 
				order.amount, 
				String.valueOf(passwordInput.getText()), 
				paymentId, 
				bindNo, 
				new BindCardResponseListener(this)
				);

	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		final Dialog dialog = new Dialog(getActivity(), StyleRes.TranslucentNoTitleDialog);
		// Resetting here keeps a failure message from an earlier dialog from carrying over into a
		// rebuilt one.
		errorMessage = null;
		validator = new FormValidator(this);
		validator.validationListener = this;

		inputController = new ButtonStateHelper();
		inputController.listener = new BindCardPayButtonStateListener(this);

		// With cancel turned off, back presses and outside touches no longer cancel the dialog, so
		// back handling is left to isBackBlocked.
		dialog.setCancelable(false);
		dialog.setOnCancelListener(new BindCardDialogCancelListener(this));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(PayLayout.fragment_dilipay_sdk_verify_sms_code_dialog);
		cancelButton = (Button) dialog.findViewById(PayId.btn_cancel);
		payButton = (Button) dialog.findViewById(PayId.btn_pay);
		passwordInput = (EditText) dialog.findViewById(PayId.et_pay_pwd);
		resendButton = (Button) dialog.findViewById(PayId.button_resend);
		// The arguments must already hold the order and the card. If either is missing, onSubmit
		// or a resend fails with a NullPointerException when it reads their fields.
		order = (InnerOrder) getArguments().getSerializable(DiliPayActivity.EXTRA_KEY_INNER_ORDER);
		bankCard = (BankCard) getArguments().getSerializable(BindCardDialogFragment.EXTRA_BANK_CARD);
		bindNo = getArguments().getString(BindCardDialogFragment.EXTRA_BIND_NO);
		paymentId = getArguments().getString(BindCardDialogFragment.EXTRA_PAYMENT_ID);
		// refresh is left until both the input and the pay-button callback are attached.
		inputController.bind(passwordInput);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		payButton.setOnClickListener(new PayClickListener(this));

		inputController.refresh();
		resendButton.setOnClickListener(new ResendClickListener(this));
		// Resend stays disabled while the countdown runs, and ResendCountDownTimer re-enables it
		// in onFinish.
		resendButton.setEnabled(false);
		countDownTimer.start();

		return dialog;
	}

	/**
	 * Returns true for every back press, after hiding the keyboard.
	 */
	@Override
	protected final boolean isBackBlocked() {
		hideKeyboard();
		return true;
	}

}
