/*
 * Robolectric tests of the buyer's refund appeal and refund list, run against the test server from
 * JobTestBase. Each test seeds orders and refunds straight into server.store, starts the screen
 * with an intent, waits with await for the asynchronous reply to reach the views, and then checks
 * both the views and the stored rows. Both tests that hit the server act as the default buyer,
 * user 1; the first signs in as seller 3 only near its end.
 */
package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.DrawbackAppealActivity;
import com.lanbedor.mobsite.DrawbackAppealSucActivity;
import com.lanbedor.mobsite.MyApplyDrawbackActivity;
import com.lanbedor.mobsite.MyApplyDrawbackDetailActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.domain.MyDrawbackBean;
import com.lanbedor.mobsite.widget.DragListView;
import com.lanbedor.pnr.seller.SellerOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Appealing a refund the seller refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RefundAppealJobsTest extends JobTestBase {

	@Test
	public void anAppealWithoutPhotosReachesTheServer() throws Exception {
		// The order's sellerId 3 is the user signed in later to view the seller's side of the
		// refund.
		JSONObject order = new JSONObject();
		order.put("buyerId", 1);
		order.put("sellerId", 3);
		order.put("shopId", 102);
		order.put("orderState", 80);
		order.put("payType", 10);
		order.put("deliveryType", 10);
		order.put("totalAmount", 10800);
		order.put("realPayAmount", 10800);
		order.put("submitTime", System.currentTimeMillis());
		order.put("payTime", System.currentTimeMillis());
		order.put("orderProducts", new JSONArray());
		// insert hands back the stored row, whose generated id becomes the refunds' orderId.
		long orderId = server.store.insert("orders", order).getLongValue("id");
		JSONObject refund = new JSONObject();
		refund.put("orderId", orderId);
		refund.put("buyerId", 1);
		refund.put("shopId", 102);
		refund.put("refundAmount", 5000);
		// State 30 with a refuseReason is the refused refund the appeal screens expect.
		refund.put("state", 30);
		refund.put("refuseReason", "货已备好不能退款");
		// refused before, the buyer applied again: the order names the later refund, which alone is open to appeal
		long earlier = server.store.insert("refunds", (JSONObject) refund.clone()).getLongValue("id");
		long refundId = server.store.insert("refunds", refund).getLongValue("id");
		order.put("refundId", refundId);
		MyApplyDrawbackDetailActivity closed = start(MyApplyDrawbackDetailActivity.class, intent(MyApplyDrawbackDetailActivity.class).putExtra("drawback_id", earlier));
		await("earlier refund's detail", () -> ((TextView) closed.findViewById(R.id.tv_drawback_tip)).getText().length() > 0);
		// The earlier refund's detail hides its bottom bar, and the server rejects an appeal on it
		// with code 300, posted as buyer 1.
		assertEquals(View.GONE, closed.findViewById(R.id.ll_bottom_view).getVisibility());
		assertEquals(300, AppTestSupport.post(server, "/mobsiteApp/order/submitRefundAppeal.do", 1L,
				"{\"refundAppeal\":{\"refundId\":" + earlier + ",\"appealContent\":\"货已全部退回\"}}").getIntValue("code"));
		// the refused refund's detail, as the refund list opens it, says why and that an appeal is open
		MyApplyDrawbackDetailActivity detail = start(MyApplyDrawbackDetailActivity.class, intent(MyApplyDrawbackDetailActivity.class).putExtra("drawback_id", refundId));
		TextView tip = (TextView) detail.findViewById(R.id.tv_drawback_tip);
		// The tip stays empty until the detail's reply is bound, so its length tells that loading
		// finished.
		await("refund detail", () -> tip.getText().length() > 0);
		assertEquals("卖家拒绝了您的退款申请，理由：货已备好不能退款。如有异议，您可以申请平台申诉", tip.getText().toString());

		// As the refund list's appeal button (DrawbackAppealClickListener) opens it.
		DrawbackAppealActivity appeal = start(DrawbackAppealActivity.class, intent(DrawbackAppealActivity.class).putExtra("refunder_id", refundId));
		((EditText) appeal.findViewById(R.id.et_content)).setText("货已全部退回");
		// The header's right button submits the appeal, which moves the refund to state 50 and
		// stores the content under refundAppeal.
		appeal.findViewById(R.id.tv_haderbar_right2).performClick();
		next(appeal, DrawbackAppealSucActivity.class);
		assertEquals(50, server.store.byId("refunds", refundId).getIntValue("state"));
		assertEquals("货已全部退回", server.store.byId("refunds", refundId).getJSONObject("refundAppeal").getString("appealContent"));
		// the seller's refund detail, as the seller's refund list opens it, shows the appeal's reason
		AppTestSupport.signIn(3);
		SellerOrderDetailActivity seller = start(SellerOrderDetailActivity.class, intent(SellerOrderDetailActivity.class)
				.putExtra("ek_from", "refund").putExtra("ek_refundid", refundId));
		// The appeal row may not be in the layout until the detail is bound, so it is checked for
		// null before isShown.
		await("seller's refund detail", () -> seller.findViewById(R.id.refund_appeal_info) != null && seller.findViewById(R.id.refund_appeal_info).isShown());
		assertEquals("货已全部退回", ((TextView) seller.findViewById(R.id.refund_appeal_info)).getText().toString());
	}

	@Test
	public void backOnTheAppealAsksBeforeDiscardingIt() throws Exception {
		// Refund id 1 is only carried along; the test covers the back press alone.
		DrawbackAppealActivity appeal = start(DrawbackAppealActivity.class, intent(DrawbackAppealActivity.class).putExtra("refunder_id", 1L));
		appeal.onBackPressed();
		CommonDialog discard = (CommonDialog) ShadowDialog.getLatestDialog();
		assertTrue(discard.isShowing());
		// The dialog's left button confirms the discard, which finishes the appeal screen.
		discard.getLeftButton().performClick();
		assertTrue(appeal.isFinishing());
	}

	@Test
	public void theRefundListShowsEachRefundOnceAfterComingBackFromADetail() throws Exception {
		// twelve refunds of the buyer: the list's first page holds ten, "load more" adds the other two
		for (int i = 0; i < 12; i++) {
			JSONObject product = new JSONObject();
			product.put("title", "寿光番茄");
			JSONObject order = new JSONObject();
			order.put("buyerId", 1);
			order.put("shopId", 102);
			order.put("orderState", 80);
			order.put("payType", 10);
			order.put("realPayAmount", 10800);
			order.put("submitTime", System.currentTimeMillis());
			order.put("orderProducts", new JSONArray().fluentAdd(product));
			JSONObject refund = new JSONObject();
			// Each refund gets an order of its own, holding one product.
			refund.put("orderId", server.store.insert("orders", order).getLongValue("id"));
			refund.put("buyerId", 1);
			refund.put("shopId", 102);
			refund.put("orderType", 30);
			refund.put("refundAmount", 5000);
			refund.put("state", 10);
			server.store.insert("refunds", refund);
		}
		// Built through a controller, not start, so its lifecycle can be driven through leaving
		// and coming back below.
		ActivityController<MyApplyDrawbackActivity> screen = Robolectric.buildActivity(MyApplyDrawbackActivity.class,
				intent(MyApplyDrawbackActivity.class)).setup();
		DragListView list = find(root(screen.get()), DragListView.class);
		// The adapter's count includes header and footer views, so ten rows plus the footer
		// already exceed 10.
		await("first page", () -> list.getAdapter() != null && list.getAdapter().getCount() > 10);
		// Calling the list's onClick with no view loads the next page, as the footer tap does.
		list.onClick(null); // the footer's "点击加载更多"
		await("second page", () -> rows(list) == 12);
		// the buyer opens a refund's detail and comes back
		screen.pause().stop().restart().start().resume();
		// The reload changes the row count from 12; were the first page appended to the kept rows,
		// 22 rows would show, and the loop below reports the repeated id.
		await("list reloaded", () -> rows(list) != 12);
		List<Long> ids = new ArrayList<Long>();
		for (int i = 0; i < list.getCount(); i++) {
			// Header and footer items are not MyDrawbackBean and are skipped.
			if (list.getItemAtPosition(i) instanceof MyDrawbackBean) {
				Long id = ((MyDrawbackBean) list.getItemAtPosition(i)).getDrawbackId();
				assertTrue("refund " + id + " listed twice", !ids.contains(id));
				ids.add(id);
			}
		}
	}

	/**
	 * Data rows only: 0 before an adapter is set; otherwise, for example, 12 refunds plus one
	 * footer give 13 − 0 − 1 = 12.
	 */
	private static int rows(ListView list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}
}
