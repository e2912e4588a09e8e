/*
 * Lets the user withdraw balance to a bank card. onCreate loads the withdrawal card list through
 * requests[0]. showWithdrawInfo picks the current card, keeps the list in cardList and shows
 * balances, and showCardInfo draws the card row and today's limits. The card row opens
 * BankCardsActivity to choose another card (request 25), the add row opens AddBankCardActivity
 * (request 26), and onActivityResult applies the choice or reloads. Confirm checks the amount
 * against fixed and per-card limits, then opens a password dialog, and withdraw sends card id,
 * password and amount through requests[1].
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.BankCardBean;
import com.lanbedor.pnr.seller.beans.BankCardWithLimitResponse;
import com.lanbedor.pnr.seller.beans.BankCardWithLimitation;
import com.lanbedor.pnr.seller.componets.CircularImage;
import com.lanbedor.pnr.seller.componets.InputDialog;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现
 */
public class CashOutIndexActivity extends ThrottledActivity {
    View bankInfoRow, addBankCardRow;
    private TextView bankNameView, cardNumberView, arriveTimeView;
    private CircularImage bankAvatar;

    TextView usedBalanceView, sumBalanceView;
    EditText transMoneyEdit;
    private TextView transLimitView;
    Button confirmButton;
    /**
     * Slot 0 loads the withdrawal list and slot 1 submits withdrawals; each is created on first
     * use and reused after that.
     */
    ApiClient requests[] = new ApiClient[2];
    /**
     * The card shown and used for withdrawals; null until a list with cards arrives or a card is
     * chosen.
     */
    BankCardWithLimitation card;
    /**
     * The last loaded withdrawal list; cardInList searches it, and showWithdrawInfo replaces it on
     * each load that has cards.
     */
    List<BankCardWithLimitation> cardList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashoutindex);
        initHeaderBar(R.layout.activity_cashoutindex);

        this.bankInfoRow = findViewById(R.id.rl_bank_info);
        this.bankAvatar = (CircularImage) findViewById(R.id.iv_bank_avatar);
        this.bankNameView = (TextView) findViewById(R.id.tv_bankname);
        this.cardNumberView = (TextView) findViewById(R.id.tv_cardno);
        this.addBankCardRow = findViewById(R.id.rl_add_bankcard);

        this.arriveTimeView = (TextView) findViewById(R.id.tv_arrivetime);
        this.usedBalanceView = (TextView) findViewById(R.id.tv_usedbalance);
        this.sumBalanceView = (TextView) findViewById(R.id.tv_sum_balance);
        this.transMoneyEdit = (EditText) findViewById(R.id.et_trans_money);
        this.transMoneyEdit.addTextChangedListener(new CashOutAmountWatcher(this));

        this.transLimitView = (TextView) findViewById(R.id.tv_trans_limit);
        this.confirmButton = (Button) findViewById(R.id.btn_cash_confirm);

        loadWithdrawList();
    }

    /**
     * The loaded withdrawal list's entry for a card id, or null when the list is not loaded or
     * does not hold it.
     */
    final BankCardWithLimitation cardInList(String cardId) {
        // A null cardId never matches, because equals on a non-null id is false for null, so the
        // result is null.
        if (cardList != null) {
            for (BankCardWithLimitation limitation : cardList) {
                if (limitation.getCardId() != null && limitation.getCardId().equals(cardId)) {
                    return limitation;
                }
            }
        }
        return null;
    }

    final void showCardInfo() {
        // Expects card to be set; the bank icon is drawn with the app's shared image options.
        ImageLoader.getInstance().displayImage(card.getBankIcon(), this.bankAvatar, BaseApplication.imageOptions);
        this.bankNameView.setText(card.getBankName());
        // A null type shows no label, 1 shows 储蓄卡 and any other value shows 信用卡.
        String cardType =
                card.getType() == null ? "" : card.getType().equals(Integer.valueOf(1)) ? "储蓄卡" : "信用卡";
        // The number goes through maskCardTail before being joined with the type label and holder
        // name.
        this.cardNumberView.setText(AppUtils.maskCardTail(card.getCardNumber()) + " " + cardType + "  " + card.getName());
        this.arriveTimeView.setText(AppUtils.formatWithdrawalTime(card.getReceiveTime()));
        // Limits come from the current card object, taken from the loaded withdrawal list when
        // the picked card is in it.
        this.transLimitView.setText("今日还可提现" + AppUtils.centsToYuan(String.valueOf(card.getLimitBalance())) + "元，今日还可以提取"
                + card.getLimitTimes() + "次");
    }

    /**
     * 显示可提现的银行卡及余额；优先选中默认卡
     */
    static void showWithdrawInfo(CashOutIndexActivity activity, BankCardWithLimitResponse response) {
        // A total above 0 shows the card row and preselects a card: the one picked before when the
        // list holds it, else the first one whose isDefault is "1", else the first in the list. An
        // empty list still hides the add-card row but leaves card and balances unchanged.
        if (response.getTotal() > 0) {
            activity.bankInfoRow.setVisibility(View.VISIBLE);
            activity.addBankCardRow.setVisibility(View.GONE);
            response.getTotalBalance();
            List<BankCardWithLimitation> bankCardList = response.getBankCardList();
            if (bankCardList != null && bankCardList.size() > 0) {
                // The previous card's id is read before card is overwritten, so a card picked
                // earlier stays selected across a reload.
                String pickedId = activity.card == null ? null : activity.card.getCardId();
                activity.cardList = bankCardList;
                activity.card = bankCardList.get(0);
                for (BankCardWithLimitation limitation : bankCardList) {
                    if ("1".equals(limitation.getIsDefault())) {
                        activity.card = limitation;
                        break;
                    }
                }
                // cardInList searches the list just stored in cardList, so the picked id is
                // matched against the new data.
                BankCardWithLimitation picked = activity.cardInList(pickedId);
                if (picked != null) {
                    activity.card = picked;
                }
                activity.showCardInfo();
                // The withdrawable balance fills the used-balance view, and the total balance is
                // shown labelled 总余额.
                activity.usedBalanceView.setText(AppUtils.centsToYuan(String.valueOf(response.getAllowBalance())));
                activity.sumBalanceView.setText("总余额:"
                        + AppUtils.centsToYuan(String.valueOf(response.getTotalBalance())));
            }
        } else {
            // With no cards, the add-card row replaces the card row.
            activity.bankInfoRow.setVisibility(View.GONE);
            activity.addBankCardRow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 提交提现请求
     */
    static void withdraw(CashOutIndexActivity activity, String money, String tradePwd) {
        // The withdrawal client is created once and reused, with a loading dialog shown while it
        // runs.
        if (activity.requests[1] == null) {
            activity.requests[1] = new ApiClient(activity, "dilipay.payment.direct.withdraw");
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("cardId", activity.card.getCardId());
        params.put("tradePwd", tradePwd);
        // The entered yuan text is sent as a cents string from yuanToCents, and
        // TransferResponseHandler also receives the entered text.
        params.put("amount", "" + AppUtils.yuanToCents(money));
        activity.requests[1].showDialog = true;
        activity.requests[1].postSecureForm(params, new TransferResponseHandler(activity, money));
    }

    private void loadWithdrawList() {
        this.requests[0] =
                this.requests[0] == null ? new ApiClient(CashOutIndexActivity.this, "dilipay.payment.withdraw.list")
                        : requests[0];
        // The list request sends no parameters and reuses requests[0], with a dialog the user can
        // dismiss by touching outside it.
        Map<String, String> params = new HashMap<String, String>();
        this.requests[0].showDialog = true;
        this.requests[0].dismissOnTouchOutside = true;
        this.requests[0].postSecureForm(params, new BankCardResponseHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 25 && resultCode == RESULT_OK) {
            // Request 25 comes from BankCardsActivity in choose mode, which returns the picked
            // card under ek_card. The matching entry of the loaded list is used when present; a card
            // added in the chooser is not in it, so its id, icon, bank name, number and receive time
            // are shown and the list is loaded again for the rest of it.
            BankCardBean selectedCard = (BankCardBean) data.getSerializableExtra("ek_card");
            BankCardWithLimitation loaded = cardInList(selectedCard.getCardId());
            if (loaded != null) {
                card = loaded;
                showCardInfo();
                return;
            }
            // When a card already exists, the lines below overwrite that same object, which can be
            // an entry of cardList, until the reload replaces the list. Meanwhile its type, holder
            // name and limits keep the earlier card's values.
            if (card == null) {
                card = new BankCardWithLimitation();
            }
            card.setCardId(selectedCard.getCardId());
            card.setBankIcon(selectedCard.getBankIcon());
            card.setBankName(selectedCard.getBankName());
            card.setCardNumber(selectedCard.getCardNumber());
            card.setReceiveTime(selectedCard.getReceiveTime());
            showCardInfo();
            // The reload reads card's new id as the picked card, so the chosen card stays selected
            // if the new list holds it.
            loadWithdrawList();
        } else if (requestCode == 26 && resultCode == RESULT_OK) {
            // After a card is added, the list is loaded again so the new card can appear.
            loadWithdrawList();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bank_info:
                Intent bankIntent = new Intent(this, BankCardsActivity.class);
                bankIntent.putExtra("ek_busimode", BankCardAction.CHOOSE_BC);
                // The current card id is passed so the chooser can mark it as selected; card must
                // already be set here.
                bankIntent.putExtra("ek_cardid", card.getCardId());
                startActivityForResult(bankIntent, 25);
                break;

            case R.id.rl_add_bankcard:
                Intent intent = new Intent(this, AddBankCardActivity.class);
                // The add-card screen gets ek_isneedretcard, and its result comes back under
                // request 26.
                intent.putExtra("ek_isneedretcard", true);
                startActivityForResult(intent, 26);
                break;

            case R.id.btn_cash_confirm:
                // Without a card, the amount is not checked at all.
                if (card == null) {
                    AppUtils.showLongToast("请先选择一张银行卡");
                    break;
                }
                String money = this.transMoneyEdit.getEditableText().toString();
                try {
                    // An empty or non-numeric amount throws NumberFormatException here, which the
                    // catch turns into the 数据出错 toast.
                    double amount = Double.valueOf(money);
                    if (amount <= 0) {
                        ToastUtil.show(this, "转出金额必须大于0", 2000);
                        break;
                    }
                    // Checks run in order and stop at the first failure: amount above 0, at most
                    // 50000.00, within today's remaining limit, and at least one withdrawal left
                    // today.
                    if (amount > 50000.00) {
                        ToastUtil.show(this, "单笔提现金额不能超过50000.00元", 2000);
                        break;
                    }
                    // The limit is turned into a yuan string and parsed back to double for
                    // comparison; for example, if it converts to 200.00, entering 250 is refused.
                    if (amount > Double.valueOf(AppUtils.centsToYuan(card.getLimitBalance() + ""))) {
                        ToastUtil.show(this, "转出金额超出今日提现限额", 2000);
                        break;
                    }
                    if (card.getLimitTimes() <= 0) {
                        ToastUtil.show(this, "今日提现次数已用完", 2000);
                        break;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ToastUtil.show(this, "数据出错，请稍后重试", 2000);
                    break;
                }

                // Only an amount that passes every check reaches the password dialog, whose
                // message line is hidden, leaving title and hint.
                final InputDialog inputPwd = new InputDialog(this);
                String pwdHint = "请输入您的支付密码";
                inputPwd.setTitle("请输入支付密码").enableCancel().setHint(pwdHint);
                View messageView = inputPwd.view.findViewById(R.id.tv_dialog_message);
                messageView.setVisibility(View.GONE);

                inputPwd.setForgetPwdListener(new GoToSmsResetListener(this, inputPwd));
                String rightTxt = "确认提现";
                // The dialog's cancel slot is labelled 确认提现 and submits through
                // CashOutPasswordListener with the entered amount, while the confirm slot is
                // labelled 取消 and only dismisses.
                inputPwd.setCancelText(rightTxt).getCancelButton()
                        .setOnClickListener(new CashOutPasswordListener(this, inputPwd, money));
                String leftTxt = "取消";
                inputPwd.setConfirmText(leftTxt).getConfirmButton().setOnClickListener(new DismissDialogListener(this, inputPwd));
                inputPwd.displayDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The button is enabled when the amount field already holds text on resume; this method
        // never disables it.
        if (!TextUtils.isEmpty(this.transMoneyEdit.getText().toString())) {
            this.confirmButton.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
