/*
 * Drives the app's own activities under Robolectric against a MarketServer that each test starts
 * fresh and stops afterwards, and checks the outcome in the server's store. The long test chains
 * screens: each next activity is built from the intent the previous one started, and await polls
 * until an asynchronous server answer has landed. Values read from the store, such as the SMS code
 * and the new user's id, feed later steps. The second test only checks the toast text that a
 * rejected login shows.
 */
package com.lanbedor.mobsite;

import static com.lanbedor.mobsite.AppTestSupport.await;
import static com.lanbedor.mobsite.AppTestSupport.choose;
import static com.lanbedor.mobsite.AppTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.MarketServer;

/**
 * The buyer's journey through the app's own screens against the market replacement: register,
 * log in, search a seeded product, add it to the cart, check out and submit; and a login with a
 * wrong password showing the server's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BuyerJourneyTest {

	/**
	 * Replaced for every test; its store supplies the SMS code and the new user, and holds the
	 * order that is checked at the end.
	 */
	private MarketServer server;

	@Before
	public void startServer() throws Exception {
		server = AppTestSupport.startServer();
		// Granted on the application shadow before any activity of the test is created.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
	}

	@After
	public void stopServer() {
		AppTestSupport.stopServer(server);
	}

	/**
	 * Takes the intent that from started for the expected class, as started returns it, and runs a
	 * new activity of that class through setup. Each screen is therefore built from the intent the
	 * app itself produced.
	 */
	private static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
		return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
	}

	/**
	 * Casts blindly, so an id that is not an EditText throws ClassCastException.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void registerLogInSearchAddToCartAndSubmitTheOrder() throws Exception {
		// The Me page opens the login screen, and the home page's search box the search screen,
		// with plain intents.
		String mobile = "13912345678";
		// Built with an empty intent, as the Me page opens it.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
		// an empty name has no clear icon; it stands beside the name box
		assertFalse(login.findViewById(R.id.login_name_delete_all).isShown());
		// Sharing a parent with the name box is what places the icon beside it.
		assertEquals(login.findViewById(R.id.et_login_name).getParent(), login.findViewById(R.id.login_name_delete_all).getParent());
		login.findViewById(R.id.btn_register).performClick();
		RegisterActivity register = next(login, RegisterActivity.class);
		type(register, R.id.user_mobilenumber, mobile);
		register.findViewById(R.id.verifier_button).performClick();
		// Registration can't go on until the server has stored a code for this number; the same
		// lookup then supplies the code that is typed in.
		await("SMS code", () -> server.store.lastSms(mobile, 2) != null);
		type(register, R.id.et_auth_code, server.store.lastSms(mobile, 2));
		type(register, R.id.et_passwd, "pass1234");
		type(register, R.id.et_passwd_again, "pass1234");
		register.findViewById(R.id.register_choose_person).performClick();
		// the agreement starts ticked; unticking it disables 注册
		CheckBox agreement = (CheckBox) register.findViewById(R.id.is_agreement);
		assertTrue(agreement.isChecked());
		// so 注册 starts in the look ticking it gives: green, white text
		TextView submit = (TextView) register.findViewById(R.id.btn_register);
		assertEquals(register.getResources().getColor(R.color.white), submit.getCurrentTextColor());
		assertEquals(R.drawable.btn_green_selector, shadowOf(submit.getBackground()).getCreatedFromResId());
		// Unticking and re-ticking checks that the register button is disabled in between and
		// enabled again before it is clicked.
		agreement.performClick();
		assertFalse(register.findViewById(R.id.btn_register).isClickable());
		agreement.performClick();
		register.findViewById(R.id.btn_register).performClick();
		// Used here only to reach the register result screen; its returned intent is not kept.
		started(register, RegisterResultActivity.class);
		// The stored user's id is the key the order query uses at the end.
		JSONObject user = server.store.first("users", "mobile", mobile);

		// A new login screen, because the first one was left when it went on to registration.
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
		type(again, R.id.et_login_name, mobile);
		type(again, R.id.et_login_passwd, "pass1234");
		again.findViewById(R.id.btn_login).performClick();
		// The login screen finishing is taken as the sign that the login succeeded.
		await("login", again::isFinishing);

		SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
		type(search, R.id.search_input_et, "番茄");
		search.findViewById(R.id.qr_bar_btn).performClick();
		GoodListActivity list = next(search, GoodListActivity.class);
		ListView rows = (ListView) list.findViewById(R.id.goods_list);
		// The test waits for more than two rows and then clicks position 1.
		await("search results", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 2);
		shadowOf(rows).performItemClick(1);
		GoodsDetailActivity detail = next(list, GoodsDetailActivity.class);
		await("goods detail", () -> detail.introduction != null);
		detail.findViewById(R.id.add_to_cart).performClick();
		// Pressing add_to_cart loads the sale info; the purchase dialog's attribute views depend
		// on it.
		await("sale info", () -> detail.saleInfo != null);
		// The first child of the first attribute group holds the size options, and its first
		// option is picked.
		ViewGroup sizes = (ViewGroup) ((ViewGroup) detail.purchaseDialog.findViewById(R.id.ll_goods_attr_group1)).getChildAt(0);
		sizes.getChildAt(0).performClick();
		detail.okButton.performClick();
		// The cart button exists only after the dialog's OK, so the test waits for the field to be
		// set.
		await("cart button", () -> detail.mCartButton != null);
		detail.mCartButton.performClick();

		CartActivity cart = next(detail, CartActivity.class);
		await("cart rows", () -> cart.findViewById(R.id.cb_book_list_item_sku) != null);
		cart.findViewById(R.id.cb_book_list_item_sku).performClick();
		cart.findViewById(R.id.btn_book_list_go).performClick();
		// The controller is kept so that the test can pause and resume this screen around the
		// pick-up person form.
		ActivityController<OrderConfirmActivity> confirming =
				Robolectric.buildActivity(OrderConfirmActivity.class, started(cart, OrderConfirmActivity.class)).setup();
		OrderConfirmActivity confirm = confirming.get();

		// A new user has no pick-up person yet: the confirm screen's link adds one.
		confirm.findViewById(R.id.rl_pickup_person_detail).performClick();
		// Pausing here and resuming at the save mimics leaving the confirm screen and coming back
		// to it.
		confirming.pause();
		EditBookUserActivity person = next(confirm, EditBookUserActivity.class);
		type(person, R.id.et_book_user_name, "王买家");
		type(person, R.id.et_book_user_phone, mobile);
		type(person, R.id.detail_address, "江南市场东门3号");
		person.findViewById(R.id.get_province_view).performClick();
		// the region picker answers as it does when the user picks a district
		Intent picked = new Intent().putExtra("chainName", "广东省,广州市,白云区").putExtra("chainId", "440111");
		// Hands the form the region result directly, in place of running the picker screen that
		// the click started.
		shadowOf(person).receiveResult(shadowOf(person).getNextStartedActivity(), Activity.RESULT_OK, picked);
		person.findViewById(R.id.tv_haderbar_right2).performClick();
		await("pick-up person saved", person::isFinishing);
		confirming.resume();
		// After the resume, the test waits until the order fragment holds the new consignee.
		await("pick-up person shown", () -> confirm.orderFragment.consigneeInfo != null);
		// Opens the pay-way screen from tv_pay_way, ticks the offline option, confirms it and
		// returns the choice; the delivery row below works the same way.
		choose(confirm, R.id.tv_pay_way, PayWayActivity.class, R.id.rb_pay_offline, R.id.btn_confirm);
		choose(confirm, R.id.tv_send_way, SendWayActivity.class, R.id.rb_self_pickup, R.id.btn_sure);
		confirm.findViewById(R.id.btn_order_submit).performClick();
		// Submission is asynchronous; the order only counts as placed once the store lists one for
		// this buyer.
		await("order", () -> !server.store.where("orders", "buyerId", user.getLong("id")).isEmpty());

		List<JSONObject> orders = server.store.where("orders", "buyerId", user.getLong("id"));
		assertEquals(1, orders.size());
		JSONObject bought = orders.get(0).getJSONArray("orderProducts").getJSONObject(0);
		// Product 1004, sku [21] and buyNum 30 must match the row clicked and the size picked; the
		// test types no quantity.
		assertEquals(1004L, bought.getLongValue("id"));
		assertEquals("[21]", bought.getString("sku"));
		assertEquals(30, bought.getIntValue("buyNum"));
		assertEquals("王买家", orders.get(0).getJSONObject("consigneeInfo").getString("name"));
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() throws Exception {
		// Uses the seeded login name with a password that doesn't match it.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
		type(login, R.id.et_login_name, "buyer");
		type(login, R.id.et_login_passwd, "not-it");
		login.findViewById(R.id.btn_login).performClick();
		// Waits for any toast to appear and then checks that it carries the server's message.
		await("login answer", () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
	}
}
