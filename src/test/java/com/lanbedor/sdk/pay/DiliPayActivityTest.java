/*
 * Drives the pay SDK's screens inside WXPayEntryActivity under Robolectric against a local
 * MarketServer, whose payAccounts, payBills and SMS records the tests read back. Each test builds
 * the activity from payIntent. It then steps through the fragments in view_container with
 * waitForScreen, which idles the main looper and polls until a fragment of the expected type has a
 * view. Tests start either with no pay account, so the trade-password screen comes first, or
 * through startWithTradePassword, whose account skips that screen. pay and waitForChannels drive
 * the channel screen; waitForToast and until wait on asynchronous answers.
 */
package com.lanbedor.sdk.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.wxapi.WXPayEntryActivity;
import com.lanbedor.sdk.common.volleyext.RequestManager;
import com.lanbedor.sdk.pay.model.BankCard;
import com.lanbedor.sdk.pay.model.Channel;
import com.lanbedor.sdk.pay.ui.bankcard.BankCardInfoFragment;
import com.lanbedor.sdk.pay.ui.bankcard.BankChooseFragment;
import com.lanbedor.sdk.pay.ui.bankcard.ChannelChooseFragment;
import com.lanbedor.sdk.pay.ui.bankcard.FillCardInfoFragment;
import com.lanbedor.sdk.pay.ui.bankcard.FillCardNumberFragment;
import com.lanbedor.sdk.pay.ui.bankcard.PayDialogFragment;
import com.lanbedor.sdk.pay.ui.bankcard.PayFailedFragment;
import com.lanbedor.sdk.pay.ui.bankcard.SetTradePasswordFragment;
import com.lanbedor.sdk.pay.ui.bankcard.SmsCodeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.MarketServer;

/**
 * The pay screen as PaymentLauncher opens it: first use asks for a trade password, then the
 * channel screen lists the gateway's channels for the amount.
 */
@RunWith(RobolectricTestRunner.class)
public class DiliPayActivityTest {

