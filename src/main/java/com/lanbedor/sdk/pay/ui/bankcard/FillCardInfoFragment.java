/*
 * Runs the credit card details form. It reads the chosen card and the order from its arguments,
 * takes the name, ID number, phone, expiry and CVV, and checks them with a FormValidator driven by
 * the field annotations. Small listener classes send clicks back here: next starts validation, the
 * protocol box refreshes the button, and the hint icons open tip dialogs. onCreateView must run
 * before any listener fires, since it sets every field they use.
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
import com.lanbedor.sdk.common.validation.ValidationListener;
import com.lanbedor.sdk.common.validation.ValidationError;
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
 * classDesc:填写信用卡信息的界面
 */
public class FillCardInfoFragment extends SubmitButtonFragment implements ValidationListener {


    /**
     * Argument key under which the caller stores the BankCard; the class-name prefix keeps it
     * apart from other extras.
     */
    public static final String bankExtraKey = FillCardInfoFragment.class.getSimpleName() + ".extra.key.bank";

    /**
     * The order values number the checks across the form from 1 to 15. A name must be present, 2
     * to 50 characters long, and made of Chinese characters with at most one separator (·, • or ●)
     * between two runs.
     */
    @Required(order = 1, message = "请输入姓名")
    @Regex(order = 3, pattern = "^[\\u4e00-\\u9fa5]+[·•●]{0,1}[\\u4e00-\\u9fa5]+$", message = "请输入正确的姓名")
    @Length(order = 2, min = 2, max = 50, message = "请输入正确的姓名")
    EditText nameInput;

    @Required(order = 4, message = "请输入证件号")
    @IdNumberRule(order = 6, message = "请输入正确的证件号")
    EditText idNumberInput;

    /**
     * The phone number must be 11 digits, starting with 1 and an accepted prefix: 13812345678
     * passes, while 12812345678 fails because no branch starts with 2.
     */
    @Required(order = 7, message = "请输入手机号")
    @Length(order = 8, min = 11, max = 11, message = "请输入正确的手机号")
    @Regex(order = 9, pattern = "^1(3[0-9]\\d|47\\d|5[0-35-9]\\d|7[67]\\d|8[0-35-9]\\d|70[059])\\d{7}$", message = "请输入正确的手机号")
    EditText phoneInput;

    /**
     * The CVV must be exactly three digits; its checks are numbered 13 to 15, after the expiry's
     * 10 to 12, even though this field is declared first.
     */
    @Required(order = 13, message = "请输入CVV")
    @Length(order = 14, min = 3, max = 3, message = "请输入正确的CVV")
    @Regex(order = 15, pattern = "^\\d{3}$", message = "请输入正确的CVV")
    EditText cvvInput;

    /**
     * The expiry must be exactly four digits, month then year as the tip dialog explains.
     */
    @Required(order = 10, message = "请输入信用卡有效期")
    @Length(order = 11, min = 4, max = 4, message = "请输入正确的信用卡有效期")
    @Regex(order = 12, pattern = "^\\d{4}$", message = "请输入正确的信用卡有效期")
    EditText limitTimeInput;

    private TextView bankNameView;

    private TextView protocolView;

    private CheckBox protocolCheck;

    private Button nextButton;

    /**
     * Created in onCreateView and called by NextButtonListener.
     */
    FormValidator controller;

    BankCard bankCard;

    private InnerOrder innerOrder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(PayLayout.fragment_dilipay_sdk_fill_credit_card_infomation, container, false);

        //初始化views
        nameInput = (EditText) layoutView.findViewById(PayId.et_name);
        idNumberInput = (EditText) layoutView.findViewById(PayId.et_id_number);
        phoneInput = (EditText) layoutView.findViewById(PayId.et_phone);
        cvvInput = (EditText) layoutView.findViewById(PayId.et_cvv);
        limitTimeInput = (EditText) layoutView.findViewById(PayId.et_limit_time);
        protocolCheck = (CheckBox) layoutView.findViewById(PayId.cb_protocol);
        protocolView = (TextView) layoutView.findViewById(PayId.tv_protocol);
        bankNameView = (TextView) layoutView.findViewById(PayId.tv_bank);
        nextButton = (Button) layoutView.findViewById(PayId.button_next);

        bindKeyListener(nameInput);
        bindKeyListener(idNumberInput);
        bindKeyListener(phoneInput);
        bindKeyListener(cvvInput);
        bindKeyListener(limitTimeInput);

        bindTextView(nameInput);
        bindTextView(idNumberInput);
        bindTextView(phoneInput);
        bindTextView(cvvInput);
        bindTextView(limitTimeInput);

        //支付协议被点击
        protocolView.setOnClickListener(new ProtocolClickListener(this));

        //协议选项被选中
        protocolCheck.setOnCheckedChangeListener(new ProtocolCheckListener(this));

        //返回按钮被点击
        layoutView.findViewById(PayId.button_back).setOnClickListener(new BackButtonListener(this));

        //有效期提示被点击
        layoutView.findViewById(PayId.imv_tip_limit_time).setOnClickListener(new LimitTimeTipListener(this));

        //卡背面三位数提示被点击
        layoutView.findViewById(PayId.imv_tip_cvv).setOnClickListener(new CvvTipListener(this));

        //下一步按钮被点击
        nextButton.setOnClickListener(new NextButtonListener(this));

        //生成表单校验器
        controller = new FormValidator(this);
        controller.validationListener = this;

        // The arguments must hold both the card and the order; without the card, the bankName read
        // below throws.
        bankCard = (BankCard) getArguments().getSerializable(bankExtraKey);

        innerOrder = (InnerOrder) getArguments().getSerializable(DiliPayActivity.EXTRA_KEY_INNER_ORDER);

        bankNameView.setText(bankCard.bankName);
        return layoutView;
    }

    @Override
    public final void showError(ValidationError<?> error) {
        // Each validation error is shown to the user as a toast with its message.
        ToastUtil.show(getActivity(), error.message);
    }

    @Override
    protected final Button getButton() {
        return nextButton;
    }

    /**
     * Sends the form values to request an SMS code. FillCardInfoSmsCodeCallback updates the card (expiry and
     * CVV too, which the SMS page sends again) and opens the SMS page only when the reply code is
     * "200".
     */
    @Override
    public final void onSubmit() {

        // The order's login token goes to the request. Typed values are sent as strings, the
        // channel, payment type and card number come from the card, and the amount and bills come
        // from the order.
        BankCardRequest bankCardRequest = new BankCardRequest(innerOrder.loginToken);

        //接口调用
        bankCardRequest.getSmsCode(getActivity(), String.valueOf(phoneInput.getText()), false, innerOrder.isPay,
                bankCard.channelId, innerOrder.amount, innerOrder.billList,
                bankCard.paymentTypeId, String.valueOf(nameInput.getText()), String.valueOf(idNumberInput.getText()),
                bankCard.cardNumber, String.valueOf(limitTimeInput.getText()), String.valueOf(cvvInput.getText()),
                new FillCardInfoSmsCodeCallback(this));
    }

    @Override
    protected final boolean shouldEnableButton() {
        // Next is allowed only while the protocol box is ticked; ProtocolCheckListener calls
        // refreshButton on each change, so this is read again.
        return protocolCheck.isChecked();
    }

    @Override
    protected final void handleBack() {
        // The back key does the same as the back button.
        showFragment(this);
    }

}
