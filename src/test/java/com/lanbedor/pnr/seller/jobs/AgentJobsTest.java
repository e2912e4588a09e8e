/*
 * Drives the purchasing agent's side of a purchase order through PurchaseOrderManageActivity,
 * AgentQuatoActivity and SellerOrderDetailActivity. Each test signs in user 5 and creates the
 * buyer's application with application(). Where the screen needs a later state, it moves the order
 * forward with direct server calls, then taps through the screens and checks the order record in
 * the server store. Server work completes asynchronously, so store checks are wrapped in until and
 * asserted true. Amounts are stored in hundredths.
 */
package com.lanbedor.pnr.seller.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.AgentQuatoActivity;
import com.lanbedor.pnr.seller.PurchaseOrderManageActivity;
import com.lanbedor.pnr.seller.SellerOrderDetailActivity;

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

/** The purchasing agent (user 5, shop 104) quotes a buyer's purchase order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AgentJobsTest extends SellerJobs {

	/**
	 * Runs before every test, so each screen and call in the test acts as user 5.
	 */
	@Before
	public void start() throws Exception {
		signIn(5);
	}

	@Test
	public void quotingAPurchaseOrderAwaitsTheBuyersPayment() throws Exception {
		// The buyer's application for 100 apples; its orderId keys every store lookup below.
		long id = application(10);
		// As the seller centre's purchase-order menu opens it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseOrderManageActivity.class);
		intent.putExtra("ek_userrole", 2);
		Activity manage = Robolectric.buildActivity(PurchaseOrderManageActivity.class, intent).setup().get();
		// it opens on the 全部 list, its tab marked
		assertTrue(((RadioButton) manage.findViewById(R.id.rb_type_all)).isChecked());
		assertTrue(shows(manage.getWindow().getDecorView(), "立即报价"));
		find(manage.getWindow().getDecorView(), "立即报价").findViewById(R.id.btn_orderop_3).performClick();

		// The click only records the started intent; the test builds the quote activity from it.
		Intent quote = shadowOf(manage).getNextStartedActivity();
		// an application of the apply form, not of a goods order: its goods are quoted one by one
		assertEquals(20, quote.getIntExtra("ek_withorder", 0));
		Activity activity = Robolectric.buildActivity(AgentQuatoActivity.class, quote).setup().get();
		View root = activity.getWindow().getDecorView();
		assertTrue(shows(root, "苹果"));
		((EditText) find(root, "苹果").findViewById(R.id.et_purchase_fee)).setText("3.5");
		ListAdapter rows = ((ListView) activity.findViewById(R.id.lv_goods)).getAdapter();
		// The last adapter position is the list footer. For a footer position, the wrapping
		// adapter returns the footer view itself, so text set here reaches the live form.
		View footer = rows.getView(rows.getCount() - 1, null, null);
		((EditText) footer.findViewById(R.id.et_purchase_fee)).setText("50");
		// the goods' total stands beside its caption
		TextView goodsTotal = (TextView) footer.findViewById(R.id.tv_totalproduct);
		// Caption and value share one parent, the caption first; 100 apples at 3.5 give 350.00.
		assertEquals("商品费用 : 350.00", ((TextView) ((ViewGroup) goodsTotal.getParent()).getChildAt(0)).getText() + "" + goodsTotal.getText());
		// 确认报价 stands after the goods and the total
		ViewGroup page = (ViewGroup) activity.findViewById(R.id.lv_goods).getParent();
		assertTrue(page.indexOfChild(activity.findViewById(R.id.btn_confirmquato)) > page.indexOfChild(activity.findViewById(R.id.tv_total_price)));
		activity.findViewById(R.id.btn_confirmquato).performClick();

		JSONObject order = server.store.byId("agentOrders", id);
		// The quote is sent asynchronously, so the store is polled until orderState reaches 10.
		assertTrue(until(() -> order.getIntValue("orderState") == 10));
		// The 50 fee is stored as 5000 and the goods as 100 × 350 = 35000, both in hundredths.
		assertTrue(until(() -> order.getLongValue("agentAmount") == 5000));
		assertTrue(until(() -> order.getLongValue("productsTotalPrice") == 35000));
		// its detail, as the order list opens it: the buyer left no memo, so no 备注 row, while the order time reads
		Activity detail = Robolectric.buildActivity(SellerOrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				SellerOrderDetailActivity.class).putExtra("ek_from", "agent").putExtra("ek_orderid", id)).setup().get();
		ListView lines = (ListView) detail.findViewById(R.id.lv_detail);
		// The detail loads its rows asynchronously; waiting for a non-empty adapter keeps getView
		// below from reading an empty list.
		assertTrue(until(() -> lines.getAdapter() != null && lines.getAdapter().getCount() > 0));
		// The last row holds the order details, with the creation time and the memo row.
		View details = lines.getAdapter().getView(lines.getAdapter().getCount() - 1, null, lines);
		TextView time = (TextView) details.findViewById(R.id.tv_createtime);
		assertTrue(until(() -> time.length() > 0));
		assertEquals(View.GONE, details.findViewById(R.id.rl_remarkinfo).getVisibility());
		assertEquals(View.VISIBLE, ((View) time.getParent()).getVisibility());
	}

	@Test
	public void aQuoteIsChangedWhileUnpaid() throws Exception {
		long id = application(20);
		// Quotes the order directly on the server as user 5, so the list offers 修改报价 for it.
		call("agentOrder/auditQuote", 5, "{\"orderId\":" + id + ",\"agentAmount\":5000,\"agentOrderItems\":[{\"categoryName\":\"苹果\",\"buyNum\":100,\"unitPrice\":350}]}");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseOrderManageActivity.class).putExtra("ek_userrole", 2);
		Activity manage = Robolectric.buildActivity(PurchaseOrderManageActivity.class, intent).setup().get();
		assertTrue(shows(manage.getWindow().getDecorView(), "修改报价"));
		find(manage.getWindow().getDecorView(), "修改报价").findViewById(R.id.btn_orderop_2).performClick();
		// Built from the intent the 修改报价 click started, as in the first test.
		Activity quote = Robolectric.buildActivity(AgentQuatoActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
		assertTrue(shows(quote.getWindow().getDecorView(), "苹果"));
		((EditText) find(quote.getWindow().getDecorView(), "苹果").findViewById(R.id.et_purchase_fee)).setText("4");
		quote.findViewById(R.id.btn_confirmquato).performClick();
		// Raising the unit price to 4 gives 100 × 400 = 40000 for goods plus the 5000 fee, so
		// totalAmount is 45000.
		assertTrue(until(() -> server.store.byId("agentOrders", id).getLongValue("totalAmount") == 45000));
	}

	@Test
	public void shippingAPaidOrderAwaitsTheBuyersReceipt() throws Exception {
		long id = application(20);
		call("agentOrder/auditQuote", 5, "{\"orderId\":" + id + ",\"agentAmount\":5000,\"agentOrderItems\":[{\"categoryName\":\"苹果\",\"buyNum\":100,\"unitPrice\":350}]}");
		// Marks the quoted order as paid, so the list offers 确认发货.
		call("agentOrder/confirmReceiptMoney", 5, "{\"orderId\":" + id + "}");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseOrderManageActivity.class);
		intent.putExtra("ek_userrole", 2);
		Activity manage = Robolectric.buildActivity(PurchaseOrderManageActivity.class, intent).setup().get();
		assertTrue(shows(manage.getWindow().getDecorView(), "确认发货"));
		find(manage.getWindow().getDecorView(), "确认发货").findViewById(R.id.btn_orderop_2).performClick();
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// The shipping dialog has no 忘记密码 link, unlike the payment-password dialog.
		assertNull(find(dialog, "忘记密码"));
		((EditText) dialog.findViewById(R.id.et_input)).setText("100");
		dialog.findViewById(R.id.btn_dialog_cancel).performClick();
		// After the dialog, the store's orderState reads 45.
		assertTrue(until(() -> server.store.byId("agentOrders", id).getIntValue("orderState") == 45));
	}

	@Test
	public void aQuoteWhoseOrderDidNotLoadWaitsForIt() throws Exception {
		long id = application(10);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseOrderManageActivity.class).putExtra("ek_userrole", 2);
		Activity manage = Robolectric.buildActivity(PurchaseOrderManageActivity.class, intent).setup().get();
		assertTrue(shows(manage.getWindow().getDecorView(), "立即报价"));
		find(manage.getWindow().getDecorView(), "立即报价").findViewById(R.id.btn_orderop_3).performClick();
		// the network is down while the quote screen loads the order
		String market = System.getProperty("market.server");
		// Port 1 on the loopback refuses connections, so the quote screen's load fails and shows
		// the network toast.
		System.setProperty("market.server", "http://127.0.0.1:1");
		Activity quote = Robolectric.buildActivity(AgentQuatoActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
		assertTrue(until(() -> "网络异常，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast())));
		// Restored after the toast so that later requests reach the test server again.
		System.setProperty("market.server", market);
		// the agent fills in its fee and confirms all the same: the screen asks to wait, nothing is sent
		ListAdapter rows = ((ListView) quote.findViewById(R.id.lv_goods)).getAdapter();
		((EditText) rows.getView(rows.getCount() - 1, null, null).findViewById(R.id.et_purchase_fee)).setText("50");
		// Confirming before the order has loaded only shows a wait toast.
		quote.findViewById(R.id.btn_confirmquato).performClick();
		assertEquals("数据加载中，请稍后...", ShadowToast.getTextOfLatestToast());
		// orderState stays at 5, so the quote never reached the server.
		assertEquals(5, server.store.byId("agentOrders", id).getIntValue("orderState"));
	}

	@Test
	public void theChosenListStaysAloneWhenTheScreenIsRecreated() throws Exception {
		// One application is enough: its 立即报价 row must exist but stay out of sight on the 待付款
		// list.
		application(10);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseOrderManageActivity.class).putExtra("ek_userrole", 2);
		ActivityController<PurchaseOrderManageActivity> manage = Robolectric.buildActivity(PurchaseOrderManageActivity.class, intent).setup();
		assertTrue(shows(manage.get().getWindow().getDecorView(), "立即报价"));
		manage.get().findViewById(R.id.rb_type_unpay).performClick();
		// turned on its side: the screen comes back on the 待付款 list, which has no application waiting for a quote
		manage.recreate();
		View root = manage.get().getWindow().getDecorView();
		// The recreated screen keeps the chosen tab checked.
		assertTrue(((RadioButton) manage.get().findViewById(R.id.rb_type_unpay)).isChecked());
		// findEvenHidden also sees views that are not visible, so this waits until the 全部 list has
		// loaded its row.
		assertTrue(until(() -> AppTestSupport.findEvenHidden(root, "立即报价") != null));
		// find returns null for the loaded row here, so that row is not shown.
		assertNull(find(root, "立即报价"));
	}

	/** The buyer's application for 100 apples, as the apply form sends it (services 1-3: no delivery). */
	private long application(int payType) {
		// Posted as user 1, the buyer; the orderId of the response is returned.
		return call("agentOrder/submitAgentOrder", 1, "{\"shopId\":104,\"contact\":\"王采购\",\"contactPhone\":\"13800000001\",\"payType\":" + payType
				+ ",\"serviceItem\":\"1,2,3\",\"agentOrderItems\":[{\"categoryName\":\"苹果\",\"buyNum\":100,\"unit\":\"斤\"}]}")
				.getLongValue("orderId");
	}
}
