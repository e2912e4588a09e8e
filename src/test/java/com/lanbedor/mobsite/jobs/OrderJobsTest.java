package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.ApplyRefundActivity;
import com.lanbedor.mobsite.ApplyRefundReasonActivity;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.MainActivity;
import com.lanbedor.mobsite.MyApplyDrawbackDetailActivity;
import com.lanbedor.mobsite.MyOrdersActivity;
import com.lanbedor.mobsite.OrderDetailActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.DateUtils;
import com.lanbedor.mobsite.widget.OrderDetailTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My orders: the list by status tab, cancelling an unpaid order, applying for a refund. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OrderJobsTest extends JobTestBase {

	/** An order of the buyer at the vegetable shop: 60 jin of tomatoes at 1.80. */
	private long order(int state) {
		JSONObject product = new JSONObject();
		product.put("id", 1004);
		product.put("title", "寿光番茄");
		product.put("price", 180);
		product.put("buyNum", 60);
		product.put("unit", "斤");
		JSONObject order = new JSONObject();
		order.put("buyerId", 1);
		order.put("sellerId", 3);
		order.put("shopId", 102);
		order.put("orderState", state);
		order.put("payType", 10);
		order.put("deliveryType", 10);
		order.put("totalAmount", 10800);
		order.put("realPayAmount", 10800);
		order.put("isCommented", 0);
		order.put("submitTime", System.currentTimeMillis());
		order.put("orderProducts", new JSONArray().fluentAdd(product));
		return server.store.insert("orders", order).getLongValue("id");
	}

	/** Picks the first reason on the reason screen the host opened and hands it back. */
	private static void pickReason(Activity host) throws Exception {
		Intent asked = shadowOf(host).getNextStartedActivity();
		assertEquals(ApplyRefundReasonActivity.class.getName(), asked.getComponent().getClassName());
		ApplyRefundReasonActivity reasons = start(ApplyRefundReasonActivity.class, asked);
		ListView list = find(root(reasons), ListView.class);
		await("reasons", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		shadowOf(list).performItemClick(0);
		shadowOf(host).receiveResult(asked, shadowOf(reasons).getResultCode(), shadowOf(reasons).getResultIntent());
	}

	@Test
	public void waitPayTabListsTheUnpaidOrderWhoseCancelWithAReasonTheServerHolds() throws Exception {
		long unpaid = order(10);
		server.store.byId("orders", unpaid).put("pickUpVerifyCode", "604213");
		order(50);
		// Me's 待付款 entry shows the count beside its caption and opens the tab.
		MainActivity main = start(MainActivity.class, intent(MainActivity.class));
		main.findViewById(R.id.tab_btn_me).performClick();
		View waitPay = main.findViewById(R.id.view_wait_pay_count);
		await("wait pay count", () -> AppTestSupport.hasText(waitPay, "1") && AppTestSupport.hasText(waitPay, "待付款"));
		waitPay.performClick();
		MyOrdersActivity orders = next(main, MyOrdersActivity.class);
		// the fifth tab lists the finished orders not yet commented (Me's 待评价 opens it)
		assertEquals("待评价", ((TextView) orders.findViewById(R.id.done_order)).getText().toString());
		// the five tabs stand on one line, the indicator one tab wide
		View first = orders.findViewById(R.id.all_order);
		assertTrue(first.getWidth() > 0 && first.getTop() == orders.findViewById(R.id.done_order).getTop());
		assertEquals(first.getWidth(), orders.findViewById(R.id.selected_indicator).getWidth());
		ListView[] rows = new ListView[1];
		await("unpaid order listed", () -> (rows[0] = visibleList(orders)) != null && rows[0].getAdapter().getCount() > rows[0].getHeaderViewsCount());
		assertEquals(1, rows[0].getAdapter().getCount() - rows[0].getHeaderViewsCount() - rows[0].getFooterViewsCount());
		shadowOf(rows[0]).performItemClick(rows[0].getHeaderViewsCount());
		OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
		View cancel = detail.findViewById(R.id.btn_cancel_order);
		await("order detail", () -> cancel.getVisibility() == View.VISIBLE);
		// above it, the tip of its state: pay before the deadline
		assertTrue(AppTestSupport.text(root(detail), R.id.order_tip).matches("请在\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}前完成付款，否则订单会自动取消"));
		// each row names what it shows
		assertEquals("提货码 : ", AppTestSupport.text(detail.findViewById(R.id.order_picker_card), R.id.tv_label));
		assertEquals("604213", ((OrderDetailTextView) detail.findViewById(R.id.order_picker_card)).getContentTv().getText().toString());
		// its 60 jin counted sold when it was placed, as the server counts an order placed
		server.store.byId("products", 1004L).put("salesNum", 560);
		cancel.performClick();
		pickReason(detail);
		await("order cancelled", () -> server.store.byId("orders", unpaid).getIntValue("orderState") == 70);
		assertEquals("我不想买了", server.store.byId("orders", unpaid).getString("cancelReason"));
		// the goods lists' 已成交 no longer count it
		assertEquals(500, server.store.byId("products", 1004L).getLongValue("salesNum"));
	}

	@Test
	public void appliesForARefundOnAPaidOrder() throws Exception {
		long paid = order(10);
		// paid offline (pay type 20): the seller confirms the money, which takes the order up at stocking
		server.store.byId("orders", paid).put("payType", 20);
		assertEquals(200, AppTestSupport.post(server, "/mobsiteApp/seller/order/comfirmReceiveMoney.do", 3L,
				"{\"orderId\":" + paid + "}").getIntValue("code"));
		long payTime = server.store.byId("orders", paid).getLongValue("payTime");
		// As MyOrderListFragment opens an order's detail.
		OrderDetailActivity detail = start(OrderDetailActivity.class, intent(OrderDetailActivity.class).putExtra("orderId", paid));
		View refund = detail.findViewById(R.id.btn_apply_drawback);
		await("order detail", () -> refund.getVisibility() == View.VISIBLE);
		refund.performClick();
		ApplyRefundActivity apply = next(detail, ApplyRefundActivity.class);
		// the pre-filled amount reads between its name and its unit
		ViewGroup amount = (ViewGroup) apply.findViewById(R.id.refund_amount).getParent();
		assertEquals("退款金额：元", ((TextView) amount.getChildAt(0)).getText() + "" + ((TextView) amount.getChildAt(2)).getText());
		apply.findViewById(R.id.refund_reason).performClick();
		pickReason(apply);
		((EditText) apply.findViewById(R.id.refund_amount)).setText("50");
		((EditText) apply.findViewById(R.id.refund_mark)).setText("有一箱压坏了");
		apply.findViewById(R.id.tv_haderbar_right2).performClick();
		await("refund stored", () -> !server.store.where("refunds", "orderId", paid).isEmpty());
		JSONObject stored = server.store.where("refunds", "orderId", paid).get(0);
		assertEquals(5000, stored.getLongValue("refundAmount"));
		assertEquals("商品质量问题", stored.getString("refundReason"));
		assertEquals(80, server.store.byId("orders", paid).getIntValue("orderState"));
		assertEquals(1, server.store.byId("orders", paid).getIntValue("refundNum"));
		// the apply screen opens the refund's detail, filled down to the pay type and the goods,
		// its pay time the time the seller confirmed the money
		MyApplyDrawbackDetailActivity shown = next(apply, MyApplyDrawbackDetailActivity.class);
		OrderDetailTextView payType = (OrderDetailTextView) shown.findViewById(R.id.tv_pay_type);
		await("refund detail", () -> "线下付款".equals(payType.getContentTv().getText().toString()));
		assertEquals(DateUtils.formatDateTime(payTime),
				((OrderDetailTextView) shown.findViewById(R.id.tv_pay_time)).getContentTv().getText().toString());
		assertEquals(1, ((ListView) shown.findViewById(R.id.order_product_list)).getAdapter().getCount());
		assertEquals("我们已通知卖家尽快处理，请耐心等待", ((TextView) shown.findViewById(R.id.tv_drawback_tip)).getText().toString());
	}

	@Test
	public void delaysThenConfirmsReceiptOfADeliveredOrderFromItsDetail() throws Exception {
		long delivered = order(45);
		server.store.byId("orders", delivered).put("payType", 20);
		server.store.byId("orders", delivered).put("deliveryType", 20);
		server.store.byId("orders", delivered).put("delayedPickupNum", 0);
		JSONObject consignee = new JSONObject();
		consignee.put("name", "王采购");
		consignee.put("mobile", "13800000001");
		server.store.byId("orders", delivered).put("consigneeInfo", consignee);
		server.store.byId("orders", delivered).put("orderDescription", "请装箱"); // the checkout remark
		// As the 待收货 tab opens an order's detail: its 延期收货 offered while fewer than three delays were used.
		for (int delays = 1; delays <= 2; delays++) {
			OrderDetailActivity detail = start(OrderDetailActivity.class, intent(OrderDetailActivity.class).putExtra("orderId", delivered));
			View delay = detail.findViewById(R.id.btn_delay);
			await("order detail", () -> delay.getVisibility() == View.VISIBLE);
			assertEquals("延期收货", ((TextView) delay).getText().toString());
			assertEquals("请装箱", ((OrderDetailTextView) detail.findViewById(R.id.order_pick_mark)).getContentTv().getText().toString());
			delay.performClick();
			int expected = delays;
			await("receipt delayed", () -> server.store.byId("orders", delivered).getIntValue("delayedPickupNum") == expected);
			assertEquals(false, detail.isFinishing());
		}
		// its 确认收货 finishes it: the tip above it then tells so, not the remark
		OrderDetailActivity detail = start(OrderDetailActivity.class, intent(OrderDetailActivity.class).putExtra("orderId", delivered));
		View confirm = detail.findViewById(R.id.btn_confirm);
		await("order detail", () -> confirm.getVisibility() == View.VISIBLE);
		confirm.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_right).performClick();
		await("receipt confirmed", () -> server.store.byId("orders", delivered).getIntValue("orderState") == 50);
		await("tip of the finished order", () -> AppTestSupport.text(root(detail), R.id.order_tip).matches("订单已于\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}完成交易"));
		// the detail lists the receipt among the order's changes
		assertTrue(AppTestSupport.hasText(detail.findViewById(R.id.order_logs_listview), "已完成 : "));
	}

	@Test
	public void sendsTheTradeCodeOfAnOrderPaidAtTheMarket() throws Exception {
		long pickUpPay = order(30);
		server.store.byId("orders", pickUpPay).put("payType", 30);
		OrderDetailActivity detail = start(OrderDetailActivity.class, intent(OrderDetailActivity.class).putExtra("orderId", pickUpPay));
		await("order detail", () -> AppTestSupport.hasText(root(detail), "备货中"));
		detail.findViewById(R.id.rb_market_pay).performClick();
		await("market shown", () -> AppTestSupport.hasText(detail.findViewById(R.id.pay_method_frame), "寿光农产品物流园"));
		// each of the market's details beside its caption
		int[] values = {R.id.tv_market_name, R.id.tv_market_address, R.id.tv_contact_name, R.id.tv_contact_mobile, R.id.tv_trade_code};
		String[] captions = {"市场名称：", "市场地址：", "联系人：", "联系电话：", "交易码："};
		for (int i = 0; i < values.length; i++) {
			assertTrue(captions[i], AppTestSupport.hasText((View) detail.findViewById(values[i]).getParent(), captions[i]));
		}
		detail.findViewById(R.id.btn_send_code).performClick();
		await("code sent", () -> server.store.byId("orders", pickUpPay).getString("tradeCode") != null);
		// paying by bank transfer, the trade code stands beside its caption
		detail.findViewById(R.id.rb_bank_pay).performClick();
		await("bank pay shown", () -> AppTestSupport.find(detail.findViewById(R.id.pay_method_frame), "交易码：") != null);
		ViewGroup row = (ViewGroup) AppTestSupport.find(detail.findViewById(R.id.pay_method_frame), "交易码：").getParent();
		assertEquals(R.id.tv_trade_code, row.getChildAt(1).getId());
	}

	@Test
	public void bankPayTellsWhenTheTradeCodeWasNotSent() throws Exception {
		long pickUpPay = order(30);
		server.store.byId("orders", pickUpPay).put("payType", 30);
		server.store.byId("orders", pickUpPay).put("tradeCode", "604213");
		OrderDetailActivity detail = start(OrderDetailActivity.class, intent(OrderDetailActivity.class).putExtra("orderId", pickUpPay));
		await("order detail", () -> AppTestSupport.hasText(root(detail), "备货中"));
		detail.findViewById(R.id.rb_bank_pay).performClick();
		await("bank pay shown", () -> AppTestSupport.find(detail.findViewById(R.id.pay_method_frame), "604213") != null);
		// the order is gone from the market meanwhile, which answers so and sends no code
		server.store.remove("orders", pickUpPay);
		int toasts = ShadowToast.shownToastCount();
		detail.findViewById(R.id.btn_send_code).performClick();
		await("answer", () -> ShadowToast.shownToastCount() > toasts);
		assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
	}

	/** The list of the tab the pager shows (its pages are tagged by position). */
	private static ListView visibleList(MyOrdersActivity activity) {
		int tab = ((ViewPager) activity.findViewById(R.id.order_viewpager)).getCurrentItem();
		Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.order_viewpager + ":" + tab);
		ListView list = page == null || page.getView() == null ? null : find(page.getView(), ListView.class);
		return list != null && list.getAdapter() != null ? list : null;
	}
}
