package com.lanbedor.mobsite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.jobs.JobTestBase;
import com.lanbedor.pnr.seller.ChooseCategoryActivity;
import com.lanbedor.pnr.seller.PurchaseOrderManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** The buyer asks the agent shop (104) to buy goods: each category chosen becomes a goods row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PurchasingApplyTest extends JobTestBase {

	@Test
	public void chosenCategoriesBecomeGoodsRows() throws Exception {
		// The agent shop's page (DaiGouShopPageFragment) opens it.
		ShopPageActivity shop = start(ShopPageActivity.class, intent(ShopPageActivity.class).putExtra("shopSourceId", 5).putExtra("shopId", 104L));
		await("agent shop page", () -> AppTestSupport.find(root(shop), "代购品类:水果、蔬菜") != null);
		// the button lies in the panel the page hides from visitors, the charge beside its caption
		assertSame(shop.findViewById(R.id.purchase_view), shop.findViewById(R.id.purchase_btn).getParent());
		assertSame(shop.findViewById(R.id.daigou_servie_price).getParent(), AppTestSupport.find(root(shop), "服务费用：").getParent());
		shop.findViewById(R.id.purchase_btn).performClick();
		PurchasingApplyActivity screen = next(shop, PurchasingApplyActivity.class);
		await("units", () -> screen.unitEntity != null);
		screen.findViewById(R.id.tv_add_goods).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();

		// ChooseCategoryActivity's answer, sent through a Parcel as between activities.
		ChooseCategoryActivity.LocalCategory apple = new ChooseCategoryActivity.LocalCategory();
		apple.setId(11L);
		apple.setName("苹果");
		ArrayList<ChooseCategoryActivity.LocalCategory> picked = new ArrayList<ChooseCategoryActivity.LocalCategory>();
		picked.add(apple);
		Parcel parcel = Parcel.obtain();
		new Intent().putParcelableArrayListExtra("ek_categorylist", picked).writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, Intent.CREATOR.createFromParcel(parcel));

		ListView goods = (ListView) screen.findViewById(R.id.lv_goods_list);
		assertEquals(1, goods.getAdapter().getCount());
		TextView name = (TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.tv_goods_name);
		assertEquals("苹果", name.getText().toString());
	}

	/** The buyer's application to the agent shop for 100 apples, without delivery, not quoted yet (as the apply form sends it). */
	private long application(int payType) throws Exception {
		return AppTestSupport.post(server, "/mobsiteApp/agentOrder/submitAgentOrder.do", 1L, "{\"shopId\":104,\"contact\":\"王采购\","
				+ "\"contactPhone\":\"13800000001\",\"payType\":" + payType + ",\"serviceItem\":\"1,2,3\",\"agentOrderItems\":[{\"categoryName\":\"苹果\",\"buyNum\":100}]}")
				.getLongValue("orderId");
	}

	/** My agent orders, as MeFragment's agent orders row opens them. */
	private PurchaseOrderManageActivity myAgentOrders() {
		return start(PurchaseOrderManageActivity.class, intent(PurchaseOrderManageActivity.class).putExtra("ek_userrole", 1));
	}

	@Test
	public void opensAnApplicationsDetailAndCancelsIt() throws Exception {
		// An application without delivery, not quoted yet.
		long id = application(10);
		PurchaseOrderManageActivity orders = myAgentOrders();
		ListView list = find(root(orders), ListView.class);
		await("application listed", () -> AppTestSupport.find(list, "取消申请") != null);
		shadowOf(list).performItemClick(1);
		HelpPurchaseOrderDetailActivity detail = next(orders, HelpPurchaseOrderDetailActivity.class);
		await("application detail", () -> AppTestSupport.find(root(detail), "新发地代购服务站") != null);
		// not quoted yet: it can be cancelled, not paid or received
		assertNotNull(AppTestSupport.find(root(detail), "取消申请"));
		assertNull(AppTestSupport.find(root(detail), "去支付"));
		assertNull(AppTestSupport.find(root(detail), "确认收货"));
		assertNotNull(AppTestSupport.find(root(detail), "代买货、代验货、代集货"));
		assertNull(AppTestSupport.find(root(detail), "退款单号"));
		// nor its fees: no 商品费用/代购费/运费 rows without figures
		assertNull(AppTestSupport.find(root(detail), "商品费用"));
		// the rows scroll in the panel a failed load hides, the contact under its heading, the buttons below
		assertNotNull(detail.findViewById(R.id.detail_layout).findViewById(R.id.pruchase_shopName));
		assertNotNull(detail.findViewById(R.id.purchase_order_contact_info).findViewById(R.id.purchase_contact_name));
		assertNotNull(AppTestSupport.findEvenHidden(detail.findViewById(R.id.purchase_order_contact_info), "联系信息"));
		assertNotNull(detail.findViewById(R.id.purchase_btn_view).findViewById(R.id.cancelApply));

		AppTestSupport.find(list, "取消申请").findViewById(R.id.btn_orderop_2).performClick();
		Intent asked = shadowOf(orders).getNextStartedActivity();
		shadowOf(orders).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("reason", "我不想买了"));
		await("cancelled", () -> server.store.byId("agentOrders", id).getIntValue("orderState") == 70);
		await("list refreshed", () -> AppTestSupport.find(list, "未报价") != null);
	}

	@Test
	public void aPaidOrderWaitingForShipmentIsRefundedFromItsDetail() throws Exception {
		// Quoted at 400.00 and paid offline: the agent confirmed the money.
		long id = application(20);
		AppTestSupport.post(server, "/mobsiteApp/agentOrder/auditQuote.do", 5L, "{\"orderId\":" + id + ",\"agentAmount\":5000,"
				+ "\"agentOrderItems\":[{\"categoryName\":\"苹果\",\"buyNum\":100,\"unitPrice\":350}]}");
		AppTestSupport.post(server, "/mobsiteApp/agentOrder/confirmReceiptMoney.do", 5L, "{\"orderId\":" + id + "}");
		application(10);
		PurchaseOrderManageActivity orders = myAgentOrders();
		ListView list = find(root(orders), ListView.class);
		await("refund offered in the list", () -> AppTestSupport.find(list, "申请退款") != null);
		// the row's 联系店铺 dials the shop
		AppTestSupport.find(list, "申请退款").findViewById(R.id.btn_orderop_1).performClick();
		TextView call = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left);
		assertEquals("立即拨打", call.getText().toString());
		call.performClick();
		assertEquals("tel:13800000005", shadowOf(orders).getNextStartedActivity().getDataString());
		// the 待发货 tab asks for its state only: the order, not the application waiting for its quote
		orders.findViewById(R.id.rb_type_unsend).performClick();
		await("listed under its tab", () -> AppTestSupport.find(root(orders), "申请退款") != null && AppTestSupport.find(root(orders), "取消申请") == null);
		// its detail, as the list's row opens it
		HelpPurchaseOrderDetailActivity detail = start(HelpPurchaseOrderDetailActivity.class, intent(HelpPurchaseOrderDetailActivity.class).putExtra("ek_orderid", id));
		await("refund offered in the detail", () -> AppTestSupport.find(root(detail), "申请退款") != null);
		// each amount under 费用合计 shows beside its caption, 运费 only for an order with delivery
		int[] amounts = {R.id.goods_total_price, R.id.agent_amount, R.id.goods_carriage};
		String[] captions = {"商品费用", "代购费", "运费"};
		for (int i = 0; i < amounts.length; i++) {
			assertEquals(captions[i], i < 2, detail.findViewById(amounts[i]).isShown());
		}
		server.store.byId("agentOrders", id).put("logisticsFlag", 1);
		HelpPurchaseOrderDetailActivity delivered = start(HelpPurchaseOrderDetailActivity.class, intent(HelpPurchaseOrderDetailActivity.class).putExtra("ek_orderid", id));
		await("delivered order", () -> AppTestSupport.find(root(delivered), "申请退款") != null);
		assertTrue(delivered.findViewById(R.id.goods_carriage).isShown());
		for (int i = 0; i < amounts.length; i++) {
			assertTrue(captions[i], AppTestSupport.hasText((View) delivered.findViewById(amounts[i]).getParent(), captions[i]));
			assertTrue(captions[i], AppTestSupport.hasText((View) delivered.findViewById(amounts[i]).getParent(), "元"));
		}

		detail.findViewById(R.id.apply_refundBtn).performClick();
		ApplyRefundActivity apply = next(detail, ApplyRefundActivity.class);
		apply.findViewById(R.id.refund_reason).performClick();
		shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("reason", "不想要了"));
		apply.findViewById(R.id.tv_haderbar_right2).performClick();
		await("refund applied", () -> server.store.byId("agentOrders", id).getIntValue("orderState") == 80);
		assertEquals(40000, server.store.where("refunds", "orderId", id).get(0).getLongValue("refundAmount"));
	}
}
