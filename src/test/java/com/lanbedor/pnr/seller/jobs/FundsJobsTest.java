/*
 * Walks the seller's funds screens against the test server's pay gateway. Before each test, user 2
 * is signed in and a pay account is stored with a balance, a pay password and one bank card. Tests
 * drive the funds home, cash-out, card chooser, add-card form and pay-password screens. They check
 * both the text shown and the records the gateway keeps. Where one screen starts another, the
 * started intent is taken from the first screen and the second screen is built from it; any result
 * is handed back with receiveResult. The last test in the file checks that a changed password
 * reached the server by reading the stored account fields.
 */
package com.lanbedor.pnr.seller.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.MainActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.AddBankCardActivity;
import com.lanbedor.pnr.seller.BankCardAction;
import com.lanbedor.pnr.seller.BankCardsActivity;
import com.lanbedor.pnr.seller.CashOutIndexActivity;
import com.lanbedor.pnr.seller.CashPwdManageActivity;
import com.lanbedor.pnr.seller.CashPwdResetActivity;
import com.lanbedor.pnr.seller.CashPwdResetCertificateActivity;
import com.lanbedor.pnr.seller.CashPwdResetSMSActivity;
import com.lanbedor.pnr.seller.CashoutBillDetailActivity;
import com.lanbedor.pnr.seller.ChargeActivity;
import com.lanbedor.pnr.seller.ChooseBankActivity;
import com.lanbedor.pnr.seller.FundIndexActivity;
import com.lanbedor.pnr.seller.PaySettingActivity;
import com.lanbedor.pnr.seller.TradeBillDetailActivity;
import com.lanbedor.pnr.seller.TransForbiddenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * The fruit seller's (user 2) funds: the balance and cards the pay gateway holds, a cash-out it
 * refuses and lists, and the pay password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FundsJobsTest extends SellerJobs {

	/**
	 * This is the account object placed in the store; the tests read and change it directly and
	 * expect the server's edits to show on it.
	 */
	private JSONObject account;

	@Before
	public void start() throws Exception {
		signIn(2);
		// The account id "2" matches the signed-in user, so the funds screens find this account.
		account = new JSONObject();
		account.put("accountId", "2");
		// The balance is kept in cents as a string: 123456 is shown as 1234.56元, and a cash-out of
		// 2000 yuan is over it.
		account.put("balance", "123456");
		account.put("tradePwd", "abc12345");
		JSONObject card = new JSONObject();
		card.put("cardId", "c1");
		card.put("bankName", "农业银行");
		// The funds screens show only the last four digits, for example as 尾号5678 in the cash-out
		// records.
		card.put("cardNumber", "5678");
		card.put("name", "李果");
		card.put("type", 1);
		card.put("limitBalance", 5000000);
		card.put("receiveTime", "24");
		// Three cash-outs remain today on this card; the card-limits test sets this to 0 on the
		// first card so that only a second card allows cash-out.
		card.put("limitTimes", 3);
		card.put("isQuickPayment", "1");
		JSONArray cards = new JSONArray();
		cards.add(card);
		account.put("bankCards", cards);
		// The inserted object is the one kept in the field above, so later assertions on it see
		// the server's changes.
		server.store.insert("payAccounts", account);
	}

	@After
	public void forget() {
		// Resets the preference keys the tests set, putting back the default that the pay password
		// still needs setting up.
		PrefsUtil.putString("skip_type", "");
		PrefsUtil.putString("user_type", "");
		PrefsUtil.putString("user_mobile", "");
		PrefsUtil.putBoolean("key_isneedinit_paypasswd", true);
	}

	private static <T extends Activity> T start(Class<T> screen) {
		// Builds the screen with a bare intent and runs it through its lifecycle to the resumed
		// state.
		return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
	}

	@Test
	public void chargeNamesTheAccountItTopsUp() throws Exception {
		// As the funds home's charge button opens it once the pay password is checked.
		Activity charge = start(ChargeActivity.class);
		// The account name sits in the same parent view as its caption, so they form one row.
		assertSame(charge.findViewById(R.id.tv_user_name).getParent(), find(charge.getWindow().getDecorView(), "充值账户：").getParent());
	}

	@Test
	public void fundsHomeShowsTheBalance() throws Exception {
		// As UserCenterFragment's funds menu opens it.
		Activity activity = start(FundIndexActivity.class);
		TextView balance = (TextView) activity.findViewById(R.id.tv_balance);
		// Waits for the balance reply: 123456 cents shown as 1234.56元.
		assertTrue(until(() -> balance.getText().toString().equals("1234.56元")));
		// the bill tabs stand just above the list they switch
		ViewGroup page = (ViewGroup) activity.findViewById(R.id.fl_lvcontainer).getParent();
		// The tabs must be the child just before the list container in the same parent.
		assertEquals(page.indexOfChild(activity.findViewById(R.id.fl_lvcontainer)) - 1, page.indexOfChild(activity.findViewById(R.id.rg_billtype)));
	}

	@Test
	public void paySettingsNameTheVerificationStateAfterItsRow() throws Exception {
		// As the funds home's 设置 opens it.
		Activity settings = start(PaySettingActivity.class);
		TextView state = (TextView) settings.findViewById(R.id.tv_auth_state);
		// The state text fills in only after the server's reply, so the test waits until it is
		// non-empty.
		assertTrue(until(() -> state.length() > 0));
		ViewGroup page = (ViewGroup) state.getParent();
		// The state view is the next sibling after the verification row.
		assertEquals(page.indexOfChild(settings.findViewById(R.id.rl_auth)) + 1, page.indexOfChild(state));
	}

	@Test
	public void cashOutFromTheFundsHomeIsRefusedAndListedAsFailed() throws Exception {
		// The seller centre (the Me tab in seller mode) learns that the account has a pay password.
		PrefsUtil.putString("skip_type", "sell_goods");
		// Opening the main screen in seller mode makes it ask the gateway about the pay password;
		// the next line waits for the stored flag to drop.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(until(() -> !PrefsUtil.getBooleanOrDefault("key_isneedinit_paypasswd", true)));
		// As its funds menu opens it; cash-out checks the verification, then the pay password.
		FundIndexActivity funds = start(FundIndexActivity.class);
		// The card count comes from the single card in the fixture.
		assertTrue(shows(funds.getWindow().getDecorView(), "1张"));
		funds.findViewById(R.id.btn_cashout).performClick();
		Activity activity = next(funds, CashOutIndexActivity.class);
		assertTrue(shows(activity.getWindow().getDecorView(), "农业银行"));
		// the cash-out balance stands under its caption
		assertEquals("可提现余额(元)：", AppTestSupport.captionBefore(activity.findViewById(R.id.tv_usedbalance)));
		// the card chooser marks the card in use, and flags it for quick payment
		activity.findViewById(R.id.rl_bank_info).performClick();
		// Tapping the card row leads to the chooser, which is checked for its marks on the card in
		// use.
		Activity chooser = next(activity, BankCardsActivity.class);
		assertTrue(shows(chooser.getWindow().getDecorView(), "农业银行"));
		View row = find(chooser.getWindow().getDecorView(), "农业银行");
		ImageView check = (ImageView) row.findViewById(R.id.iv_checkflag);
		assertTrue(check.getVisibility() == View.VISIBLE && check.getDrawable() != null);
		assertEquals("快捷", ((TextView) row.findViewById(R.id.tv_quickpay_flag)).getText().toString());
		((EditText) activity.findViewById(R.id.et_trans_money)).setText("100");
		activity.findViewById(R.id.btn_cash_confirm).performClick();
		// The confirm tap opens the pay-password dialog, read as the latest dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		// the pay password is typed masked
		assertTrue(((EditText) dialog.findViewById(R.id.et_input)).getTransformationMethod() instanceof PasswordTransformationMethod);
		((EditText) dialog.findViewById(R.id.et_input)).setText("abc12345");
		// This dialog button submits the typed password.
		dialog.findViewById(R.id.btn_dialog_cancel).performClick();

		assertTrue(until(activity::isFinishing));
		// The gateway refuses the cash-out; the screen closes with the reason as a toast and
		// starts no other screen.
		assertEquals("支付未完成：支付服务不可用", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// The refused cash-out leaves the stored balance unchanged.
		assertEquals("123456", account.getString("balance"));
		// The cash-out records list the attempt; its row opens the record.
		funds.findViewById(R.id.rb_type_cashout).performClick();
		// The record row names the bank and the card's last four digits from the fixture.
		assertTrue(shows(funds.getWindow().getDecorView(), "农业银行(尾号5678)"));
		find(funds.getWindow().getDecorView(), "农业银行(尾号5678)").performClick();
		Activity record = next(funds, CashoutBillDetailActivity.class);
		assertTrue(shows(record.getWindow().getDecorView(), "失败"));
		// A wrong pay password is refused and leaves no record, as is an amount over the balance (1234.56).
		for (String[] typed : new String[][] {{"100", "wrong999", "支付密码错误"}, {"2000", "abc12345", "可提现余额不足"}}) {
			// Each pass builds a fresh cash-out screen, since the previous one finished after its
			// refusal.
			CashOutIndexActivity again = start(CashOutIndexActivity.class);
			assertTrue(shows(again.getWindow().getDecorView(), "农业银行"));
			((EditText) again.findViewById(R.id.et_trans_money)).setText(typed[0]);
			again.findViewById(R.id.btn_cash_confirm).performClick();
			dialog = ShadowDialog.getLatestDialog();
			((EditText) dialog.findViewById(R.id.et_input)).setText(typed[1]);
			dialog.findViewById(R.id.btn_dialog_cancel).performClick();
			assertTrue(until(again::isFinishing));
			assertEquals(typed[2], ShadowToast.getTextOfLatestToast());
			// Only the first refused attempt left a withdrawal record, so the count stays at 1
			// after each of these two refusals.
			assertEquals(1, server.store.where("payWithdrawals", "accountId", "2").size());
		}
	}

	@Test
	public void aCardPickedForCashOutBringsItsOwnLimits() throws Exception {
		// The first card has no cash-out left today; a second one, of another bank, has.
		JSONObject first = account.getJSONArray("bankCards").getJSONObject(0);
		// A count of 0 means the first card has no cash-out left today.
		first.put("limitTimes", 0);
		// The clone keeps the first card's other fields, so only id, bank, number and count
		// differ.
		JSONObject second = (JSONObject) first.clone();
		second.put("cardId", "c2");
		second.put("bankName", "工商银行");
		second.put("cardNumber", "4321");
		second.put("limitTimes", 3);
		account.getJSONArray("bankCards").add(second);
		CashOutIndexActivity activity = start(CashOutIndexActivity.class);
		assertTrue(shows(activity.getWindow().getDecorView(), "农业银行"));
		// the card row opens the card chooser, whose row of the second card picks it
		activity.findViewById(R.id.rl_bank_info).performClick();
		// The chooser is not started for real, so the recorded intent is taken and the chooser is
		// built from it.
		Intent asked = AppTestSupport.started(activity, BankCardsActivity.class);
		BankCardsActivity chooser = Robolectric.buildActivity(BankCardsActivity.class, asked).setup().get();
		assertTrue(shows(chooser.getWindow().getDecorView(), "工商银行"));
		ListView rows = (ListView) chooser.findViewById(R.id.lv_cards);
		// The chooser's list has no header row, so position 1 is the second card.
		rows.performItemClick(null, 1, 1);
		// The chooser's result intent is passed back to the cash-out screen as if the chooser had
		// returned.
		shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
		// The count shown is the picked card's own 3, not the first card's 0.
		assertTrue(shows(activity.getWindow().getDecorView(), "今日还可以提取3次"));
		((EditText) activity.findViewById(R.id.et_trans_money)).setText("100");
		activity.findViewById(R.id.btn_cash_confirm).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_input)).setText("abc12345");
		dialog.findViewById(R.id.btn_dialog_cancel).performClick();
		assertTrue(until(activity::isFinishing));
		// The withdrawal record names the second card's bank, proving the pick reached the
		// request.
		assertEquals("工商银行", server.store.where("payWithdrawals", "accountId", "2").get(0).getString("channelName"));
	}

	@Test
	public void anAccountBarredFromTradingIsShownTheServiceHotline() throws Exception {
		// As FundPayPasswdCheckHandler opens it when the privilege check refuses a charge or cash-out.
		Activity forbidden = start(TransForbiddenActivity.class);
		// The hotline number is shown on the screen, and tapping it asks in a dialog whether to
		// call.
		assertTrue(shows(forbidden.getWindow().getDecorView(), "400-000-0000"));
		forbidden.findViewById(R.id.tv_help_tel).performClick();
		assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定拨打该电话吗？"));
	}

	@Test
	public void theCardChoosersRetryAsksForTheCashOutCardsAgain() throws Exception {
		// the gateway is down; the services the chooser asks it for are seen on the way
		List<String> asked = new ArrayList<String>();
		// Port 0 gives a free local port; each request's query is recorded and answered with
		// status 500 and no body.
		HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		down.createContext("/", ex -> {
			asked.add(ex.getRequestURI().getQuery());
			ex.sendResponseHeaders(500, -1);
			ex.close();
		});
		down.start();
		String market = System.getProperty("market.server");
		// The market server property is pointed at the failing server for the test and put back in
		// the finally block.
		System.setProperty("market.server", "http://127.0.0.1:" + down.getAddress().getPort());
		try {
			// As the cash-out screen's card row opens it.
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankCardsActivity.class).putExtra("ek_busimode", BankCardAction.CHOOSE_BC);
			View root = Robolectric.buildActivity(BankCardsActivity.class, intent).setup().get().getWindow().getDecorView();
			// The first request fails, so the chooser shows its retry button.
			assertTrue(shows(root, "立即重试"));
			find(root, "立即重试").performClick();
			// Two requests mean the opening request and the one from the retry tap.
			assertTrue(until(() -> asked.size() == 2));
			// The retry must ask again for the cash-out card list service.
			assertEquals("service=dilipay.payment.withdraw.list", asked.get(1));
		} finally {
			// The property is restored before the server stops, so later tests use the usual
			// server again.
			System.setProperty("market.server", market);
			down.stop(0);
		}
	}

	/** A payment of the trade by balance, as the pay SDK sends it. */
	private void pay(String accountId, String tradeNo, String amount) throws Exception {
		// Posts a form to the gateway's trade-pay service with the fixture's pay password; amount
		// is in cents, so 1550 is 15.50 and 880 is 8.80.
		HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.port() + "/mobile/gateway.do?service=dilipay.trade.pay"))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString("accountId=" + accountId + "&tradeNoList=" + tradeNo + "&cardId=0&tradePwd=abc12345&amount=" + amount)).build(),
				HttpResponse.BodyHandlers.ofString());
	}

	@Test
	public void aPaymentLeftUnpaidIsListedAsABillWaitingForPayment() throws Exception {
		// The seller's payment of an order, paid again after leaving the pay screen: one bill.
		pay("2", "P1001", "1550");
		// The same trade number paid a second time must not add a second bill.
		pay("2", "P1001", "1550");
		assertEquals(1, server.store.where("payBills", "accountId", "2").size());
		FundIndexActivity funds = start(FundIndexActivity.class);
		assertTrue(shows(funds.getWindow().getDecorView(), "订单付款"));
		find(funds.getWindow().getDecorView(), "订单付款").performClick();
		Activity bill = next(funds, TradeBillDetailActivity.class);
		assertTrue(shows(bill.getWindow().getDecorView(), "等待付款"));
		assertTrue(shows(bill.getWindow().getDecorView(), "P1001"));
		// 1550 cents is shown as an outgoing 15.50.
		assertTrue(shows(bill.getWindow().getDecorView(), "-15.50"));
	}

	@Test
	public void aBuyersUnpaidPaymentOfTheSellersOrderIsListedAsItsIncome() throws Exception {
		JSONObject order = new JSONObject();
		order.put("sellerId", 2);
		order.put("orderState", 10);
		// The insert gives the order its id, which the next line uses to build the trade number.
		server.store.insert("orders", order);
		// The pay number is set after insert on the same object, so the store's order carries it.
		order.put("payNo", "P" + order.getLong("id"));
		// the buyer's account holds the pay password it pays with
		JSONObject buyer = (JSONObject) account.clone();
		buyer.put("accountId", "1");
		server.store.insert("payAccounts", buyer);
		pay("1", order.getString("payNo"), "880");
		// an order cancelled while the buyer's screen still offered 去支付: its trade keeps no bill
		JSONObject cancelled = (JSONObject) order.clone();
		cancelled.put("orderState", 70);
		server.store.insert("orders", cancelled);
		cancelled.put("payNo", "P" + cancelled.getLong("id"));
		pay("1", cancelled.getString("payNo"), "880");
		// Only the first order's payment leaves a bill for the buyer; the cancelled one leaves
		// none.
		assertEquals(1, server.store.where("payBills", "accountId", "1").size());
		FundIndexActivity funds = start(FundIndexActivity.class);
		// The seller's list shows the buyer's 880 cents as incoming 8.80.
		assertTrue(shows(funds.getWindow().getDecorView(), "+8.80"));
		find(funds.getWindow().getDecorView(), "+8.80").performClick();
		Activity bill = next(funds, TradeBillDetailActivity.class);
		assertTrue(shows(bill.getWindow().getDecorView(), "等待对方付款"));
		assertTrue(shows(bill.getWindow().getDecorView(), order.getString("payNo")));
	}

	@Test
	public void aCardIsDeletedAndOneAddedThroughTheBankPicker() throws Exception {
		// What login keeps for a person's account.
		PrefsUtil.putString("user_type", "1");
		FundIndexActivity funds = start(FundIndexActivity.class);
		funds.findViewById(R.id.rl_bankcard_info).performClick();
		// The card list is kept as a controller so that it can be paused and resumed later to
		// reload.
		ActivityController<BankCardsActivity> list = Robolectric.buildActivity(BankCardsActivity.class, AppTestSupport.started(funds, BankCardsActivity.class)).setup();
		View cards = list.get().getWindow().getDecorView();
		assertTrue(shows(cards, "农业银行"));
		ListView rows = (ListView) list.get().findViewById(R.id.lv_cards);
		// Position 0 is the only card, since this list has no header; the dialog's left button
		// confirms the deletion.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left).performClick();
		assertTrue(shows(cards, "亲，还没有银行卡"));
		// The deletion reached the server's copy of the account.
		assertTrue(account.getJSONArray("bankCards").isEmpty());

		AddBankCardActivity add = addCard(list.get());
		assertTrue(until(() -> add.findViewById(R.id.et_username) != null));
		// a debit card asks no expiry or CVV
		assertFalse(add.findViewById(R.id.et_cvv).isShown());
		((EditText) add.findViewById(R.id.et_username)).setText("李果");
		((EditText) add.findViewById(R.id.et_idno)).setText("440101199001011234");
		((EditText) add.findViewById(R.id.et_phoneno)).setText("13800000002");
		add.findViewById(R.id.btn_next_confirm).performClick();
		assertTrue(until(add::isFinishing));

		// Pausing and resuming the list makes it show the card that was just added.
		list.pause().resume();
		// The added number 6228481234567890123 ends in 0123.
		assertTrue(shows(cards, "尾号(0123)"));
		assertTrue(shows(cards, "农业银行"));
		assertNull(find(cards, "亲，还没有银行卡"));
		// The same card can't be bound twice.
		AddBankCardActivity again = addCard(list.get());
		// The second add uses the same number, so it is refused and the form never moves on to the
		// holder's details.
		assertTrue(until(() -> "该银行卡已绑定".equals(ShadowToast.getTextOfLatestToast())));
		assertNull(again.findViewById(R.id.et_username));
	}

	@Test
	public void backFromTheCardInfoToTheNumberAndOnAgainShowsTheCardInfoAlone() throws Exception {
		PrefsUtil.putString("user_type", "1");
		FundIndexActivity funds = start(FundIndexActivity.class);
		funds.findViewById(R.id.rl_bankcard_info).performClick();
		BankCardsActivity list = Robolectric.buildActivity(BankCardsActivity.class, AppTestSupport.started(funds, BankCardsActivity.class)).setup().get();
		assertTrue(shows(list.getWindow().getDecorView(), "农业银行"));
		AddBankCardActivity add = addCard(list);
		assertTrue(until(() -> add.findViewById(R.id.et_username) != null));
		// back to the card number, then on with it once more
		add.onBackPressed();
		// Back from the holder's details returns to the card-number step, whose field is shown
		// again.
		assertTrue(until(() -> add.findViewById(R.id.et_username) == null && add.findViewById(R.id.et_cardno).isShown()));
		add.findViewById(R.id.btn_addcard_confirm).performClick();
		assertTrue(until(() -> add.findViewById(R.id.et_username) != null));
		assertTrue(add.findViewById(R.id.et_username).isShown());
		// Going on again shows the details step alone, with the number field hidden.
		assertFalse(add.findViewById(R.id.et_cardno).isShown());
	}

	/** The card list's 添加: the bank picker's first bank, then the number of an 农业银行 debit card. */
	private static AddBankCardActivity addCard(BankCardsActivity list) throws Exception {
		// The list header's right button opens the add screen.
		list.findViewById(R.id.tv_haderbar_right).performClick();
		AddBankCardActivity add = next(list, AddBankCardActivity.class);
		// The add screen starts the bank picker; the picker is built from that recorded intent.
		Intent pick = AppTestSupport.started(add, ChooseBankActivity.class);
		ChooseBankActivity picker = Robolectric.buildActivity(ChooseBankActivity.class, pick).setup().get();
		assertTrue(shows(picker.getWindow().getDecorView(), "农业银行"));
		ListView banks = (ListView) picker.findViewById(R.id.xlv_list);
		// the list's first row is its pull-to-refresh header
		banks.performItemClick(null, 1, 0);
		// The picker's result is handed back so that the add screen shows the card-number step.
		shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		assertTrue(until(() -> add.findViewById(R.id.et_cardno) != null));
		((EditText) add.findViewById(R.id.et_cardno)).setText("6228481234567890123");
		// Submitting the number moves the form on, or is refused if that card is already bound.
		add.findViewById(R.id.btn_addcard_confirm).performClick();
		return add;
	}

	@Test
	public void theCreditCardFormsHelpIconsOpenTheirHelp() throws Exception {
		PrefsUtil.putString("user_type", "1");
		// As the cash-out screen's 添加银行卡 opens it: debit cards only, no 储蓄卡/信用卡 tabs.
		AddBankCardActivity debit = Robolectric.buildActivity(AddBankCardActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AddBankCardActivity.class).putExtra("ek_isneedretcard", true)).setup().get();
		// This extra limits the form to debit cards, so the picker hides its card-type tabs.
		ChooseBankActivity debitPicker = Robolectric.buildActivity(ChooseBankActivity.class, AppTestSupport.started(debit, ChooseBankActivity.class)).setup().get();
		assertFalse(debitPicker.findViewById(R.id.rg_types).isShown());
		// A second form is built through creditCardForm, where the credit-card tab is offered.
		AddBankCardActivity add = creditCardForm();
		// a debit card's number is refused on the credit-card tab, before its credit fields
		((EditText) add.findViewById(R.id.et_cardno)).setText("6217001234567890");
		add.findViewById(R.id.btn_addcard_confirm).performClick();
		assertTrue(until(() -> "卡号与所选卡种不符".equals(ShadowToast.getTextOfLatestToast())));
		// The refused number leaves the form without its credit fields, such as the help icon for
		// the validity date.
		assertNull(add.findViewById(R.id.iv_hel_validity));
		((EditText) add.findViewById(R.id.et_cardno)).setText("6253621234567890");
		add.findViewById(R.id.btn_addcard_confirm).performClick();
		assertTrue(until(() -> add.findViewById(R.id.iv_hel_validity) != null));
		add.findViewById(R.id.iv_hel_validity).performClick();
		assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "有效期说明"));
		// The left button closes the validity help before the CVV help icon is tapped.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left).performClick();
		add.findViewById(R.id.iv_hel_cvv).performClick();
		assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "安全码说明"));
	}

	/** As a screen that needs a bound card opens it: the bank picker offers credit cards too; 建设银行's is picked. */
	private AddBankCardActivity creditCardForm() throws Exception {
		// The must-bind extra lets the picker offer credit cards as well as debit cards.
		AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AddBankCardActivity.class).putExtra("ek_ismustbind", true)).setup().get();
		Intent pick = AppTestSupport.started(add, ChooseBankActivity.class);
		ChooseBankActivity picker = Robolectric.buildActivity(ChooseBankActivity.class, pick).setup().get();
		picker.findViewById(R.id.rb_type_credit).performClick();
		// The credit tab's fragment is added by tag, so the test waits for it before reading its
		// list.
		assertTrue(until(() -> picker.getSupportFragmentManager().findFragmentByTag(ChooseBankActivity.TYPE_CREDIT) != null));
		View credit = picker.getSupportFragmentManager().findFragmentByTag(ChooseBankActivity.TYPE_CREDIT).getView();
		assertTrue(shows(credit, "建设银行"));
		((ListView) credit.findViewById(R.id.xlv_list)).performItemClick(null, 1, 0);
		shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		// Returns only once the card-number step has appeared.
		assertTrue(until(() -> add.findViewById(R.id.et_cardno) != null));
		return add;
	}

	@Test
	public void aCreditCardsExpiryTypedShortIsAskedForAgain() throws Exception {
		PrefsUtil.putString("user_type", "1");
		AddBankCardActivity add = creditCardForm();
		((EditText) add.findViewById(R.id.et_cardno)).setText("6253621234567890");
		add.findViewById(R.id.btn_addcard_confirm).performClick();
		// The validity field exists only after the number is accepted as a credit card.
		assertTrue(until(() -> add.findViewById(R.id.et_validity) != null));
		((EditText) add.findViewById(R.id.et_username)).setText("李果");
		((EditText) add.findViewById(R.id.et_idno)).setText("440101199001011234");
		((EditText) add.findViewById(R.id.et_phoneno)).setText("13800000002");
		((EditText) add.findViewById(R.id.et_cvv)).setText("123");
		((CompoundButton) add.findViewById(R.id.cb_agree)).setChecked(true);
		// one digit of the expiry typed: the form asks for it again, and takes it once whole
		((EditText) add.findViewById(R.id.et_validity)).setText("1");
		add.findViewById(R.id.btn_next_confirm).performClick();
		// The short expiry is refused on the tap itself, so the toast is read without waiting.
		assertEquals("请输入银行卡的有效期", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.et_validity)).setText("1228");
		add.findViewById(R.id.btn_next_confirm).performClick();
		// With the whole expiry the form goes on and the server sends a code to the phone, seen as
		// a stored SMS.
		assertTrue(until(() -> server.store.lastSms("13800000002", 201) != null));
	}

	@Test
	public void thePayPasswordIsChangedThenResetWithTheIdNumber() throws Exception {
		// The stored mobile is where the reset screen's code is sent.
		PrefsUtil.putString("user_mobile", "13800000002");
		// As the settings screen opens it.
		Activity manage = start(CashPwdManageActivity.class);
		manage.findViewById(R.id.cash_pwd_manage_change).performClick();
		Activity change = next(manage, CashPwdResetActivity.class);
		// each field names what it takes and masks it until 显示密码 is ticked
		EditText newPassword = (EditText) change.findViewById(R.id.cash_pwd_reset_new);
		assertEquals("请输入新支付密码", newPassword.getHint().toString());
		assertTrue(newPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
		((EditText) change.findViewById(R.id.cash_pwd_reset_old)).setText("abc12345");
		((EditText) change.findViewById(R.id.cash_pwd_reset_new)).setText("xyz98765");
		((EditText) change.findViewById(R.id.cash_pwd_reset_new_confirm)).setText("xyz98765");
		change.findViewById(R.id.cash_pwd_reset_submit).performClick();
		assertTrue(until(change::isFinishing));
		// The changed password is seen on the stored account object.
		assertEquals("xyz98765", account.getString("tradePwd"));

		manage.findViewById(R.id.cash_pwd_manage_reset).performClick();
		Activity sms = next(manage, CashPwdResetSMSActivity.class);
		// the blank code box says what it takes
		assertEquals("请输入验证码", String.valueOf(((EditText) sms.findViewById(R.id.cash_pwd_reset_sms_no)).getHint()));
		// Asks for a code; the server keeps the last one sent for this phone, which the test reads
		// back.
		sms.findViewById(R.id.cash_pwd_reset_sms_verifier).performClick();
		assertTrue(until(() -> server.store.lastSms("13800000002", 200) != null));
		// a wrong code is refused and the screen takes another try, its loading spinner closed
		((EditText) sms.findViewById(R.id.cash_pwd_reset_sms_no)).setText("000000");
		sms.findViewById(R.id.cash_pwd_reset_sms_next).performClick();
		assertTrue(until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
		// After the refusal, the latest dialog must be closed so that the screen takes another
		// try.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		((EditText) sms.findViewById(R.id.cash_pwd_reset_sms_no)).setText(server.store.lastSms("13800000002", 200));
		sms.findViewById(R.id.cash_pwd_reset_sms_next).performClick();
		Activity id = next(sms, CashPwdResetCertificateActivity.class);
		((EditText) id.findViewById(R.id.cash_pwd_reset_certificate_no)).setText("440101199001019999");
		id.findViewById(R.id.cash_pwd_reset_certificate_next).performClick();
		// An id number that does not match the account's is refused with a toast.
		assertTrue(until(() -> "证件号码不正确".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		((EditText) id.findViewById(R.id.cash_pwd_reset_certificate_no)).setText("440101199001011234");
		id.findViewById(R.id.cash_pwd_reset_certificate_next).performClick();
		Activity reset = next(id, CashPwdResetActivity.class);
		((EditText) reset.findViewById(R.id.cash_pwd_reset_new)).setText("new12345");
		((EditText) reset.findViewById(R.id.cash_pwd_reset_new_confirm)).setText("new12345");
		reset.findViewById(R.id.cash_pwd_reset_submit).performClick();
		// The reset password reaches the account only after the server's reply, hence the wait.
		assertTrue(until(() -> "new12345".equals(account.getString("tradePwd"))));
	}
}