    private MarketServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
        // the buyer's login token, as user/logins leaves it and PaymentLauncher passes it on
        server.store.byId("users", 1).put("token", "token-1");
        // Clears the static request queue so that one left by an earlier test is not used here.
        RequestManager.queue = null;
    }

    @After
    public void stopServer() {
        AppTestSupport.stopServer(server);
    }

    /** The intent PaymentLauncher.payTrades builds for 15.50 yuan, with the sign the app server adds. */
    private static Intent payIntent() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = new Intent();
        // The component is named as the package plus .wxapi.WXPayEntryActivity, the same class the
        // tests build with this intent.
        intent.setComponent(new ComponentName(pkg, pkg + ".wxapi.WXPayEntryActivity"));
        // The amount is in cents: 1550 is the 15.50 the channel screen shows.
        intent.putExtra("key_pay_amount", "1550");
        intent.putExtra("key_account_id", "1");
        intent.putExtra("key_login_token", "token-1");
        // Trade numbers travel as a string array list; there is one trade here, and a later test
        // swaps in another list to pay a different trade.
        ArrayList<String> tradeNos = new ArrayList<String>();
        tradeNos.add("T1001");
        intent.putStringArrayListExtra("key_tradeNo_list", tradeNos);
        intent.putExtra("key_account_name", "13800000001");
        intent.putExtra("key_app_id", "YOUR_WECHAT_APP_ID");
        intent.putExtra("partnerId", "YOUR_PARTNER_ID");
        // True in every intent these tests build; the expected channel list begins with the
        // BALANCE row.
        intent.putExtra("key_balance_allowed", true);
        intent.putExtra("key_SIGN", "signed");
        return intent;
    }

    private static Fragment waitForScreen(WXPayEntryActivity activity, Class<?> type) throws InterruptedException {
        // Up to 300 rounds of idling the main looper and sleeping 20 ms, about 6 seconds in all.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment f = activity.getSupportFragmentManager().findFragmentById(PayId.view_container);
            // Requires both the right type and a created view, since callers look up views in it
            // at once; a matching fragment whose view is still null keeps the loop going.
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
            Thread.sleep(20);
        }
        // Reaching this point means the screen never showed; the error names the fragment type
        // expected.
        throw new AssertionError("screen not shown: " + type.getSimpleName());
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Stops as soon as the latest toast matches; if none did, the assertion after the loop
        // fails and shows the last toast seen.
        for (int i = 0; i < 300 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void submitPassword(Fragment screen, String password, String confirmation) {
        // Clearing toasts first stops waitForToast from being satisfied by the same message left
        // over from an earlier submission, as when the format toast repeats for three bad
        // passwords.
        ShadowToast.reset();
        ((EditText) screen.getView().findViewById(PayId.et_pwd)).setText(password);
        ((EditText) screen.getView().findViewById(PayId.et_confirm_pwd)).setText(confirmation);
        screen.getView().findViewById(PayId.button_submit).performClick();
    }

    private JSONObject payAccount() {
        // The first payAccounts record whose accountId is 1; this is null while no account exists,
        // which the password-rule test allows for.
        return server.store.first("payAccounts", "accountId", "1");
    }

    @Test
    public void firstPaymentSetsTradePasswordThenShowsChannels() throws Exception {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, payIntent()).setup().get();

        // With no pay account in the store, the first screen is the trade-password one.
        Fragment passwordScreen = waitForScreen(activity, SetTradePasswordFragment.class);
        submitPassword(passwordScreen, "abc12345", "abc12345");

        ChannelChooseFragment channels = (ChannelChooseFragment) waitForScreen(activity, ChannelChooseFragment.class);
        // Read from the store, which confirms that the new password reached the server and not
        // only the screen.
        assertEquals("abc12345", payAccount().getString("tradePwd"));
        assertEquals("15.50", ((TextView) channels.getView().findViewById(PayId.tv_pay_amount)).getText().toString());
        // the foot beside 确认支付 names the amount due under its caption
        TextView due = (TextView) channels.getView().findViewById(PayId.tv_pay_amount_bottom);
        assertEquals("应付金额", AppTestSupport.captionBefore(due));
        assertEquals("15.50", due.getText().toString());
        // Waits until the pay button is enabled, the sign that channels, cards and balance have
        // all loaded, before reading the adapter.
        ListView list = waitForChannels(channels);
        ArrayList<String> names = new ArrayList<String>();
        ArrayList<String> codes = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((Channel) list.getAdapter().getItem(i)).channelName);
            codes.add(((Channel) list.getAdapter().getItem(i)).channelCode);
        }
        assertTrue(names.toString(), names.contains("支付宝"));
        // the SDK's own balance and bank-card rows, the gateway's third-party channels, each once
        assertEquals("[BALANCE, WEIPAY, ALIPAY, UMPAY, RYPAY, QUICK_BANK]", codes.toString());
        assertFalse(activity.isFinishing());
        // 余额支付 (as DiliPayActivity opens it for the balance row) names the amount it asks for
        PayDialogFragment balancePay = new PayDialogFragment();
        Bundle args = new Bundle();
        args.putString("PayDialogFragment.extra_key.amount", "1550");
        args.putString("PayDialogFragment.extra_key.account_name", "13800000001");
        args.putString("PayDialogFragment.extra_key.balance", "2000");
        balancePay.setArguments(args);
        balancePay.show(activity.getSupportFragmentManager(), null);
        // Idling lets the dialog fragment's show transaction run, so getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog balance = ShadowDialog.getLatestDialog();
        assertEquals("支付金额", AppTestSupport.captionBefore(balance.findViewById(PayId.tv_pay_amount)));
    }

    /** Waits until the channel screen has the channels, the cards and the balance (its pay button enables). */
    private static ListView waitForChannels(ChannelChooseFragment channels) throws InterruptedException {
        // Returns after about 6 seconds even if the button never enables; the callers' later
        // assertions then fail instead.
        for (int i = 0; i < 300 && !channels.getView().findViewById(PayId.button_pay).isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return (ListView) channels.getView().findViewById(PayId.list);
    }

    /** Picks the channel row with that code and presses pay. */
    private static void pay(ChannelChooseFragment channels, String code) throws InterruptedException {
        ListView list = waitForChannels(channels);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every row whose code matches is clicked; the channel test shows each code appears
            // once, so one row is picked.
            if (code.equals(((Channel) list.getAdapter().getItem(i)).channelCode)) {
                shadowOf(list).performItemClick(i);
            }
        }
        channels.getView().findViewById(PayId.button_pay).performClick();
    }

    @Test
    public void umpayAnswersUnpaidAndTheBankCardRowListsTheGatewaysBanks() throws Exception {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, payIntent()).setup().get();
        submitPassword(waitForScreen(activity, SetTradePasswordFragment.class), "abc12345", "abc12345");
        // UMPAY leads to the failure screen, which shows the unpaid message.
        pay((ChannelChooseFragment) waitForScreen(activity, ChannelChooseFragment.class), "UMPAY");
        Fragment failed = waitForScreen(activity, PayFailedFragment.class);
        assertTrue(AppTestSupport.hasText(failed.getView(), "支付未完成"));

        // Popping the back stack returns from the failure screen to the channel screen, so the
        // same activity can try the bank-card row.
        activity.getSupportFragmentManager().popBackStack();
        pay((ChannelChooseFragment) waitForScreen(activity, ChannelChooseFragment.class), "QUICK_BANK");
        ListView banks = (ListView) waitForScreen(activity, BankChooseFragment.class).getView().findViewById(PayId.list);
        ArrayList<String> debit = new ArrayList<String>();
        for (int i = 0; i < banks.getAdapter().getCount(); i++) {
            debit.add(((Channel) banks.getAdapter().getItem(i)).channelName);
        }
        // The bank choice lists three debit banks, in the order the gateway gives them.
        assertEquals("[工商银行, 建设银行, 农业银行]", debit.toString());
    }

    @Test
    public void tradePasswordRulesKeepBadPasswordsFromTheServer() throws Exception {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, payIntent()).setup().get();
        Fragment screen = waitForScreen(activity, SetTradePasswordFragment.class);

        // Four rejected inputs in turn: empty, three characters, eight digits with no letter, and
        // a valid password with a different confirmation. The first three get the format toast and
        // the last gets the mismatch toast.
        submitPassword(screen, "", "");
        waitForToast("支付密码为8–20位字母和数字的组合");
        submitPassword(screen, "ab1", "ab1");
        waitForToast("支付密码为8–20位字母和数字的组合");
        submitPassword(screen, "12345678", "12345678");
        waitForToast("支付密码为8–20位字母和数字的组合");
        submitPassword(screen, "abc12345", "abc12346");
        waitForToast("两次输入的交易密码不相同,请重新输入");

        // The conditional avoids dereferencing null when no account was ever created; either way,
        // no tradePwd reached the server.
        assertNull(payAccount() == null ? null : payAccount().getString("tradePwd"));
    }

    /** The pay screen for an account whose trade password is set and that has no card yet. */
    private WXPayEntryActivity startWithTradePassword() {
        // A stored tradePwd makes the activity skip the password screen; a balance of 0 and an
        // empty bankCards array leave no saved card to offer.
        JSONObject account = new JSONObject();
        account.put("accountId", "1");
        account.put("tradePwd", "abc12345");
        account.put("balance", "0");
        account.put("bankCards", new com.alibaba.fastjson.JSONArray());
        server.store.insert("payAccounts", account);
        return Robolectric.buildActivity(WXPayEntryActivity.class, payIntent()).setup().get();
    }

    @Test
    public void aCardBoundAfterItsIdNumberIsCheckedPaysTheNextPaymentUnpaid() throws Exception {
        WXPayEntryActivity activity = startWithTradePassword();
        // Waits for the channel screen, so the activity's start-up screens are done before the
        // card form is swapped in.
        waitForScreen(activity, ChannelChooseFragment.class);

        // As CardBindCallback opens it once the card number of a debit card is verified.
        BankCard card = new BankCard();
        // what ChannelHelper.toBankCard makes of the gateway's debit row of 工商银行
        card.bankName = "工商银行";
        card.channelId = "11";
        card.paymentTypeId = "1";
        // Type 1 marks this card as debit; the credit-card test below expects 2 for a card bound
        // through the credit form.
        card.type = 1;
        card.cardNumber = "6222020200112233445";
        Bundle args = new Bundle();
        args.putSerializable(BankCardInfoFragment.BANK_EXTRA_KEY, card);
        BankCardInfoFragment info = new BankCardInfoFragment();
        info.setArguments(args);
        // onFragmentReplaced swaps the card-number screen for the card info screen, the step taken
        // once a card number is verified.
        activity.onFragmentReplaced(new FillCardNumberFragment(), info);
        Fragment screen = waitForScreen(activity, BankCardInfoFragment.class);

        ((EditText) screen.getView().findViewById(PayId.et_name)).setText("王采购");
        ((EditText) screen.getView().findViewById(PayId.et_phone)).setText("13800000001");
        ((CheckBox) screen.getView().findViewById(PayId.cb_protocol)).setChecked(true);
        ((EditText) screen.getView().findViewById(PayId.et_id_number)).setText("110105194912310021");
        // Clears toasts, so the id-number refusal below has to be a fresh toast.
        ShadowToast.reset();
        screen.getView().findViewById(PayId.button_next).performClick();
        // This id number has the right length and differs from the one accepted next only in its
        // final check character, so the refusal comes from the form's own check.
        waitForToast("请输入正确的证件号");
        // No pendingCard means the refused form sent nothing to the server.
        assertNull(payAccount().get("pendingCard"));

        ((EditText) screen.getView().findViewById(PayId.et_id_number)).setText("11010519491231002X");
        screen.getView().findViewById(PayId.button_next).performClick();
        Fragment sms = waitForScreen(activity, SmsCodeFragment.class);
        // The server's pendingCard holds the id number that passed, showing that the form
        // submitted it.
        assertEquals("11010519491231002X", payAccount().getJSONObject("pendingCard").getString("idNo"));

        // the code sent binds the card; the next payment (of another trade, as the binding's kept
        // T1001's bill) offers it: a wrong password is refused and keeps no bill, the right one ends unpaid
        ((EditText) sms.getView().findViewById(PayId.et_sms_code)).setText(server.store.lastSms("13800000001", 201));
        sms.getView().findViewById(PayId.button_submit).performClick();
        // The binding answers with the unpaid toast, and only then is the card counted in the
        // store.
        assertTrue(AppTestSupport.until(() -> "支付未完成：支付服务不可用".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, payAccount().getJSONArray("bankCards").size());
        ArrayList<String> other = new ArrayList<String>();
        other.add("T1002");
        WXPayEntryActivity next = Robolectric.buildActivity(WXPayEntryActivity.class, payIntent().putStringArrayListExtra("key_tradeNo_list", other)).setup().get();
        ChannelChooseFragment channels = (ChannelChooseFragment) waitForScreen(next, ChannelChooseFragment.class);
        // Counts the account's bills before the two attempts, so each attempt's effect is measured
        // from this baseline.
        int bills = server.store.where("payBills", "accountId", "1").size();
        // The wrong password first, then the right one, each through a fresh press of pay on the
        // card row.
        for (String typed : new String[] {"wrong999", "abc12345"}) {
            pay(channels, "QUICK_BANK");
            // Cleared after pay, so the unpaid toast left from the binding cannot satisfy the wait
            // for the second attempt's identical message.
            ShadowToast.reset();
            // Waits until the latest dialog is showing and is the password dialog, so an earlier
            // dialog is not taken for it.
            assertTrue(AppTestSupport.until(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(PayId.et_pay_pwd) != null));
            Dialog password = ShadowDialog.getLatestDialog();
            ((EditText) password.findViewById(PayId.et_pay_pwd)).setText(typed);
            password.findViewById(PayId.btn_pay).performClick();
            waitForToast(typed.equals("wrong999") ? "支付密码错误" : "支付未完成：支付服务不可用");
            // A wrong password leaves the count at the baseline; the right one adds exactly one
            // bill, even though the payment ends unpaid.
            assertEquals(typed.equals("wrong999") ? bills : bills + 1, server.store.where("payBills", "accountId", "1").size());
        }
    }

    /** Quick pay by a new credit card: its bank picked and an ICBC card's number typed, up to the card's info form. */
    private Fragment creditCardInfo(WXPayEntryActivity activity) throws Exception {
        pay((ChannelChooseFragment) waitForScreen(activity, ChannelChooseFragment.class), "QUICK_BANK");
        Fragment banks = waitForScreen(activity, BankChooseFragment.class);
        // Switching to credit cards before picking row 0 chooses the first credit bank.
        banks.getView().findViewById(PayId.rb_credit_card).performClick();
        shadowOf((ListView) banks.getView().findViewById(PayId.list)).performItemClick(0);
        Fragment number = waitForScreen(activity, FillCardNumberFragment.class);
        ((EditText) number.getView().findViewById(PayId.et_card_number)).setText("6253300012345678");
        // Leads to FillCardInfoFragment, the form with the expiry and CVV fields that the credit
        // test fills.
        number.getView().findViewById(PayId.button_next).performClick();
        return waitForScreen(activity, FillCardInfoFragment.class);
    }

    @Test
    public void aCreditCardIsBoundWithItsExpiryAndCvv() throws Exception {
        WXPayEntryActivity activity = startWithTradePassword();
        Fragment info = creditCardInfo(activity);
        ((EditText) info.getView().findViewById(PayId.et_name)).setText("王采购");
        ((EditText) info.getView().findViewById(PayId.et_id_number)).setText("11010519491231002X");
        ((EditText) info.getView().findViewById(PayId.et_phone)).setText("13800000001");
        ((EditText) info.getView().findViewById(PayId.et_limit_time)).setText("0927");
        ((EditText) info.getView().findViewById(PayId.et_cvv)).setText("123");
        ((CheckBox) info.getView().findViewById(PayId.cb_protocol)).setChecked(true);
        info.getView().findViewById(PayId.button_next).performClick();

        // the SMS page sends the code with the card's expiry and CVV; the card is bound as a credit card
        Fragment sms = waitForScreen(activity, SmsCodeFragment.class);
        ((EditText) sms.getView().findViewById(PayId.et_sms_code)).setText(server.store.lastSms("13800000001", 201));
        sms.getView().findViewById(PayId.button_submit).performClick();
        // Polls the store until the bound card appears, since the binding answers asynchronously.
        assertTrue(AppTestSupport.until(() -> payAccount().getJSONArray("bankCards").size() == 1));
        // Type 2 here, against the 1 set on the debit card above, shows the card was bound as a
        // credit card.
        assertEquals(2, payAccount().getJSONArray("bankCards").getJSONObject(0).getIntValue("type"));
    }

    @Test
    public void theExpiryHelpOfTheCreditCardFormClosesWithItsOk() throws Exception {
        Fragment info = creditCardInfo(startWithTradePassword());

        // The tip icon beside the expiry field opens the help dialog.
        info.getView().findViewById(PayId.imv_tip_limit_time).performClick();
        // Idling lets the dialog show before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.hasText(help.getWindow().getDecorView(), "信用卡有效期说明"));
        help.findViewById(PayId.button_ok).performClick();
        // Idling again lets the dismissal run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(help.isShowing());
    }
}
