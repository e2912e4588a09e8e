/*
 * Collects the cardholder details for one bank card and hands them on for a bind-code request.
 * Card type, card number, bank id, bank name and the must-bind flag come from the fragment
 * arguments. Creating the view shows the card tip and posts an account lookup, and its
 * AccountInfoCallback prefills the name, ID and phone fields. Credit-type cards also show validity
 * and CVV inputs with help dialogs. Pressing next validates the fields, builds a GetBindCodeReq
 * and calls the listener directly, so the host sets it before the button can be pressed.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.util.TradeConstants;
import com.lanbedor.mobsite.util.WebPageDialog;
import com.lanbedor.pnr.seller.beans.GetBindCodeReq;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.InputValidator;

import java.util.HashMap;
import java.util.Map;

/**
 * 银行卡信息上传 详单View UI
 */
public final class BankCardInfoFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private TextView bankCardTip;
    /**
     * Package-visible, like idEdit and phoneEdit, so AccountInfoCallback can fill them in.
     */
    EditText nameEdit;
    EditText idEdit;
    EditText phoneEdit;

    private EditText validityEdit;
    private EditText cvvEdit;
    private CheckBox agreeCheckBox;

    private Button nextButton;
    private Activity activity = null;
    private String cardType = null;
    private String cardNo = null;
    private String bankId = null;
    private String bankName = null;
    // 是否是必须绑定的
    boolean mustBind = false;

    /**
     * 提交回调
     */
    public BindCodeRequester listener = null;
    /**
     * Built on the first help request and reused after that; HelpDialogDismissListener reads it to
     * dismiss it.
     */
    ConfirmDialog dialog;

    /**
     * Each call rewrites the header, hint and example image on the shared dialog, hiding the
     * header or hint when its text is empty, and then shows the dialog.
     */
    private void showHelpDialog(String title, int imgId, String tips) {
        if (dialog == null) {
            dialog = new ConfirmDialog(activity);
            dialog.hideButtons();
            dialog.setLeftText("我知道了").setLeftTextColor(R.color.new_text_green_color);
    
            dialog.setCancelable(true);
            dialog.getLeftButton().setOnClickListener(new HelpDialogDismissListener(this));
        }
        // 显示带示例图片的帮助提示
        dialog.view.findViewById(R.id.tv_dialog_message).setVisibility(View.GONE);
        dialog.view.findViewById(R.id.ll_pic_container).setVisibility(View.VISIBLE);
        TextView headerView = (TextView) dialog.view.findViewById(R.id.tv_dialog_header_message);
        if (TextUtils.isEmpty(title)) {
            headerView.setVisibility(View.GONE);
        } else {
            headerView.setText(title);
        }
        TextView viceView = (TextView) dialog.view.findViewById(R.id.tv_dialog_vice_message);
        if (TextUtils.isEmpty(tips)) {
            viceView.setVisibility(View.GONE);
        } else {
            viceView.setText(tips);
        }
        ((ImageView) dialog.view.findViewById(R.id.iv_example)).setImageResource(imgId);
        dialog.displayDialog();
    }

    private WebPageDialog agreementView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            cardType = args.getString("ek_cardtype");
            // Defaults to false when the argument is absent, which leaves the agreement checkbox
            // unlinked from the next button.
            mustBind = args.getBoolean("ek_ismustbind", false);
            cardNo = args.getString("cardNO");
            bankId = args.getString("ek_bankid");
            bankName = args.getString("ek_banknm");
        }

        View rootView = inflater.inflate(R.layout.fragment_fillcardinfo, container, false);
        bankCardTip = (TextView) rootView.findViewById(R.id.tv_add_bankcardtip);
        nameEdit = (EditText) rootView.findViewById(R.id.et_username);
        idEdit = (EditText) rootView.findViewById(R.id.et_idno);
        phoneEdit = (EditText) rootView.findViewById(R.id.et_phoneno);
        // 信用卡需要有效期和cvv信息
        if (cardType != null && TradeConstants.typeTwo.toString().equals(cardType)) {
            rootView.findViewById(R.id.rl_validity_info).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.rl_cvv_info).setVisibility(View.VISIBLE);
            validityEdit = (EditText) rootView.findViewById(R.id.et_validity);
            cvvEdit = (EditText) rootView.findViewById(R.id.et_cvv);

            rootView.findViewById(R.id.iv_hel_validity).setOnClickListener(this);
            rootView.findViewById(R.id.iv_hel_cvv).setOnClickListener(this);
        }

        agreeCheckBox = (CheckBox) rootView.findViewById(R.id.cb_agree);
        // Only must-bind cards tie the next button's enabled state to the agreement checkbox.
        if (mustBind) {
            agreeCheckBox.setOnCheckedChangeListener(this);
        }
        rootView.findViewById(R.id.tv_agreement).setOnClickListener(this);

        nextButton = (Button) rootView.findViewById(R.id.btn_next_confirm);
        nextButton.setOnClickListener(this);

        // Example: cardType "1" gives the bank name followed by 储蓄卡 (savings card), any other
        // non-null type gives 信用卡 (credit card), and null gives the bank name and a trailing
        // space.
        bankCardTip.setText(bankName + " " + ((cardType == null) ? "" : (cardType.equals("1") ? "储蓄卡" : "信用卡")));

        // The lookup runs every time the view is created and uses the activity stored in onAttach,
        // which the fragment lifecycle calls before onCreateView.
        ApiClient request = new ApiClient(activity, "dilipay.account.info.get.byId.v2");
        Map<String, String> params = new HashMap<String, String>();
        // The account id comes from the stored user_id preference; isNeedAuthInfo is sent so the
        // reply can carry the auth info that AccountInfoCallback reads.
        params.put("accountId", PrefsUtil.getString("user_id"));
        params.put("isNeedAuthInfo", "true");
        request.showDialog = true;
        request.dismissOnTouchOutside = true;
        request.postSecureForm(params, new AccountInfoCallback(this));
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only reached for must-bind cards, because the listener is registered only then;
        // unchecking the agreement disables next.
        if (isChecked) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_hel_validity) {
            showHelpDialog(getString(R.string.help_validity_title), R.drawable.pic_validity,
                    getString(R.string.help_validity_tip));
        } else if (v.getId() == R.id.iv_hel_cvv) {
            showHelpDialog(getString(R.string.help_cvv_title), R.drawable.pic_cvv,
                    getString(R.string.help_cvv_tip));
        } else if (v.getId() == R.id.btn_next_confirm) {
            // The button is made unclickable to block repeat submits. Every validation failure
            // below restores it, as do the path after the listener call and onResume.
            v.setClickable(false);
            String name = nameEdit.getEditableText().toString();
            if (!StringUtil.isValidName(name)) {
                AppUtils.showLongToast("请输入正确的姓名");
                nextButton.setClickable(true);
                return;
            }
            String idno = idEdit.getEditableText().toString();
            // The ID number is only checked for being non-empty.
            if (TextUtils.isEmpty(idno)) {
                AppUtils.showLongToast(getString(R.string.hit_input_ID));
                nextButton.setClickable(true);
                return;
            }
            String phone = phoneEdit.getEditableText().toString();
            if (!InputValidator.isValidPhone(phone)) {
                AppUtils.showLongToast("请输入正确的手机号码");
                nextButton.setClickable(true);
                return;
            }
            // 获取绑定请求协议
            GetBindCodeReq request = new GetBindCodeReq();
            request.name = name;
            request.idNo = idno;
            request.cardNo = cardNo;
            request.channelId = bankId;
            // Read at submit time, so it reflects the checkbox whether or not the checkbox was
            // wired to the next button.
            request.isQuickPayment = agreeCheckBox.isChecked();
            request.mobile = phone;
            request.type = cardType;
            // 储蓄卡不需要有效期和cvv信息
            if (TradeConstants.typeTwo.toString().equals(cardType)) {
                String validity = validityEdit.getEditableText().toString();
                // Fewer than two characters is rejected because the swap below splits at index 2.
                // For example, "1225" becomes "25" + "12" = "2512", and exactly "12" becomes "" +
                // "12", which is unchanged.
                if (validity.length() < 2) {
                    AppUtils.showLongToast("请输入银行卡的有效期");
                    nextButton.setClickable(true);
                    return;
                }
                String cvv = cvvEdit.getEditableText().toString();
                // Exactly three characters after trimming, so " 123 " passes.
                if (cvv.trim().length() != 3) {
                    AppUtils.showLongToast("请正确输入银行卡背面三位数字");
                    nextButton.setClickable(true);
                    return;
                }
                // 接口需要把有效期的前两位移到末尾
                request.validDate = "" + validity.substring(2) + validity.substring(0, 2);
                request.cvv2 = cvv;
            }
            // The listener gets the request synchronously, and the button is re-enabled right
            // after it returns.
            listener.requestBindCode(request);
            nextButton.setClickable(true);
        } else if (v.getId() == R.id.tv_agreement) {
            if (agreementView == null) {
                agreementView = new WebPageDialog(activity);
            }
            agreementView.showUrl("https://pay.example/pay/bankCard/agree.do#prefix_0");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the next button in case the user left the screen while it was disabled for a
        // submit.
        nextButton.setClickable(true);
    }
}
