package com.lanbedor.pnr.seller.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.CashOutIndexActivity;
import com.lanbedor.pnr.seller.FundIndexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The fruit seller's (user 2) funds: the balance the pay gateway holds, and a cash-out it refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FundsJobsTest extends SellerJobs {

	private JSONObject account;

	@Before
	public void start() throws Exception {
		signIn(2);
		account = new JSONObject();
		account.put("accountId", "2");
		account.put("balance", "123456");
		account.put("tradePwd", "abc12345");
		JSONObject card = new JSONObject();
		card.put("cardId", "c1");
		card.put("bankName", "农业银行");
		card.put("cardNumber", "5678");
		card.put("name", "李果");
		card.put("type", 1);
		card.put("limitBalance", 5000000);
		card.put("receiveTime", "24");
		card.put("limitTimes", 3);
		JSONArray cards = new JSONArray();
		cards.add(card);
		account.put("bankCards", cards);
		server.store.insert("payAccounts", account);
	}

	@Test
	public void fundsHomeShowsTheBalance() throws Exception {
		// As UserCenterFragment's funds menu opens it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundIndexActivity.class);
		Activity activity = Robolectric.buildActivity(FundIndexActivity.class, intent).setup().get();
		TextView balance = (TextView) activity.findViewById(R.id.tv_balance);
		assertTrue(until(() -> balance.getText().toString().equals("1234.56元")));
	}

	@Test
	public void cashOutIsRefusedAndNoSuccessPageOpens() throws Exception {
		// As FundCheckPasswdHandler opens it once the account has a pay password.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashOutIndexActivity.class);
		Activity activity = Robolectric.buildActivity(CashOutIndexActivity.class, intent).setup().get();
		assertTrue(shows(activity.getWindow().getDecorView(), "农业银行"));
		((EditText) activity.findViewById(R.id.et_trans_money)).setText("100");
		activity.findViewById(R.id.btn_cash_confirm).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_input)).setText("abc12345");
		dialog.findViewById(R.id.btn_dialog_cancel).performClick();

		assertTrue(until(activity::isFinishing));
		assertEquals("支付未完成：支付服务不可用", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("123456", account.getString("balance"));
	}
}
