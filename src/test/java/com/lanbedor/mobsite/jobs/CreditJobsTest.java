/*
 * Exercises credit buying against the fake server's store. Orders, shops, users and credit
 * customers are seeded or changed in the store, then the screens are driven and their layout and
 * stored results are checked. The tests edit records after inserting them and read them back after
 * a screen acts, relying on store.insert and byId returning the store's own objects. This is how
 * the delay test sees the new pick-up end time and how the credit-customer status is toggled
 * mid-flow. The flows covered are the credit order list and detail, delaying a pick-up, buying on
 * credit when the shop grants it or revokes it, and the verification screen shown when credit is
 * not granted.
 */
package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.CreditOrderDetailActivity;
import com.lanbedor.mobsite.CreditStateInfoActivity;
import com.lanbedor.mobsite.GoodsDetailActivity;
import com.lanbedor.mobsite.MyCreditOrdersActivity;
import com.lanbedor.mobsite.OrderConfirmActivity;
import com.lanbedor.mobsite.PersonalAuthActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.SendWayActivity;
import com.lanbedor.mobsite.SubmitBookSucActivity;
import com.lanbedor.mobsite.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Orders bought on credit (赊账): their own list and an order's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CreditJobsTest extends JobTestBase {

	/** The buyer's order at the vegetable shop, bought on credit, in the given state. */
	private JSONObject creditOrder(int state) {
		// Delivery details that the order detail can show.
		JSONObject consignee = new JSONObject();
		consignee.put("name", "王收");
		consignee.put("mobile", "13900000009");
		consignee.put("streetAddress", "江南大道1号");
		JSONObject order = new JSONObject();
		order.put("buyerId", 1);
		order.put("sellerId", 3);
		order.put("shopId", 102);
		order.put("shopName", "寿光蔬菜批发行");
		order.put("orderState", state);
		order.put("payType", 40);
		order.put("deliveryType", 20);
		// 10800 equals the product's price times its count, 180 × 60, and the paid amount is the
		// same.
		order.put("totalAmount", 10800);
		order.put("realPayAmount", 10800);
		order.put("submitTime", System.currentTimeMillis());
		order.put("consigneeInfo", consignee);
		JSONObject product = new JSONObject();
		product.put("id", 1004);
		product.put("title", "寿光番茄");
		product.put("price", 180);
		product.put("buyNum", 60);
		// fluentAdd returns the array, so the single product goes in inline.
		order.put("orderProducts", new JSONArray().fluentAdd(product));
		// Returns the stored record, which now carries the id that the store assigned.
		return server.store.insert("orders", order);
	}

	@Test
	public void creditOrdersListTheCreditOrderWhoseDetailNamesTheShop() throws Exception {
		JSONObject order = creditOrder(15);
		// The copy drops the id, so insert assigns a new one. It differs from the credit order
		// only in payType.
		JSONObject paidNow = (JSONObject) order.clone();
		paidNow.remove("id");
		paidNow.put("payType", 10);
		server.store.insert("orders", paidNow);

		// As MeFragment opens it from the credit orders row.
		MyCreditOrdersActivity credit = start(MyCreditOrdersActivity.class, intent(MyCreditOrdersActivity.class));
		View first = credit.findViewById(R.id.all_order);
		// The first tab has been laid out with a width, on the same row as the done tab.
		assertTrue(first.getWidth() > 0 && first.getTop() == credit.findViewById(R.id.done_order).getTop());
		ListView[] rows = new ListView[1];
		// allTab answers null until the first page's fragment, view and adapter all exist. The
		// one-element array lets the lambda hand the list back out.
		await("credit order listed", () -> (rows[0] = allTab(credit)) != null
				&& rows[0].getAdapter().getCount() > rows[0].getHeaderViewsCount() + rows[0].getFooterViewsCount());
		// Data rows are the adapter count minus headers and footers. Exactly one means the payType
		// 10 copy is not listed.
		assertEquals(1, rows[0].getAdapter().getCount() - rows[0].getHeaderViewsCount() - rows[0].getFooterViewsCount());
		// The first data row sits just after the headers.
		shadowOf(rows[0]).performItemClick(rows[0].getHeaderViewsCount());
		CreditOrderDetailActivity detail = next(credit, CreditOrderDetailActivity.class);
		TextView shop = (TextView) detail.findViewById(R.id.order_seller_shop);
		await("credit order detail", () -> "寿光蔬菜批发行".equals(shop.getText().toString()));
		// The order code row puts its label in its own tv_label view.
		assertEquals("订单编号 : ", AppTestSupport.text(detail.findViewById(R.id.order_code), R.id.tv_label));
		// neither an agent purchase nor a waybill: their rows stay hidden
		assertNull(AppTestSupport.find(root(detail), "代购单号"));
		assertNull(AppTestSupport.find(root(detail), "物流单号"));
		// the order's details scroll; its buttons stand after them, outside the scroll
		View details = (View) shop.getParent().getParent();
		assertTrue(details instanceof ScrollView);
		ViewGroup page = (ViewGroup) details.getParent();
		// The bottom buttons are the last child of the page, after the scroll view.
		assertEquals(page.getChildCount() - 1, page.indexOfChild(detail.findViewById(R.id.ll_bottom_view)));
	}

	@Test
	public void delaysThePickUpOfACreditOrder() throws Exception {
		// 86400000 ms is one day, so the pick-up ends a day from now.
		long due = System.currentTimeMillis() + 86400000L;
		JSONObject order = creditOrder(40);
		// These changes to the stored record happen before the screen opens, so the screen loads
		// them.
		order.put("deliveryType", 10);
		order.put("pickupEndTime", due);
		order.put("delayedPickupNum", 0);
		// As the credit order list opens an order's detail.
		CreditOrderDetailActivity detail = start(CreditOrderDetailActivity.class, intent(CreditOrderDetailActivity.class).putExtra("orderId", order.getLongValue("id")));
		View delay = detail.findViewById(R.id.btn_delay);
		// The delay button shows only once the order has loaded.
		await("credit order detail", delay::isShown);
		assertEquals("提货信息", AppTestSupport.text(root(detail), R.id.tv_pickup_info));
		delay.performClick();
		// String.valueOf keeps the wait from failing before any toast exists, when the latest
		// toast text is null.
		await("pick-up delayed", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("提货时间已经延期到"));
		// The end time moves 3 days past the original: due + 259200000 ms, read from the same
		// stored record.
		assertEquals(due + 3 * 86400000L, order.getLongValue("pickupEndTime"));
	}

	@Test
	public void buysOnCreditFromGoodsDetailWhenTheShopGrantsIt() throws Exception {
		// The vegetable shop has credit open and keeps the authenticated buyer as a credit customer.
		server.store.byId("shops", 102).put("creditState", 2);
		server.store.byId("users", 1).put("authResult", 102);
		JSONObject vip = new JSONObject();
		vip.put("shopId", 102);
		vip.put("phoneNumber", "13800000001");
		vip.put("status", 1);
		// Kept as the live store record, so that changing its status later takes effect on the
		// server.
		server.store.insert("vipUsers", vip);
		GoodsDetailActivity detail = buyOnCredit();
		OrderConfirmActivity confirm = next(detail, OrderConfirmActivity.class);
		await("pick-up person", () -> AppTestSupport.find(root(confirm), "江南大道100号") != null);
		AppTestSupport.choose(confirm, R.id.tv_send_way, SendWayActivity.class, R.id.rb_logister, R.id.btn_sure);
		// the seller switches the customer's credit off while the confirm screen is open: refused, no order
		vip.put("status", 0);
		// The send way was switched to rb_logister above, before the status changed.
		submitAgreed(confirm);
		shadowOf(confirm).getNextStartedActivity(); // the send-way picker
		// The failure page is the next start after the send-way picker that was skipped above.
		SubmitBookSucActivity failed = next(confirm, SubmitBookSucActivity.class);
		assertEquals(REFUSED, AppTestSupport.text(root(failed), R.id.tv_tip));
		// No credit order reached the store.
		assertTrue(server.store.where("orders", "payType", 40).isEmpty());
		// Posting straight to the cart endpoint for user 1 gets the same refusal, so the server
		// itself enforces it.
		assertEquals(REFUSED, AppTestSupport.post(server, "/mobsiteApp/cart/addCartImmediately.do", 1L,
				"{\"cartType\":2,\"cartProduct\":{\"productId\":1004,\"sku\":[21],\"amount\":60}}").getString("msg"));
		// switched on again, the order is made
		vip.put("status", 1);
		// A fresh detail screen and dialog, because the first confirm screen ended in failure.
		OrderConfirmActivity again = next(buyOnCredit(), OrderConfirmActivity.class);
		await("pick-up person", () -> AppTestSupport.find(root(again), "江南大道100号") != null);
		AppTestSupport.choose(again, R.id.tv_send_way, SendWayActivity.class, R.id.rb_logister, R.id.btn_sure);
		submitAgreed(again);
		await("credit order", () -> !server.store.where("orders", "payType", 40).isEmpty());
		// The stored state matches the one the list test seeds for a credit order.
		assertEquals(15, server.store.where("orders", "payType", 40).get(0).getIntValue("orderState"));
	}

	/**
	 * The single refusal text that both the failure page and the cart endpoint must return.
	 */
	private static final String REFUSED = "当前商品暂不支持赊账支付，请与卖家联系";

	/** Submits the confirm screen; the credit agreement is shown and the buyer agrees. */
	private static void submitAgreed(OrderConfirmActivity confirm) throws Exception {
		// Cleared so that the wait below sees only this submit's agreement; otherwise the first
		// submit's dialog would satisfy it.
		ShadowAlertDialog.reset();
		confirm.findViewById(R.id.btn_order_submit).performClick();
		await("agreement", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// In this flow, the dialog's negative button is the one that agrees.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
	}

	@Test
	public void buyingOnCreditWhereTheShopGrantsNoneShowsTheVerificationToPass() throws Exception {
		// Credit is open at the shop, but the buyer is neither authenticated nor a credit
		// customer, so the verification screen opens instead of the confirm screen.
		server.store.byId("shops", 102).put("creditState", 2);
		CreditStateInfoActivity verify = next(buyOnCredit(), CreditStateInfoActivity.class);
		// each state beside what it is about, under the title
		View auth = verify.findViewById(R.id.view_auth_state);
		assertTrue(AppTestSupport.hasText(auth, "身份认证") && AppTestSupport.hasText(auth, "立即认证"));
		View credit = verify.findViewById(R.id.view_credit_state);
		assertTrue(AppTestSupport.hasText(credit, "卖家授信") && AppTestSupport.hasText(credit, "（未授信）联系卖家"));
		// The header ends at or above the first state row.
		assertTrue(verify.findViewById(R.id.header).getBottom() <= auth.getTop());
		// each arrow beside its state
		assertEquals(auth, verify.findViewById(R.id.imv_auth_arrow).getParent());
		assertEquals(credit, verify.findViewById(R.id.imv_credit_arrow).getParent());
		// Tapping the auth row must start PersonalAuthActivity.
		auth.performClick();
		AppTestSupport.started(verify, PersonalAuthActivity.class);
	}

	/** Opens the seed's tomatoes as the home page does and asks to buy 60 jin of the first size on credit. */
	private GoodsDetailActivity buyOnCredit() throws Exception {
		// Without the login flag, the detail screen would not go to the server.
		PrefsUtil.putBoolean("login", true);
		GoodsDetailActivity detail = start(GoodsDetailActivity.class, intent(GoodsDetailActivity.class).putExtra("goods_id", "1004"));
		await("goods detail", () -> shown(root(detail), "寿光番茄") != null);
		detail.findViewById(R.id.order_now).performClick();
		// saleInfo is set once the sale info has loaded, and the size buttons depend on it.
		await("sale info", () -> detail.saleInfo != null);
		Dialog buy = ShadowDialog.getLatestDialog();
		// The first child of the attribute group holds the value views; the first size is picked.
		ViewGroup sizes = (ViewGroup) ((ViewGroup) buy.findViewById(R.id.ll_goods_attr_group1)).getChildAt(0);
		sizes.getChildAt(0).performClick();
		detail.countEdit.setText("60");
		// The credit button, not the plain buy button, sends the flow toward credit checks.
		buy.findViewById(R.id.btn_goods_detail_pop_credit).performClick();
		return detail;
	}

	/**
	 * Finds the first page through the tag that FragmentPagerAdapter gives its fragments, built
	 * from the pager's id and position 0. It returns null until that fragment, its view, a
	 * ListView inside it and that list's adapter all exist.
	 */
	private static ListView allTab(MyCreditOrdersActivity activity) {
		Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.order_viewpager + ":0");
		ListView list = page == null || page.getView() == null ? null : find(page.getView(), ListView.class);
		return list != null && list.getAdapter() != null ? list : null;
	}
}
