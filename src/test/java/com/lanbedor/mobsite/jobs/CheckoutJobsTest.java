/*
 * Runs checkout end to end against the fake server. Cart rows are seeded straight into the store,
 * the screens are driven from the cart or from goods detail to the confirm screen, and the orders
 * and cart rows the server then holds are checked. The cart test ticks every goods row, picks the
 * pay and send ways, and checks the confirm and pick-up-time layouts. It then submits twice in a
 * row and collects both answers the confirm screen starts. The buy-now test orders a typed count
 * from the detail dialog and checks that the seeded cart row is untouched.
 */
package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.CartActivity;
import com.lanbedor.mobsite.GoodsDetailActivity;
import com.lanbedor.mobsite.OrderConfirmActivity;
import com.lanbedor.mobsite.PayWayActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.SendWayActivity;
import com.lanbedor.mobsite.SubmitBookSucActivity;
import com.lanbedor.mobsite.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Checking out the cart: goods of two shops go to the seed's pick-up person, one order per shop, once however often 提交订单 is tapped; and buying goods now, apart from the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CheckoutJobsTest extends JobTestBase {

	/**
	 * Inserts a cart row for user 1 with an empty SKU array and cartType 1. Both tests build on
	 * this row.
	 */
	private void inCart(long productId, long shopId, int amount) {
		JSONObject row = new JSONObject();
		row.put("userId", 1);
		row.put("productId", productId);
		row.put("shopId", shopId);
		row.put("sku", new JSONArray());
		row.put("cartType", 1);
		row.put("amount", amount);
		server.store.insert("carts", row);
	}

	@Test
	public void goodsOfTwoShopsBecomeAnOrderForEachShop() throws Exception {
		// Two rows from two different shops, 102 and 101, so the submit should produce two orders.
		inCart(1005, 102, 40);
		inCart(1002, 101, 20);
		CartActivity cart = start(CartActivity.class, intent(CartActivity.class));
		ListView list = (ListView) cart.findViewById(R.id.lv_goods_book_list);
		// Waits for more than four adapter items. The count includes rows without a tick box, as
		// the loop below shows.
		await("cart rows", () -> list.getAdapter() != null && list.getAdapter().getCount() > 4);
		// ticks each goods row (the list lays out only what fits the screen)
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Inflating each position with a null convertView reaches rows that the ListView never
			// laid out. The click then goes through whatever listener the adapter binds to the
			// fresh view.
			View box = list.getAdapter().getView(i, null, list).findViewById(R.id.cb_book_list_item_sku);
			// Rows without a tick box, such as non-goods rows, are skipped.
			if (box != null) {
				box.performClick();
			}
		}
		cart.findViewById(R.id.btn_book_list_go).performClick();
		OrderConfirmActivity confirm = next(cart, OrderConfirmActivity.class);
		// The seed's pick-up person's name on screen shows that the consignee has loaded.
		await("pick-up person", () -> AppTestSupport.find(root(confirm), "王采购") != null);
		// Pay way and send way are each picked on their own screen before the submit.
		AppTestSupport.choose(confirm, R.id.tv_pay_way, PayWayActivity.class, R.id.rb_pay_offline, R.id.btn_confirm);
		AppTestSupport.choose(confirm, R.id.tv_send_way, SendWayActivity.class, R.id.rb_self_pickup, R.id.btn_sure);
		// the total stands just above 提交订单, the last thing on the screen
		ViewGroup screen = (ViewGroup) confirm.findViewById(R.id.btn_order_submit).getParent();
		// Getting the last child and the child before it pins both views to the bottom of their
		// shared parent.
		assertEquals(confirm.findViewById(R.id.btn_order_submit), screen.getChildAt(screen.getChildCount() - 1));
		assertEquals(confirm.findViewById(R.id.tv_order_confirm_cost_amount), screen.getChildAt(screen.getChildCount() - 2));
		// the pick-up time picker names what it picks, each wheel between its arrows, and ends with 取消 then 确定
		ListView shops = (ListView) confirm.findViewById(R.id.lv_order_shop_list);
		View pickTime = null;
		// Stops at the first shop row that has the pick-up time view. This needs at least one row
		// to have it.
		for (int i = 0; pickTime == null; i++) {
			pickTime = shops.getAdapter().getView(i, null, shops).findViewById(R.id.view_come_from);
		}
		pickTime.performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		// Everything in the picker, including its title as the first child, is checked inside
		// button_ok's parent.
		ViewGroup wheels = (ViewGroup) picker.findViewById(R.id.button_ok).getParent();
		assertEquals("提货时间", ((TextView) wheels.getChildAt(0)).getText().toString());
		assertEquals(wheels.indexOfChild(picker.findViewById(R.id.tp_days)) + 1, wheels.indexOfChild(picker.findViewById(R.id.iv_day_down)));
		assertEquals(picker.findViewById(R.id.button_cancel), wheels.getChildAt(wheels.getChildCount() - 2));
		assertEquals(picker.findViewById(R.id.button_ok), wheels.getChildAt(wheels.getChildCount() - 1));
		// Closed so that the submit below starts with no picker showing.
		picker.dismiss();
		// 提交订单 tapped twice before the answer: the cart rows make their orders once, the second submit fails
		confirm.findViewById(R.id.btn_order_submit).performClick();
		confirm.findViewById(R.id.btn_order_submit).performClick();
		List<Integer> flags = new ArrayList<Integer>();
		await("both answers", () -> {
			// Drains every activity the confirm screen started and keeps book_flag only from
			// SubmitBookSucActivity intents. A missing flag reads as 0.
			for (Intent n; (n = shadowOf(confirm).getNextStartedActivity()) != null;) {
				if (n.getComponent().getClassName().equals(SubmitBookSucActivity.class.getName())) {
					flags.add(n.getIntExtra("book_flag", 0));
				}
			}
			return flags.size() == 2;
		});
		// Which of the two submits got 1 and which got 2 is not fixed; only that both values
		// appear.
		assertTrue(flags.contains(1) && flags.contains(2));
		// One order per shop, no more, despite the second submit.
		assertEquals(2, server.store.where("orders", "buyerId", 1L).size());
		assertEquals("王采购", server.store.where("orders", "buyerId", 1L).get(0).getJSONObject("consigneeInfo").getString("name"));
	}

	@Test
	public void buyingNowOrdersTheAmountChosenAndLeavesTheCartAsItWas() throws Exception {
		// A cart row of 40 that buying now must leave as it was.
		inCart(1005, 102, 40);
		// Without the login flag, the detail screen would not go to the server.
		PrefsUtil.putBoolean("login", true);
		// 立即购买 of 45 cucumbers from their detail, as a goods list row opens it
		GoodsDetailActivity detail = start(GoodsDetailActivity.class, intent(GoodsDetailActivity.class).putExtra("goods_id", "1005"));
		await("goods detail", () -> AppTestSupport.text(root(detail), R.id.tv_goods_detail_summary).length() > 0);
		detail.findViewById(R.id.order_now).performClick();
		Dialog buy = ShadowDialog.getLatestDialog();
		await("sale info", () -> buy.findViewById(R.id.btn_goods_detail_pop_ok).isEnabled());
		assertEquals(null, buy.findViewById(android.R.id.title)); // no empty window title above the panel
		// The count is typed into the activity's own count field, not looked up in the dialog.
		detail.countEdit.setText("45");
		buy.findViewById(R.id.btn_goods_detail_pop_ok).performClick();
		OrderConfirmActivity confirm = next(detail, OrderConfirmActivity.class);
		await("pick-up person", () -> AppTestSupport.find(root(confirm), "王采购") != null);
		// The confirm screen shows the chosen count as "x45".
		assertTrue(AppTestSupport.find(root(confirm), "x45") != null);
		AppTestSupport.choose(confirm, R.id.tv_pay_way, PayWayActivity.class, R.id.rb_pay_offline, R.id.btn_confirm);
		AppTestSupport.choose(confirm, R.id.tv_send_way, SendWayActivity.class, R.id.rb_self_pickup, R.id.btn_sure);
		confirm.findViewById(R.id.btn_order_submit).performClick();
		await("order", () -> server.store.where("orders", "buyerId", 1L).size() == 1);
		// The order's first product carries the typed 45 as buyNum.
		assertEquals(45, server.store.where("orders", "buyerId", 1L).get(0).getJSONArray("orderProducts").getJSONObject(0).getIntValue("buyNum"));
		assertEquals(1, server.store.where("carts", "userId", 1L).size());
		// The cart still holds its single row with the original 40.
		assertEquals(40, server.store.where("carts", "userId", 1L).get(0).getIntValue("amount"));
	}
}
