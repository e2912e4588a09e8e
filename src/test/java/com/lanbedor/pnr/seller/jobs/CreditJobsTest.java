/*
 * Drives the seller's credit screens against the test server while signed in as user 2 with shop
 * 101 in the preferences. Each test either seeds records through call or by editing the server's
 * store objects in place. It then builds the screens, taps them, and checks both what they show
 * and what the store holds afterwards. Results that arrive from the server later are checked
 * through until rather than read at once.
 */
package com.lanbedor.pnr.seller.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.AboutCreditActivity;
import com.lanbedor.pnr.seller.AddCreditVipActivity;
import com.lanbedor.pnr.seller.CreditManageActivity;
import com.lanbedor.pnr.seller.CreditSettingActivity;
import com.lanbedor.pnr.seller.OpenCreditActivity;
import com.lanbedor.pnr.seller.beans.GetUserInfoRespBean;
import com.lanbedor.pnr.seller.beans.VipInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/** The fruit seller (user 2, shop 101, credit open) manages the customers it sells on credit to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CreditJobsTest extends SellerJobs {

	/**
	 * Runs before every test, so each screen built below sees the same signed-in user and shop id.
	 */
	@Before
	public void start() throws Exception {
		signIn(2);
		PrefsUtil.putString("key_shop_id", "101");
	}

	@After
	public void forgetShop() {
		// Both keys are blanked after each test so a shop id or credit state written here does not
		// carry into the next test.
		PrefsUtil.putString("key_shop_id", "");
		PrefsUtil.putString("key_credit_state", "");
	}

	@Test
	public void switchingACreditCustomerOffIsHeldByTheServer() throws Exception {
		// The id comes from the reply to the save call and is the key for looking the record up in
		// the store.
		long id = call("seller/user/saveVipUser", 2, "{\"name\":\"王采购\",\"phoneNumber\":\"13800000001\"}").getLongValue("id");
		// The record is held and its status field is read again later, which only works if the
		// store keeps this object and the server's edits land on it.
		JSONObject vip = server.store.byId("vipUsers", id);
		Activity activity = Robolectric.buildActivity(CreditSettingActivity.class, intent()).setup().get();
		assertTrue(shows(activity.getWindow().getDecorView(), "13800000001"));
		// the tip the listed customers bring says what their row offers
		assertTrue(find(activity.getWindow().getDecorView(), "关闭开关后该客户不能赊账") != null);

		// The row is located through its phone text, so the switch that is unchecked belongs to
		// that one customer.
		View row = find(activity.getWindow().getDecorView(), "13800000001");
		((CompoundButton) row.findViewById(R.id.cbtn_status)).setChecked(false);
		// The unchecked switch must reach the server, which sets the record's status to 0.
		assertTrue(until(() -> vip.getIntValue("status") == 0));
	}

	@Test
	public void addingACreditCustomerIsHeldByTheServer() throws Exception {
		Activity activity = Robolectric.buildActivity(CreditSettingActivity.class, intent()).setup().get();
		// The button is looked up on the decor view because it sits in the list's header.
		activity.getWindow().getDecorView().findViewById(R.id.btn_add_vips).performClick(); // in the list's header
		Activity add = next(activity, AddCreditVipActivity.class);
		((EditText) add.findViewById(R.id.et_username)).setText("李老板");
		((EditText) add.findViewById(R.id.et_phonenumber)).setText("13800000002");
		TextView save = (TextView) add.findViewById(R.id.tv_haderbar_right);
		assertEquals("添加", save.getText().toString());
		save.performClick();
		assertTrue(until(() -> add.isFinishing()));
		// Only the store is checked here, since the add screen finishing does not by itself prove
		// the record was written.
		assertTrue(server.store.first("vipUsers", "phoneNumber", "13800000002") != null);
		// changed, as its row opens it, to the mobile another credit customer has, it is refused and keeps its own
		call("seller/user/saveVipUser", 2, "{\"name\":\"王采购\",\"phoneNumber\":\"13800000001\"}");
		JSONObject added = server.store.first("vipUsers", "phoneNumber", "13800000002");
		// Action type 100 together with the record's id, name and phone opens the same screen as
		// an editor for the customer just added.
		Activity edit = Robolectric.buildActivity(AddCreditVipActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddCreditVipActivity.class)
				.putExtra("action_type", 100).putExtra("id", added.getIntValue("id")).putExtra("user_name", "李老板").putExtra("phone_number", "13800000002")).setup().get();
		((EditText) edit.findViewById(R.id.et_phonenumber)).setText("13800000001");
		edit.findViewById(R.id.tv_haderbar_right).performClick();
		// The duplicate is refused by the server with this toast, and the next line shows the
		// record keeps its own number.
		assertTrue(until(() -> "该赊账用户已存在".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("13800000002", added.getString("phoneNumber"));
	}

	@Test
	public void deletingACreditCustomerRemovesItFromTheServer() throws Exception {
		long id = call("seller/user/saveVipUser", 2, "{\"name\":\"王采购\",\"phoneNumber\":\"13800000001\"}").getLongValue("id");
		Activity activity = Robolectric.buildActivity(CreditSettingActivity.class, intent()).setup().get();
		assertTrue(shows(activity.getWindow().getDecorView(), "13800000001"));
		ListView list = (ListView) activity.findViewById(R.id.lv_vips);
		// below the list's pull-to-refresh header and the screen's own header
		list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);
		// The dialog's right button confirms the deletion.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		assertTrue(until(() -> server.store.byId("vipUsers", id) == null));
	}

	@Test
	public void theNextPageOfCreditCustomersBringsTheRestOnce() throws Exception {
		// Adds twelve customers, numbered 10 to 21, with phones 13900000010 to 13900000021, so
		// each phone is distinct.
		for (int i = 10; i < 22; i++) {
			call("seller/user/saveVipUser", 2, "{\"name\":\"客户" + i + "\",\"phoneNumber\":\"139000000" + i + "\"}");
		}
		CreditSettingActivity activity = Robolectric.buildActivity(CreditSettingActivity.class, intent()).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.lv_vips);
		// Counts only customer rows by taking away header and footer views; the first page holds
		// 10 of the 12.
		assertTrue(until(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 10));
		// as the list's footer asks at the foot of the first ten
		activity.onLoadMore();
		// The second page must add exactly the remaining 2 customers, for 12 rows.
		assertTrue(until(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 12));
		Set<String> phones = new HashSet<String>();
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			phones.add(((VipInfoBean) list.getAdapter().getItem(i)).getPhoneNumber());
		}
		// A set of 12 distinct phones proves the second page repeated none of the first ten.
		assertEquals(12, phones.size());
	}

	@Test
	public void closingCreditIsHeldByTheServer() throws Exception {
		JSONObject shop = server.store.byId("shops", 101);
		// The shop record is edited in place, so the screen starts from an open credit state.
		shop.put("creditState", GetUserInfoRespBean.CREADITSTATE_OPEN);
		Activity activity = Robolectric.buildActivity(CreditSettingActivity.class, intent()).setup().get();
		// The header's right button asks to close credit, and the dialog's right button confirms
		// it.
		activity.findViewById(R.id.tv_haderbar_right).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		// The close must reach the server before the screen moves on to the credit orders.
		assertTrue(until(() -> shop.getIntValue("creditState") == GetUserInfoRespBean.CREADITSTATE_CLOSE));
		// back on the credit orders, which tell that credit is closed
		Activity orders = next(activity, CreditManageActivity.class);
		assertTrue(find(orders.getWindow().getDecorView(), "赊销未开通") != null);
		assertEquals("开通赊销", ((TextView) orders.findViewById(R.id.tv_haderbar_right)).getText().toString());
	}

	@Test
	public void opensCreditAfterReadingAboutItAndItsAgreement() throws Exception {
		JSONObject shop = server.store.byId("shops", 101);
		// The disabled state stands for a shop whose credit was never opened.
		shop.put("creditState", GetUserInfoRespBean.CREADITSTATE_DISABLE);
		// As the seller centre's credit menu (CreditManageClick) opens it while credit was never opened.
		Activity about = Robolectric.buildActivity(AboutCreditActivity.class, new Intent(RuntimeEnvironment.getApplication(), AboutCreditActivity.class)).setup().get();
		// The agreement page is served by the test server, so its URL carries that server's port.
		assertEquals("http://127.0.0.1:" + server.port() + "/agreement/open_credit_manage.html",
				shadowOf((WebView) about.findViewById(R.id.wv_aboutcredit)).getLastLoadedUrl());
		about.findViewById(R.id.btn_opencredit).performClick();
		Activity open = next(about, OpenCreditActivity.class);
		assertEquals("http://127.0.0.1:" + server.port() + "/agreement/open_credit_agreement.html",
				shadowOf((WebView) open.findViewById(R.id.wv_creditagreement)).getLastLoadedUrl());
		open.findViewById(R.id.btn_confirmopencredit).performClick();
		Activity setting = next(open, CreditSettingActivity.class);
		// opened for the first time: the tip over the customers says what comes next
		assertTrue(find(setting.getWindow().getDecorView(), "赊销已开通，添加VIP客户后") != null);
		// The state is read directly here, with no wait, because the settings screen only opens
		// after the open request has finished.
		assertEquals(GetUserInfoRespBean.CREADITSTATE_OPEN, shop.getInteger("creditState"));
	}

	/** As CreditManageActivity opens it while the shop's credit is open. */
	private static Intent intent() {
		// No extras are passed, so the screen loads the shop's customers from the server.
		return new Intent(RuntimeEnvironment.getApplication(), CreditSettingActivity.class);
	}
}
