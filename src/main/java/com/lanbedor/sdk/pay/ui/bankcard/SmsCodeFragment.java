/*
 * Screen that collects the SMS code sent while a new bank card is added, then adds the card and
 * pays in one request. onCreateView wires the views, starts a sixty-second resend countdown and
 * reads the card, bindNo, paymentId and order from the arguments. The submit button runs the
 * validator, and onSubmit sends every card field together with the code, bindNo and paymentId.
 * SubmitResponseListener handles the reply. The package's listener classes read and write its
 * package-private fields, and a successful resend replaces bindNo and paymentId.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.sdk.common.fragment.SubmitButtonFragment;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.validation.ValidationError;
import com.lanbedor.sdk.common.validation.ValidationListener;
import com.lanbedor.sdk.common.validation.FormValidator;
import com.lanbedor.sdk.common.validation.annotation.Length;
import com.lanbedor.sdk.common.validation.annotation.Required;
import com.lanbedor.sdk.pay.PayLayout;
import com.lanbedor.sdk.pay.PayId;
import com.lanbedor.sdk.pay.model.BankCard;
import com.lanbedor.sdk.pay.model.InnerOrder;
import com.lanbedor.sdk.pay.request.BankCardRequest;
import com.lanbedor.sdk.pay.ui.activity.DiliPayActivity;

public class SmsCodeFragment extends SubmitButtonFragment implements ValidationListener {

	/**
	 * Replaced by SendSmsResponseListener after a successful resend, together with paymentId.
	 */
	String bindNo;
	public static final String EXTRA_BIND_NO = SmsCodeFragment.class.getSimpleName()
			+ ".extra.key.bind_no";
	public static final String EXTRA_PAYMENT_ID = SmsCodeFragment.class.getSimpleName()
			+ ".extra.key.payment_id";
	String paymentId;
	public static final String EXTRA_BANK = SmsCodeFragment.class.getSimpleName()
			+ ".extra.key.bank";
	private TextView infoText;
	@Required(order = 1, message = "请输入正确的验证码")
	@Length(min = 2, max = 4, exact = 6, message = "请输入正确的验证码")
	EditText smsCodeInput;
	private Button submitButton;
	FormValidator validator;
	BankCard bankCard;
	Button resendButton;
	/**
	 * Created with the fragment, so one timer object serves the view and is restarted after each
	 * successful resend.
	 */
	CountDownTimer countDownTimer = new SmsResendCountDownTimer(this);
	InnerOrder order;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(PayLayout.fragment_dilipay_sdk_verify_sms_code, container, false);
		smsCodeInput = (EditText) rootView.findViewById(PayId.et_sms_code);
		infoText = (TextView) rootView.findViewById(PayId.tv_info);

		bindKeyListener(smsCodeInput);
		submitButton = (Button) rootView.findViewById(PayId.button_submit);
		resendButton = (Button) rootView.findViewById(PayId.button_resend);
		rootView.findViewById(PayId.button_back).setOnClickListener(new SmsCodeBackClickListener(this));

		
		// Resend is disabled and the countdown started before the click listener is attached, and
		// SmsResendCountDownTimer re-enables it after sixty seconds.
		resendButton.setEnabled(false);
		countDownTimer.start();
		resendButton.setOnClickListener(new SmsResendClickListener(this));

		// Hands the input to SubmitButtonFragment, whose getButton override returns submitButton.
		bindTextView(smsCodeInput);

		validator = new FormValidator(this);
		validator.validationListener = this;

		submitButton.setOnClickListener(new SubmitClickListener(this));

		// The arguments are read after the listeners are set but before the info text, which needs
		// bankCard; a missing card argument fails at the cardMobile lookup just below.
		bankCard = (BankCard) getArguments().getSerializable(SmsCodeFragment.EXTRA_BANK);
		bindNo = getArguments().getString(SmsCodeFragment.EXTRA_BIND_NO);
		paymentId = getArguments().getString(SmsCodeFragment.EXTRA_PAYMENT_ID);
		order = (InnerOrder) getArguments().getSerializable(DiliPayActivity.EXTRA_KEY_INNER_ORDER);
		// cardMobile must have at least four characters, or substring throws. For 12345678901 the
		// message shows 1234****8901.
		infoText.setText(String.format("已向%1$s发送短信，请在输入框中填写短信验证码", bankCard.cardMobile.substring(0, 4) + "****"
				+ bankCard.cardMobile.substring(bankCard.cardMobile.length() - 4)));

		return rootView;
	}

	@Override
	public final void showError(ValidationError<?> error) {
		ToastUtil.show(getActivity(), error.message);
	}

	@Override
	protected final Button getButton() {
		return this.submitButton;
	}

	@Override
	public final void onSubmit() {
		// The card's type is turned into a boolean by comparing it with 1, the same test
		// SmsResendClickListener uses for getSmsCode.
		hideKeyboard();
		final BankCardRequest bankCardRequest = new BankCardRequest(order.loginToken);

		bankCardRequest.addBankCardAndPay(getActivity(), bankCard.cardMobile, bankCard.type == 1,
				order.isPay, bankCard.channelId, order.amount, order.billList, bankCard.paymentTypeId,
				bankCard.name, bankCard.idNumber, bankCard.cardNumber, bankCard.limit, bankCard.cvv, bindNo,
				paymentId, String.valueOf(smsCodeInput.getText()),
				new SubmitResponseListener(this));

	}

	/**
	 * The back key and the back button both lead to hideFragment.
	 */
	@Override
	protected final void handleBack() {
		hideFragment(this);
	}
}
