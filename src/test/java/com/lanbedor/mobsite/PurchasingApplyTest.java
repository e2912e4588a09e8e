package com.lanbedor.mobsite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.jobs.JobTestBase;
import com.lanbedor.pnr.seller.ChooseCategoryActivity;
import com.lanbedor.pnr.seller.PurchaseOrderManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The buyer asks the agent shop (104) to buy goods: each category chosen becomes a goods row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PurchasingApplyTest extends JobTestBase {

	@Test
	public void chosenCategoriesBecomeGoodsRows() throws Exception {
		// As the agent shop's page (ShopPageFragment2) opens it.
		Intent intent = intent(PurchasingApplyActivity.class);
		intent.putExtra("ek_shop_id", 104L);
		intent.putExtra("ek_shop_name", "新发地代购服务站");
		intent.putExtra("ek_shop_phone", "13800000005");
		PurchasingApplyActivity screen = start(PurchasingApplyActivity.class, intent);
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

	@Test
	public void opensAnApplicationsDetailAndCancelsIt() throws Exception {
		// An application without delivery, not quoted yet.
		long id = AppTestSupport.post(server, "/mobsiteApp/agentOrder/submitAgentOrder.do", 1L, "{\"shopId\":104,\"contact\":\"王采购\","
				+ "\"contactPhone\":\"13800000001\",\"payType\":10,\"logisticsFlag\":2,\"agentOrderItems\":[{\"categoryName\":\"苹果\",\"buyNum\":100}]}")
				.getLongValue("orderId");
		// As MeFragment's agent orders row opens it.
		PurchaseOrderManageActivity orders = start(PurchaseOrderManageActivity.class, intent(PurchaseOrderManageActivity.class).putExtra("ek_userrole", 1));
		ListView list = find(root(orders), ListView.class);
		await("application listed", () -> AppTestSupport.find(list, "取消申请") != null);
		shadowOf(list).performItemClick(1);
		HelpPurchaseOrderDetailActivity detail = next(orders, HelpPurchaseOrderDetailActivity.class);
		await("application detail", () -> AppTestSupport.find(root(detail), "新发地代购服务站") != null);
		// not quoted yet: it can be cancelled, not paid or received
		assertNotNull(AppTestSupport.find(root(detail), "取消申请"));
		assertNull(AppTestSupport.find(root(detail), "去支付"));
		assertNull(AppTestSupport.find(root(detail), "确认收货"));

		AppTestSupport.find(list, "取消申请").findViewById(R.id.btn_orderop_2).performClick();
		Intent asked = shadowOf(orders).getNextStartedActivity();
		shadowOf(orders).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("reason", "我不想买了"));
		await("cancelled", () -> server.store.byId("agentOrders", id).getIntValue("orderState") == 70);
		await("list refreshed", () -> AppTestSupport.find(list, "未报价") != null);
	}
}
