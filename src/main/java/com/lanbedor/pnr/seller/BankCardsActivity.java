/*
 * Lists the user's bank cards in one of two modes taken from the ek_busimode extra. In DELETE_BC
 * mode a long press asks whether to delete a card, and the deletion goes through requests[1]. In
 * any other mode a tap on a usable card returns it to the caller and finishes. onResume reloads
 * every time the screen shows: from the withdrawal list in CHOOSE_BC mode and from the bank card
 * list otherwise. showBankCards copies each result into cards, a list the adapter shares.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.adapter.BankCardAdapter;
import com.lanbedor.pnr.seller.beans.BankCardBean;
import com.lanbedor.pnr.seller.beans.BankCardResponse;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankCardsActivity extends ThrottledActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {
    ListView cardListView;
    BankCardAdapter cardAdapter;

    List<BankCardBean> cards = null;
    ApiClient[] requests = new ApiClient[2];

    /**
     * Replaced by the ek_busimode extra; when the intent lacks it this becomes null, which gets
     * the choose title and tap handling in onCreate but the bank card list in loadCards.
     */
    private BankCardAction mode = BankCardAction.DELETE_BC;
    private String cardId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcards);
        initHeaderBar(R.layout.activity_bankcards);

        Intent intent = this.getIntent();
        if (intent != null) {
            this.mode = (BankCardAction) intent.getSerializableExtra("ek_busimode");
            this.cardId = intent.getStringExtra("ek_cardid");
        }
        this.cardAdapter = new BankCardAdapter(this);
        // The card id passed in is handed to the adapter as the selected card.
        this.cardAdapter.selectedCardId = this.cardId;

        this.cardListView = (ListView) findViewById(R.id.lv_cards);
        if (this.mode == BankCardAction.DELETE_BC) {
            this.headerBar.setTitle("我的银行卡");
            this.cardListView.setOnItemLongClickListener(this);
        } else {
            this.headerBar.setTitle("选择银行卡");
            this.cardListView.setOnItemClickListener(this);
        }
        this.cardListView.setAdapter(cardAdapter);
    }

    static void reloadBankCardList(BankCardsActivity activity) {
        activity.loadBankCardList(true);
    }

    /**
     * 显示加载到的银行卡列表，无数据时显示空白页
     */
    static void showBankCards(BankCardsActivity activity, BankCardResponse response) {
        // A null response shows the network error view, whose retry listener wraps a fresh
        // BankCardLoadCallback.
        if (response == null) {
            activity.setNeterror(new BankCardRetryListener(new BankCardLoadCallback(activity)));
        } else {
            // The first list received is kept as cards itself, and later responses clear and
            // refill that same list, which the adapter is also given. A null list in a later
            // response leaves cards empty; a null first list leaves cards null, so the next
            // response is kept directly again.
            if (activity.cards == null) {
                activity.cards = response.getBankCardList();
            } else {
                activity.cards.clear();
                if (response.getBankCardList() != null) {
                    activity.cards.addAll(response.getBankCardList());
                }
            }
            // A null or empty list shows the blank page with the add-card tip instead of the list.
            if (activity.cards != null && activity.cards.size() != 0) {
                if (activity.mBlankV != null) {
                    activity.mBlankV.setVisibility(View.GONE);
                }
                // Makes the list visible again after an earlier error or blank page hid it.
                activity.cardListView.setVisibility(View.VISIBLE);
                BankCardAdapter adapter = activity.cardAdapter;
                adapter.cards = activity.cards;
                adapter.notifyDataSetChanged();
            } else {
                activity.setBlankData();
            }
        }
    }

    /**
     * 删除银行卡
     */
    static void deleteBankCard(BankCardsActivity activity, String cardId) {
        // The delete client is created once and reused, and a loading dialog shows while the
        // request runs.
        if (activity.requests[1] == null) {
            activity.requests[1] = new ApiClient(activity, "dilipay.payment.direct.delete");
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("cardId", cardId);
        activity.requests[1].showDialog = true;
        activity.requests[1].postSecureForm(params, new BankCardDeleteCallback(activity));
    }

    static void reloadWithdrawList(BankCardsActivity activity) {
        activity.loadWithdrawList(true);
    }

    /**
     * 获取银行卡列表
     * 
     * @param showDialog 是否显示加载框
     */
    final void loadCards(boolean showDialog) {
        // Only CHOOSE_BC loads the withdrawal list; every other mode, null included, loads the
        // bank card list.
        if (this.mode == BankCardAction.CHOOSE_BC) {
            loadWithdrawList(showDialog);
        } else {
            loadBankCardList(showDialog);
        }
    }

    /**
     * 获取银行卡列表
     * 
     * @param showDialog 是否显示加载框
     */
    final void loadBankCardList(boolean showDialog) {
        // The list client in requests[0] is reused across loads, and every request sends bizType
        // 4.
        this.requests[0] = this.requests[0] == null ? new ApiClient(this, "dilipay.bank.list.get") : requests[0];
        Map<String, String> params = new HashMap<String, String>();
        params.put("bizType", "4");
        this.requests[0].showDialog = showDialog;
        this.requests[0].dismissOnTouchOutside = true;
        this.requests[0].postSecureForm(params, new BankCardLoadCallback(this));
    }

    final void loadWithdrawList(boolean showDialog) {
        // A new client is built for each call and not kept in requests; it sends an empty
        // parameter map, and results go to BankCardListCallback rather than BankCardLoadCallback.
        ApiClient client = new ApiClient(this, "dilipay.payment.withdraw.list");
        Map<String, String> params = new HashMap<String, String>();
        client.showDialog = showDialog;
        client.dismissOnTouchOutside = true;
        client.postSecureForm(params, new BankCardListCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the user returns to
        // this screen, for example from the add-card screen.
        loadCards(true);
    }

    @Override
    public void setNeterror(View.OnClickListener listener) {
        super.setNeterror(listener);
        // The list is hidden behind the error view until showBankCards receives cards.
        this.cardListView.setVisibility(View.GONE);
    }

    @Override
    protected void setBlankData() {
        super.setBlankData();
        this.cardListView.setVisibility(View.GONE);
        TextView tipsView = (TextView) findViewById(R.id.tv_blank_tip);
        tipsView.setText("亲，还没有银行卡，请添加银行卡");
    }

    @Override
    public void onHeaderRightClicked() {
        super.onHeaderRightClicked();
        Intent intent = new Intent(BankCardsActivity.this, AddBankCardActivity.class);
        // Only delete mode passes ek_ismustbind to the add-card screen.
        if (this.mode == BankCardAction.DELETE_BC) {
            intent.putExtra("ek_ismustbind", true);
        }
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The card is looked up by the row id, not by position; a card whose usable value is 2 is
        // ignored, and any other is returned under ek_card with RESULT_OK.
        BankCardBean card = cards.get((int) id);
        if (card.getUsable() != 2) {
            Intent intent = new Intent(this, CashOutIndexActivity.class);
            intent.putExtra("ek_card", card);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Only rows with a non-negative id get the delete dialog, whose left button runs
        // BankCardDeleteClickListener with that id.
        if (id >= 0) {
            ConfirmDialog dialog = new ConfirmDialog(BankCardsActivity.this);
            dialog.setCancelable(true).setMessage("确认要删除选中银行卡？").setLeftText("删除")
                    .setRightText("取消").getLeftButton().setOnClickListener(new BankCardDeleteClickListener(this, id, dialog));
            dialog.getRightButton().setOnClickListener(new BankCardDismissListener(this, dialog));
            dialog.displayDialog();
        }
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
