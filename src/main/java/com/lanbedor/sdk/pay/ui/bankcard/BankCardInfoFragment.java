/*
 * Collects the cardholder's name, ID number and phone number for a bank card picked earlier, then
 * asks the server for an SMS code. The card comes from the arguments under BANK_EXTRA_KEY and the
 * order under DiliPayActivity.EXTRA_KEY_INNER_ORDER. The next button's enabled state follows the
 * protocol checkbox through shouldEnableButton. A FormValidator with this fragment as its listener
 * shows errors as toasts, and onSubmit sends the request, whose reply goes to SmsCodeCallback.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.sdk.common.fragment.SubmitButtonFragment;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.validation.FormValidator;
import com.lanbedor.sdk.common.validation.ValidationError;
import com.lanbedor.sdk.common.validation.ValidationListener;
import com.lanbedor.sdk.common.validation.annotation.Length;
import com.lanbedor.sdk.common.validation.annotation.Regex;
import com.lanbedor.sdk.common.validation.annotation.Required;
import com.lanbedor.sdk.common.validation.custom.annotation.IdNumberRule;
import com.lanbedor.sdk.pay.PayLayout;
import com.lanbedor.sdk.pay.PayId;
import com.lanbedor.sdk.pay.model.BankCard;
import com.lanbedor.sdk.pay.model.InnerOrder;
import com.lanbedor.sdk.pay.request.BankCardRequest;
import com.lanbedor.sdk.pay.ui.activity.DiliPayActivity;

/**
 * Rules run in annotation order. The name is required, 2 to 50 characters, and Chinese characters
 * with at most one middle dot between two runs. The ID number is required and then checked by
 * IdNumberRule. The phone number is required, exactly 11 characters, and must match a pattern of
 * 1, a listed prefix and seven more digits.
 */
public class BankCardInfoFragment extends SubmitButtonFragment implements ValidationListener {
    /**
     * Resolves to "BankCardInfoFragment.extra.key.bank"; CardBindCallback stores the BankCard
     * under it.
     */
    public static final String BANK_EXTRA_KEY = BankCardInfoFragment.class.getSimpleName() + ".extra.key.bank";

    /**
     * 姓名
     */
    @Required(order = 1, message = "请输入姓名")
    @Length(order = 2, min = 2, max = 50, message = "请输入正确的姓名")
    @Regex(order = 3, pattern = "^[\\u4e00-\\u9fa5]+[·•●]{0,1}[\\u4e00-\\u9fa5]+$", message = "请输入正确的姓名")
    EditText nameInput;

    /**
     * 身份证号
     */
    @Required(order = 4, message = "请输入证件号")
    @IdNumberRule(order = 5, message = "请输入正确的证件号")
    EditText idNumberInput;

    /**
     * 手机号码
     */
    @Required(order = 7, message = "请输入手机号")
    @Length(order = 8, min = 11, max = 11, message = "请输入正确的手机号")
    @Regex(order = 9, pattern = "^1(3[0-9]\\d|47\\d|5[0-35-9]\\d|7[67]\\d|8[0-35-9]\\d|70[059])\\d{7}$", message = "请输入正确的手机号")
    EditText phoneInput;

    /**
     * 开户银行
     */
    private TextView bankNameView;

    /**
     * 下一步按钮
     */
    private Button submitButton;

    /**
     * 签约协议
     */
    private CheckBox protocolCheckBox;

    /**
     * 签约协议内容
     */
    private TextView protocolView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(PayLayout.fragment_dilipay_sdk_fill_bank_card_infomation, container, false);
        nameInput = (EditText) view.findViewById(PayId.et_name);
        idNumberInput = (EditText) view.findViewById(PayId.et_id_number);
        phoneInput = (EditText) view.findViewById(PayId.et_phone);
        bankNameView = (TextView) view.findViewById(PayId.tv_bank);
        submitButton = (Button) view.findViewById(PayId.button_next);
        protocolCheckBox = (CheckBox) view.findViewById(PayId.cb_protocol);
        protocolView = (TextView) view.findViewById(PayId.tv_protocol);
        bindKeyListener(nameInput);
        bindKeyListener(idNumberInput);
        bindKeyListener(phoneInput);
        bindTextView(nameInput);
        bindTextView(idNumberInput);
        bindTextView(phoneInput);

        // A protocol click swaps in ProtocolFragment; the checkbox listener and the back and next
        // listeners are each bound to this fragment.
        protocolView.setOnClickListener(new BankCardProtocolClickListener(this));
        protocolCheckBox.setOnCheckedChangeListener(new BankCardProtocolCheckListener(this));
        view.findViewById(PayId.button_back).setOnClickListener(new BackClickListener(this));
        submitButton.setOnClickListener(new NextCardClickListener(this));

        presenter = new FormValidator(this);
        presenter.validationListener = this;

        // The arguments must carry a BankCard; without one, the setText below throws.
        card = (BankCard) getArguments().getSerializable(BANK_EXTRA_KEY);
        order = (InnerOrder) getArguments().getSerializable(DiliPayActivity.EXTRA_KEY_INNER_ORDER);
        bankNameView.setText(card.bankName);
        return view;
    }

    FormValidator presenter;

    private InnerOrder order;

    BankCard card;

    @Override
    public final void showError(ValidationError<?> error) {
        ToastUtil.show(getActivity(), error.message);
    }

    @Override
    protected final Button getButton() {
        return submitButton;
    }

    /**
     * Only the protocol checkbox decides this; the inputs are checked by the validator.
     */
    @Override
    protected final boolean shouldEnableButton() {
        return protocolCheckBox.isChecked();
    }

    /**
     * Reads loginToken, isPay, amount and billList from order, so the order must be in the
     * arguments. Also sends the card's channel, payment type and number, the three typed fields
     * and two null values.
     */
    @Override
    public final void onSubmit() {
        BankCardRequest request = new BankCardRequest(order.loginToken);
        request.getSmsCode(getActivity(), String.valueOf(phoneInput.getText()), true, order.isPay, card.channelId, order.amount,
                           order.billList, card.paymentTypeId, String.valueOf(nameInput.getText()), String.valueOf(idNumberInput.getText
                        ()), card.cardNumber, null, null, new SmsCodeCallback(this));
    }

    /**
     * The back key makes the same showFragment call with this fragment.
     */
    @Override
    protected final void handleBack() {
        showFragment(this);
    }
}
