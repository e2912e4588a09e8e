/*
 * Shows a bank payment screen. onCreate reads the trade code, order id and total price from the
 * arguments and creates the loading dialog. onCreateView runs after it, so the trade code is
 * already set when it is displayed, and it listens for taps on the image and the send button.
 * Tapping the image opens ImageViewerActivity on a fixed drawable. Tapping send posts a
 * SendTradeCodeReq carrying the stored user mobile and hands the reply to
 * BankPaySendTradeCodeHandler, which works with loadingDialog.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.ImageViewerActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.widget.LoadingDialog;
import com.dradelio.mobsite.getway.domain.protocol.order.SendTradeCodeReq;

public final class BankPayFragment extends BaseStatusFragment implements
        View.OnClickListener {

    /**
     * Package-private so BankPaySendTradeCodeHandler can dismiss it.
     */
    LoadingDialog loadingDialog;

    private ImageView qrImageView;

    private Button sendButton;

    private TextView tradeCodeView;

    private String tradeCode;

    private long orderId;

    private long totalPrice;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_pay, null);
        tradeCodeView = (TextView) view.findViewById(R.id.tv_trade_code);
        tradeCodeView.setText(tradeCode);
        qrImageView = (ImageView) view.findViewById(R.id.iv_dianhui);
        qrImageView.setOnClickListener(this);
        sendButton = (Button) view.findViewById(R.id.btn_send_code);
        sendButton.setOnClickListener(this);
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = LoadingDialog.create(getActivity());
        Bundle arguments = getArguments();
        if (arguments != null) {
            tradeCode = arguments.getString("trade_code");
            // Without arguments, tradeCode stays null and orderId and totalPrice stay 0;
            // Bundle.getLong also gives 0 for a missing key.
            orderId = arguments.getLong("order_id");
            totalPrice = arguments.getLong("total_price");
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_dianhui:
            Intent i = new Intent();
            i.setClass(getActivity(), ImageViewerActivity.class);
            // The viewer receives a drawable resource id rather than image data.
            i.putExtra("key_image_resid", R.drawable.dianhui_bg);
            startActivity(i);
            break;
        case R.id.btn_send_code:
            SendTradeCodeReq req = new SendTradeCodeReq();
            // With an empty or null trade code the tap does nothing: no dialog and no request.
            if (!TextUtils.isEmpty(tradeCode)) {
                req.setTradeCode(tradeCode);
                req.setMobile(PrefsUtil.getString("user_mobile"));
                req.setOrderId(orderId);
                req.setTotalPrice(totalPrice);
                // BankPaySendTradeCodeHandler dismisses this dialog on a 200 reply or on failure.
                loadingDialog.show();
                ApiClient.postJson(getActivity(), "/mobsiteApp/order/sendTradeCode.do",
                        req, new BankPaySendTradeCodeHandler(this));
            }
            break;
        default:
            break;
        }
    }
}
