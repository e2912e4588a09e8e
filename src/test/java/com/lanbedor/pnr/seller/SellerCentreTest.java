/*
 * Runs seller-centre screens against a local MarketServer started through AppTestSupport, signed
 * in as user 3 with shop id 102 stored in preferences. Each test builds an activity with
 * Robolectric, drives its views, and then either waits with until or idles the main looper so the
 * server's replies are handled. The outcome is read back from the activity's state or result
 * intent, or from server.store, the server's in-memory tables. The server is created before each
 * test and stopped after it, so every test starts from the seed data.
 */
package com.lanbedor.pnr.seller;

import static com.lanbedor.mobsite.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.beans.GetUserInfoRespBean;
import com.lanbedor.pnr.seller.logistics.CategorySelectFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import server.MarketServer;

/** Seller centre jobs, signed in as the vegetable seller (user 3, shop 102) of the seed data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SellerCentreTest {

	/**
	 * A new instance is made for each test and stopped in stop, so rows a test inserts never reach
	 * another test.
	 */
	private MarketServer server;

	@Before
	public void start() throws Exception {
		server = AppTestSupport.startServer();
		AppTestSupport.signIn(3);
		// Screens that read key_shop_id act for shop 102, the shop that the server queries below
		// filter on.
		PrefsUtil.putString("key_shop_id", "102");
	}

	@After
	public void stop() {
		AppTestSupport.stopServer(server);
	}

	@Test
	public void addsACreditCustomerToTheShop() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCreditVipActivity.class);
		AddCreditVipActivity activity = Robolectric.buildActivity(AddCreditVipActivity.class, intent).setup().get();
		((EditText) activity.findViewById(R.id.et_username)).setText("张三");
		((EditText) activity.findViewById(R.id.et_phonenumber)).setText("13800138000");
		// The header's right-hand button submits the form, and the activity finishes once the
		// server accepts it.
		activity.findViewById(R.id.tv_haderbar_right).performClick();
		until(activity::isFinishing);

		// until returns whether its condition came true in time, so this assertion is what turns a
		// timeout into a failure.
		assertTrue(activity.isFinishing());
		List<JSONObject> vips = server.store.where("vipUsers", "shopId", 102);
		// Exactly one row is expected, which shows that one submit made one customer and not a
		// duplicate.
		assertEquals(1, vips.size());
		assertEquals("13800138000", vips.get(0).getString("phoneNumber"));
	}

	@Test
	public void setsThePayPasswordOfTheSignedInAccount() throws Exception {
		// As CheckPasswdResponseHandler opens it when the account still needs a password.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPayPasswdActivity.class);
		// The extra is the one the caller passes, so the screen opens in the state that caller
		// expects.
		intent.putExtra("ek_jw", "CashPwdManage");
		SetPayPasswdActivity activity = Robolectric.buildActivity(SetPayPasswdActivity.class, intent).setup().get();
		// typed masked until 显示密码 is ticked
		assertTrue(((EditText) activity.findViewById(R.id.et_paypasswd)).getTransformationMethod() instanceof PasswordTransformationMethod);
		((EditText) activity.findViewById(R.id.et_paypasswd)).setText("abc12345");
		((EditText) activity.findViewById(R.id.et_confirmpasswd)).setText("abc12345");
		activity.findViewById(R.id.btn_paypasswd_confirm).performClick();
		until(activity::isFinishing);

		assertTrue(activity.isFinishing());
		// The account row is looked up by its accountId string "3", the signed-in user, and the
		// password is expected to be stored as typed.
		assertEquals("abc12345", server.store.first("payAccounts", "accountId", "3").getString("tradePwd"));
	}

	@Test
	public void refusesAPayPasswordOfDigitsOnly() throws Exception {
		SetPayPasswdActivity activity = Robolectric.buildActivity(SetPayPasswdActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.et_paypasswd)).setText("12345678");
		((EditText) activity.findViewById(R.id.et_confirmpasswd)).setText("12345678");
		activity.findViewById(R.id.btn_paypasswd_confirm).performClick();
		// Nothing finishes on a refusal, so there is no condition to wait for. A fixed pause
		// followed by idling the main looper gives any reply time to arrive before the checks.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(activity.isFinishing());
		JSONObject account = server.store.first("payAccounts", "accountId", "3");
		// The account row may not exist at all; the ternary turns a missing row into null, so both
		// "no row" and "no password" pass.
		assertNull(account == null ? null : account.getString("tradePwd"));
	}

	@Test
	public void picksTheGoodsCategoryForPostGood() throws Exception {
		// As PostGoodActivity.btnChooseGoodType starts it, under the fruit category (1).
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseCategoryActivity.class);
		// Category "1" is the fruit category the caller passes, as the comment above says.
		intent.putExtra("categoryId", "1");
		ChooseCategoryActivity activity = Robolectric.buildActivity(ChooseCategoryActivity.class, intent).setup().get();
		CategorySelectFragment fragment = (CategorySelectFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.fl_category_container);
		// The first-level list is filled from the server in the background, so the test waits
		// until at least three entries have arrived.
		until(() -> fragment.firstLevelList.getCount() >= 3);
		// 苹果, the first fruit, is a leaf: picking it returns it to the caller.
		ListView list = fragment.firstLevelList;
		// A ListView creates its child views only when it is laid out. Without measure and layout,
		// getChildAt(0) would return null.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		list.performItemClick(list.getChildAt(0), 0, 0);

		assertTrue(activity.isFinishing());
		Intent result = shadowOf(activity).getResultIntent();
		// The result carries the picked category's id and its name joined to its parent's with a
		// dash.
		assertEquals(11L, result.getLongExtra("category_id", -1));
		assertEquals("水果-苹果", result.getStringExtra("category_nameCount"));

		// Switched to 蔬菜 in the title's list, 番茄 is named under 蔬菜.
		ChooseCategoryActivity again = Robolectric.buildActivity(ChooseCategoryActivity.class, intent).setup().get();
		CategorySelectFragment vegetables = (CategorySelectFragment) again.getSupportFragmentManager()
				.findFragmentById(R.id.fl_category_container);
		until(() -> vegetables.firstLevelList.getCount() >= 3);
		// Opening the header title shows a popup of top categories, and clicking position 1
		// switches the fragment to the second one.
		again.onHeaderTitleClicked();
		ListView tops = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		tops.performItemClick(null, 1, 1);
		// findEvenHidden also searches rows that are not visible, so the test waits only for the
		// reload, not for layout.
		until(() -> AppTestSupport.findEvenHidden(vegetables.firstLevelList, "番茄") != null);
		list = vegetables.firstLevelList;
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals("蔬菜-番茄", shadowOf(again).getResultIntent().getStringExtra("category_nameCount"));
	}

	@Test
	public void switchesToATopCategoryWithNothingUnderIt() throws Exception {
		// a top category opened by the market before any category is filed under it
		JSONObject grain = new JSONObject();
		grain.put("name", "粮油");
		grain.put("pid", 0);
		grain.put("level", 1);
		// The new top category has pid 0 and level 1, and nothing is filed under it.
		server.store.insert("categories", grain);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseCategoryActivity.class);
		intent.putExtra("categoryId", "1");
		ChooseCategoryActivity activity = Robolectric.buildActivity(ChooseCategoryActivity.class, intent).setup().get();
		CategorySelectFragment fragment = (CategorySelectFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.fl_category_container);
		until(() -> fragment.firstLevelList.getCount() >= 3);
		activity.onHeaderTitleClicked();
		ListView tops = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// Position 2 is where the test expects the inserted category, after the two top categories
		// used above.
		tops.performItemClick(null, 2, 2);

		// its empty list is shown under its name, and the picker stays open for another pick
		assertTrue(until(() -> fragment.firstLevelList.getCount() == 0));
		// The looper is idled once more so the title change is applied before the window is
		// searched for the name.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AppTestSupport.shows(activity.getWindow().getDecorView(), "粮油"));
		assertFalse(activity.isFinishing());
	}

	/** Opens the seller centre's screens as their callers start them, each with its first replies. */
	@Test
	public void sellerScreensOpenWithTheirCallersIntents() throws Exception {
		// Each screen is started with a bare intent, the way its caller starts it, and must stay
		// open through its first replies.
		Class<?>[] screens = { FundIndexActivity.class, GoodsManageActivity.class, OrderManageActivity.class,
				PurchaseOrderManageActivity.class, PostGoodActivity.class,
				CreditManageActivity.class, CreditSettingActivity.class, CashPwdManageActivity.class,
				OpenStoreTypeChooserActivity.class, PaySettingActivity.class, MyLogisticsOrderActivity.class,
				BankCardsActivity.class, CashOutIndexActivity.class, AddBankCardActivity.class, ChargeActivity.class,
				RefundActivity.class, OrderSearchActivity.class, CategoryActivity.class, ChooseUnitActivity.class,
				ChoosePurchaseAreaActivity.class, AboutCreditActivity.class, OpenCreditActivity.class,
				StoreDetailActivity.class, TransForbiddenActivity.class, PostGoodsDescribeActivity.class,
				PublishInfoSupplyActivity.class, PublishInfoBegBuyActivity.class, PublishInfoPreSellActivity.class,
				CashPwdResetActivity.class, CashPwdResetSMSActivity.class, ChooseProductCategoryActivity.class };
		// The seller header stores the shop's credit state before the credit screens open.
		PrefsUtil.putString("key_credit_state", String.valueOf(GetUserInfoRespBean.CREADITSTATE_OPEN));
		// open builds and idles each screen in turn; the first screen that closes itself fails the
		// test with its class name.
		for (Class<?> screen : screens) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
			open(intent);
		}
		// PostGoodActivity asks for the category with "1".
		Intent category = new Intent(RuntimeEnvironment.getApplication(), ChooseCategoryActivity.class);
		category.putExtra("categoryId", "1");
		open(category);
	}

	@SuppressWarnings("unchecked")
	private static void open(Intent intent) throws InterruptedException {
		Class<Activity> type;
		try {
			// The class is taken from the intent's component, so one helper serves every screen,
			// and an unknown name becomes a test failure.
			type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		// Twenty rounds of a 25 ms pause and a looper idle, about half a second, let background
		// replies post to the main thread and be handled.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A screen that finished while handling its first replies is reported by its simple class
		// name.
		assertFalse(type.getSimpleName() + " closed", activity.isFinishing());
	}
}
