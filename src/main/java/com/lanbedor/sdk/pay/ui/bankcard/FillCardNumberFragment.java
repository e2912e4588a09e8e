/*
 * Asks for a bank card number for a channel passed in the arguments and sends it for verification.
 * The bank label is the channel name, with a debit or credit suffix chosen by channelTypeFlag. The
 * next button runs the FormValidator, which has this fragment as its listener. Errors appear as
 * toasts, and onSubmit hides the keyboard and calls verifyBankCard. CardBindCallback then uses the
 * reply to pick the next fragment.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.sdk.common.fragment.SubmitButtonFragment;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.validation.FormValidator;
import com.lanbedor.sdk.common.validation.ValidationError;
import com.lanbedor.sdk.common.validation.ValidationListener;
import com.lanbedor.sdk.common.validation.annotation.Length;
import com.lanbedor.sdk.common.validation.annotation.Required;
import com.lanbedor.sdk.pay.PayLayout;
import com.lanbedor.sdk.pay.PayId;
import com.lanbedor.sdk.pay.model.Channel;
import com.lanbedor.sdk.pay.model.InnerOrder;
import com.lanbedor.sdk.pay.request.BankCardRequest;
import com.lanbedor.sdk.pay.ui.activity.DiliPayActivity;

/**
 * The card number must be present and then 10 to 25 characters long; no rule limits which
 * characters it contains.
 */
public class FillCardNumberFragment extends SubmitButtonFragment implements ValidationListener {
    /**
     * Resolves to "FillCardNumberFragment.extra.key.bank"; the Channel is read from it.
     */
    public static final String BANK_EXTRA_KEY = FillCardNumberFragment.class.getSimpleName() + ".extra.key.bank";

    /**
     * 输入卡号
     */
    @Length(order = 2, min = 10, max = 25, message = "请输入正确的银行卡号")
    @Required(order = 1, message = "请输入银行卡号")
    EditText cardNumberInput;

    /**
     * 下一步按钮
     */
    private Button nextButton;

    FormValidator presenter;

    /**
     * 卡号发行银行
     */
    private TextView bankNameView;

    /**
     * Package-private because CardBindCallback reads it to build the BankCard and choose the next
     * fragment.
     */
    Channel channel;

    private InnerOrder order;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(PayLayout.fragment_dilipay_sdk_fill_card_number, container, false);
        // The order must be in the arguments, because onSubmit reads its loginToken.
        order = (InnerOrder) getArguments().getSerializable(DiliPayActivity.EXTRA_KEY_INNER_ORDER);
        cardNumberInput = (EditText) view.findViewById(PayId.et_card_number);
        bindKeyListener(cardNumberInput);
        bankNameView = (TextView) view.findViewById(PayId.tv_bank);
        nextButton = (Button) view.findViewById(PayId.button_next);
        View backButton = view.findViewById(PayId.button_back);
        backButton.setOnClickListener(new FillCardNumberBackClickListener(this));
        bindTextView(cardNumberInput);
        presenter = new FormValidator(this);
        presenter.validationListener = this;
        // The channel is required; a missing one throws on the next line.
        channel = (Channel) getArguments().getSerializable(BANK_EXTRA_KEY);
        String channelName = channel.channelName;
        // Flag "1" gives the name plus two spaces and 储蓄卡, flag "2" adds 信用卡 the same way, and a
        // null or other flag leaves the name unchanged.
        if (channel.channelTypeFlag != null) {
            if (channel.channelTypeFlag.equals("1")) {
                channelName = channelName + "  储蓄卡";
            } else if (channel.channelTypeFlag.equals("2")) {
                channelName = channelName + "  信用卡";
            }
        }
        bankNameView.setText(channelName);
        nextButton.setOnClickListener(new NextClickListener(this));
        return view;
    }

    @Override
    public final void showError(ValidationError<?> error) {
        ToastUtil.show(getActivity(), error.message);
    }

    @Override
    protected final Button getButton() {
        return nextButton;
    }

    /**
     * Hides the keyboard, then sends the typed number with the channel's type flag and id.
     */
    @Override
    public final void onSubmit() {
        hideKeyboard();
        BankCardRequest request = new BankCardRequest(order.loginToken);
        request.verifyBankCard(getActivity(), String.valueOf(cardNumberInput.getText()), channel.channelTypeFlag, channel.channelId, new
                CardBindCallback(this));
    }

    @Override
    protected final void handleBack() {
        showFragment(this);
    }
}
