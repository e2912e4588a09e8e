/*
 * Opens buyer activities one at a time by class name through reflection. Each gets the extras its
 * caller would put, against a fresh MarketServer with seed user 1 signed in before every test. A
 * test fills in fields, clicks the screen's submit control, waits with until for the server round
 * trip, and then checks both the store records and the activity's result or next intent. Some
 * tests first insert orders straight into the store. Others chain screens by passing one screen's
 * result intent back to the caller with receiveResult.
 */
package com.lanbedor.mobsite;

import static com.lanbedor.mobsite.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dradelio.mobsite.getway.domain.common.enums.OrderDeliveryTypeEnum;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.LogisticsOrder;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.beans.AgentOrderProduct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.MarketServer;

/**
 * Buyer screens M-Z, signed in as the buyer (user 1) of the seed data. Screens are named by class
 * name so this test builds while they are still out of the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BuyerScreensMzTest {

	/**
	 * Started before each test and stopped after it, so records inserted in one test never reach
	 * another.
	 */
	private MarketServer server;

	@Before
	public void start() throws Exception {
		server = AppTestSupport.startServer();
		// Signing in needs the server, so it comes after the server has started.
		AppTestSupport.signIn(1);
	}

	@After
	public void stop() {
		AppTestSupport.stopServer(server);
	}

	/**
	 * Class.forName throws ClassNotFoundException if the named screen is not in the build, which
	 * fails that test alone.
	 */
	private static Intent intent(String screen) throws Exception {
		return new Intent(RuntimeEnvironment.getApplication(), Class.forName("com.lanbedor.mobsite." + screen));
	}

	@SuppressWarnings("unchecked")
	private static Activity start(Intent intent) throws Exception {
		// Reads the class back from the intent's component, so the same helper also starts intents
		// that the app itself built.
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/**
	 * True when AppTestSupport.shown finds a view with this text under view.
	 */
	private static boolean shows(View view, String text) {
		return AppTestSupport.shown(view, text) != null;
	}

	@Test
	public void renamesTheSignedInUser() throws Exception {
		// As UserInfoActivity opens it for the name row.
		Intent intent = intent("UpdateNameActivity");
		// The current name the screen starts with.
		intent.putExtra("defaultName", "buyer");
		Activity activity = start(intent);
		((EditText) activity.findViewById(R.id.edt_username)).setText("李四");
		activity.findViewById(R.id.tv_haderbar_right).performClick();
		// The save is asynchronous; the screen finishing marks that the server answered.
		until(activity::isFinishing);

		assertTrue(activity.isFinishing());
		// Only nickName changes; accountName is checked below to stay as it was.
		assertEquals("李四", server.store.byId("users", 1).getString("nickName"));
		// the login name stays
		assertEquals("buyer", server.store.byId("users", 1).getString("accountName"));
	}

	@Test
	public void savesTheLogisticsRemarkOfAnOrder() throws Exception {
		JSONObject order = new JSONObject();
		order.put("buyerId", 1);
		order.put("shopId", 101);
		order.put("orderState", 1);
		order.put("submitTime", System.currentTimeMillis());
		// The id comes from the inserted record, so the screen and the checks both refer to the
		// same new order.
		long orderId = server.store.insert("orders", order).getLongValue("id");
		// As OrderDetailActivity opens it from the remark row.
		Intent intent = intent("OrderLogisterMarkActivity");
		intent.putExtra("order_id", orderId);
		// With is_modify_mark false and is_from_detail true, the screen is opened the way the
		// order detail opens it.
		intent.putExtra("is_modify_mark", false);
		intent.putExtra("is_from_detail", true);
		Activity activity = start(intent);
		((EditText) activity.findViewById(R.id.et_mark)).setText("送到冷库二号门");
		activity.findViewById(R.id.tv_haderbar_right).performClick();
		until(activity::isFinishing);

		assertTrue(activity.isFinishing());
		assertEquals("送到冷库二号门", server.store.byId("orders", orderId).getString("logisticsRemarks"));
		// The remark goes both to the store and back to the caller under logister_mark.
		assertEquals("送到冷库二号门", shadowOf(activity).getResultIntent().getStringExtra("logister_mark"));
	}

	@Test
	public void searchesShopsByKeyword() throws Exception {
		Activity search = start(intent("SearchActivity"));
		((EditText) search.findViewById(R.id.search_input_et)).setText("蔬菜");
		// A keyword typed into the shop suggestion row starts ShopListActivity, and that started
		// intent is reused below.
		search.findViewById(R.id.shop_suggestion).performClick();
		Intent next = shadowOf(search).getNextStartedActivity();
		assertNotNull(next);
		assertEquals("com.lanbedor.mobsite.ShopListActivity", next.getComponent().getClassName());

		Activity list = start(next);
		View root = list.getWindow().getDecorView();
		// Waits until a matching shop appears; a shop whose name lacks the keyword must stay
		// hidden.
		until(() -> shows(root, "寿光蔬菜批发行"));
		assertTrue(shows(root, "寿光蔬菜批发行"));
		assertFalse(shows(root, "鲜果批发行"));
	}

	@Test
	public void ratesTheGoodsOfAFinishedOrder() throws Exception {
		JSONObject order = new JSONObject();
		order.put("buyerId", 1);
		order.put("shopId", 101);
		// A finished order whose goods have an empty sku list.
		order.put("orderState", 50);
		// two goods without attributes (sku [])
		order.put("orderProducts", JSON.parseArray("[{\"id\":1001,\"sku\":\"[]\",\"title\":\"烟台红富士\"},{\"id\":1002,\"sku\":\"[]\",\"title\":\"广西砂糖橘\"}]"));
		long orderId = server.store.insert("orders", order).getLongValue("id");
		// As OrderDetailActivity opens it: the order detail as JSON.
		Intent intent = intent("OrderGoodsCommentActivity");
		// Feeds the screen the same order JSON that getOrderById returns for buyer 1, taken from
		// its order field.
		intent.putExtra("json", AppTestSupport.post(server, "/mobsiteApp/order/getOrderById.do", 1L, "{\"orderId\":" + orderId + "}").getString("order"));
		Activity activity = start(intent);
		// Row 0 is the first goods row, 1001; setup has already laid out the list's children.
		View row = ((ListView) activity.findViewById(R.id.goods_comment_list)).getChildAt(0);
		assertTrue(shows(row, "烟台红富士"));
		// Ticking the bad-appraisal box on the first row is what makes its stored score 1.
		row.findViewById(R.id.cb_bad_appraises).performClick();
		((EditText) row.findViewById(R.id.edt_comment)).setText("有坏果");
		((RatingBar) activity.findViewById(R.id.rb_goods_degree)).setRating(2);
		activity.findViewById(R.id.btn_submit).performClick();
		// The wait is keyed on orderId, and the checks below then look up each product's
		// appraisal.
		until(() -> !server.store.where("appraises", "orderId", orderId).isEmpty());

		JSONObject appraise = server.store.first("appraises", "productId", 1001L);
		assertEquals(1, appraise.getIntValue("score"));
		assertEquals("有坏果", appraise.getString("appraise"));
		// The rating bar value of 2 is stored as productRate.
		assertEquals(2f, appraise.getJSONObject("appraiseRate").getFloatValue("productRate"), 0f);
		// the other goods keeps its own, untouched rating
		assertEquals(5, server.store.first("appraises", "productId", 1002L).getIntValue("score"));
	}

	@Test
	public void choosesLogisticsDeliveryWithTheChosenCarrier() throws Exception {
		LogisticsOrder order = new LogisticsOrder();
		order.setShipperName("王采购");
		order.setCarrierId(103L);
		order.setCarrierName("顺达物流");
		order.setCheckService(1);
		order.setCollectService(4);
		// As OrderConfirmFragment opens it for the delivery row.
		Intent intent = intent("SendWayActivity");
		intent.putExtra("sendType", 0);
		intent.putExtra("shop_address_same", true);
		intent.putExtra("logister_order", order);
		// The LogisticsOrder extra carries the carrier and service flags the screen shows once
		// logistics is picked.
		Activity activity = start(intent);
		View root = activity.getWindow().getDecorView();
		activity.findViewById(R.id.rb_logister).performClick();
		assertTrue(shows(root, "平台为您提供物流服务"));
		assertTrue(shows(root, "顺达物流"));
		// The inspection box starts ticked from the order's checkService, while the converge box
		// stays hidden.
		assertTrue(((CheckBox) activity.findViewById(R.id.cb_inspection)).isChecked());
		assertFalse(activity.findViewById(R.id.cb_converge).isShown());
		((EditText) activity.findViewById(R.id.et_logister_fee)).setText("120");
		activity.findViewById(R.id.btn_sure).performClick();

		assertTrue(activity.isFinishing());
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals(OrderDeliveryTypeEnum.DELIVERY_TYPE_LOGISTICS.getDeliveryType(), result.getIntExtra("sendType", -1));
		assertEquals(Integer.valueOf(12000), ((LogisticsOrder) result.getSerializableExtra("logister_order")).getCarriageFee());
	}

	@Test
	public void submitsAnAgentPurchaseRequest() throws Exception {
		// The apply form reads these preferences, so they must be set before the screen starts.
		PrefsUtil.putString("account_name", "buyer");
		PrefsUtil.putString("user_mobile", "13800000001");
		AgentOrderProduct apples = new AgentOrderProduct();
		apples.setCategoryId(11L);
		apples.setCategoryName("苹果");
		apples.setUnit("斤");
		apples.setBuyNum(50);
		ArrayList<AgentOrderProduct> goods = new ArrayList<AgentOrderProduct>();
		goods.add(apples);
		// As PurchasingApplyActivity opens it once the goods list is filled in.
		Intent intent = intent("PurchaseApplyInfoActivity");
		intent.putParcelableArrayListExtra("ek_purchase_list", goods);
		intent.putExtra("ek_shop_id", 104L);
		intent.putExtra("ek_support_daifahuo", false);
		intent.putExtra("ek_seller_mobile", "13800000004");
		Activity activity = start(intent);
		// the contact row opens the contact form, whose name and mobile go with the request
		activity.findViewById(R.id.contact_info).performClick();
		Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
		// startActivityForResult records the start in both Robolectric lists; popping the plain
		// list as well keeps the final poll from seeing this start.
		shadowOf(activity).getNextStartedActivity();
		// The contact form is started from the same intent the screen asked for.
		Activity contact = start(AppTestSupport.parcelled(ask));
		((EditText) contact.findViewById(R.id.et_name)).setText("张三");
		((EditText) contact.findViewById(R.id.et_phone)).setText("13912345678");
		contact.findViewById(R.id.tv_haderbar_right2).performClick();
		// Passes the form's own result code and intent back, as if the contact form had returned.
		shadowOf(activity).receiveResult(ask, shadowOf(contact).getResultCode(), shadowOf(contact).getResultIntent());
		assertTrue(shows(activity.getWindow().getDecorView(), "张三 13912345678"));
		activity.findViewById(R.id.pay).performClick();
		Intent payWay = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).getNextStartedActivity();
		Activity payWayScreen = start(payWay);
		((RadioButton) payWayScreen.findViewById(R.id.rb_pay_offline)).setChecked(true);
		payWayScreen.findViewById(R.id.btn_confirm).performClick();
		// The pay-way screen's result is passed back with RESULT_OK to the screen that asked for
		// it.
		shadowOf(activity).receiveResult(payWay, Activity.RESULT_OK, shadowOf(payWayScreen).getResultIntent());
		assertTrue(shows(activity.getWindow().getDecorView(), "线下交易"));
		activity.findViewById(R.id.btn_submit).performClick();
		// A one-slot array lets the polling lambda keep the started intent it found.
		Intent[] next = new Intent[1];
		until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

		assertEquals("com.lanbedor.mobsite.PurchaseResultActivity", next[0].getComponent().getClassName());
		// the result reads its icon and words first, its buttons after them
		Activity result = start(next[0]);
		// Order is checked by child index within the shared parent of the tip text.
		ViewGroup page = (ViewGroup) result.findViewById(R.id.tv_success_sub_tip).getParent();
		int words = page.indexOfChild(result.findViewById(R.id.tv_success_sub_tip));
		assertTrue(page.indexOfChild(result.findViewById(R.id.iv_suc)) < words);
		assertTrue(page.indexOfChild(result.findViewById(R.id.btn_backcenter)) > words && page.indexOfChild(result.findViewById(R.id.btn_post)) > words);
		// The test inserts no other agent order, so the only stored record is the one just
		// submitted.
		JSONObject order = server.store.all("agentOrders").get(0);
		assertEquals(104, order.getIntValue("shopId"));
		assertEquals("13912345678", order.getString("contactPhone"));
		assertEquals("苹果", order.getJSONArray("agentOrderItems").getJSONObject(0).getString("categoryName"));
	}

	/**
	 * The wrong attempt comes first, so the second attempt checks that the screen can still be
	 * used after a failure.
	 */
	@Test
	public void changesTheLoginPasswordOnlyWithTheRightOldOne() throws Exception {
		// As SettingActivity opens it; a wrong old password leaves the account as it was.
		Activity activity = start(intent("UpdatePasswordActivity"));
		((EditText) activity.findViewById(R.id.et_old_password)).setText("wrong123");
		((EditText) activity.findViewById(R.id.et_new_password)).setText("fresh456");
		((EditText) activity.findViewById(R.id.et_confirm_password)).setText("fresh456");
		activity.findViewById(R.id.button_submit).performClick();
		until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isFinishing());
		// The seeded password stays after the rejected attempt.
		assertEquals("buyer123", server.store.byId("users", 1).getString("password"));

		((EditText) activity.findViewById(R.id.et_old_password)).setText("buyer123");
		activity.findViewById(R.id.button_submit).performClick();
		until(activity::isFinishing);
		assertEquals("fresh456", server.store.byId("users", 1).getString("password"));
		// After a successful change, the screen starts the login screen.
		assertEquals("com.lanbedor.mobsite.LoginActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
