/*
 * Takes a bank card number, checks it locally by the stored user type and then posts it with the
 * card type and bank id for server verification. Card type and bank come from the fragment
 * arguments, and each resume shows them as a tip. CardNoVerifyCallback restores the confirm button
 * and, on code 200, hands the number to the listener, which the host sets beforehand.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.beans.GetUserInfoRespBean;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.InputValidator;

import java.util.HashMap;
import java.util.Map;

/**
 * 填写卡号详情View UI
 */
public final class FillCardNoFragment extends Fragment implements View.OnClickListener {

    private TextView bankCardTip;
    private EditText cardNoEdit;

    /**
     * Package-visible so CardNoVerifyCallback can re-enable it after the request finishes.
     */
    Button confirmButton;
    /**
     * Created on the first submit that passes validation and reused afterwards.
     */
    private ApiClient request = null;
    private Activity activity = null;
    private String cardType = null;
    /**
     * Start empty, but an argument bundle overwrites them, with null when a key is missing.
     */
    private String bankId = "";
    private String bankName = "";
    /**
     * 前端提交回调卡号
     */
    public CardNoListener listener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            cardType = args.getString("ek_cardtype");
            bankName = args.getString("ek_banknm");
            bankId = args.getString("ek_bankid");
        }
        View rootView = inflater.inflate(R.layout.fragment_fillcardno, container, false);
        bankCardTip = (TextView) rootView.findViewById(R.id.tv_add_bankcardtip);
        cardNoEdit = (EditText) rootView.findViewById(R.id.et_cardno);
        confirmButton = (Button) rootView.findViewById(R.id.btn_addcard_confirm);
        confirmButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The pressed confirm button stays disabled until validation fails here or the callback
        // answers.
        v.setClickable(false);
        String cardNo = cardNoEdit.getEditableText().toString();
        String type = PrefsUtil.getString("user_type");
        // The stored user_type is parsed as an integer. Person accounts use the bank-card
        // validator, company accounts accept 10 to 25 characters inclusive (9 or 26 are rejected),
        // and any other type skips the local checks.
        if (Integer.valueOf(type).equals(GetUserInfoRespBean.USERTYPE_PERSON)) {
            if (!InputValidator.isValidBankCard(cardNo)) {
                AppUtils.showLongToast("请输入正确的银行卡号");
                v.setClickable(true);
                return;
            }
        } else if (Integer.valueOf(type).equals(GetUserInfoRespBean.USERTYPE_COMPANY)) {
            if (TextUtils.isEmpty(cardNo) || cardNo.length() < 10 || cardNo.length() > 25) {
                AppUtils.showLongToast("请输入正确的银行卡号");
                v.setClickable(true);
                return;
            }
        }
        if (request == null) {
            request = new ApiClient(activity, "dilipay.bank.info.get");
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("bankCardNumber", cardNo);
        params.put("type", cardType);
        params.put("channelId", bankId);
        request.showDialog = true;
        request.postSecureForm(params, new CardNoVerifyCallback(this, cardNo));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Same labelling as BankCardInfoFragment: "1" is a savings card and any other non-null
        // type is a credit card.
        bankCardTip.setText(bankName + " " + ((cardType == null) ? "" : (cardType.equals("1") ? "储蓄卡" : "信用卡")));
    }
}
