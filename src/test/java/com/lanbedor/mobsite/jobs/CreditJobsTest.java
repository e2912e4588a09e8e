package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.CreditOrderDetailActivity;
import com.lanbedor.mobsite.MyCreditOrdersActivity;
import com.lanbedor.mobsite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Orders bought on credit (赊账): their own list and an order's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CreditJobsTest extends JobTestBase {

	@Test
	public void creditOrdersListTheCreditOrderWhoseDetailNamesTheShop() throws Exception {
		JSONObject consignee = new JSONObject();
		consignee.put("name", "王收");
		consignee.put("mobile", "13900000009");
		consignee.put("streetAddress", "江南大道1号");
		JSONObject order = new JSONObject();
		order.put("buyerId", 1);
		order.put("sellerId", 3);
		order.put("shopId", 102);
		order.put("shopName", "寿光蔬菜批发行");
		order.put("orderState", 15);
		order.put("payType", 40);
		order.put("deliveryType", 20);
		order.put("totalAmount", 10800);
		order.put("realPayAmount", 10800);
		order.put("submitTime", System.currentTimeMillis());
		order.put("consigneeInfo", consignee);
		JSONObject product = new JSONObject();
		product.put("id", 1004);
		product.put("title", "寿光番茄");
		product.put("price", 180);
		product.put("buyNum", 60);
		order.put("orderProducts", new JSONArray().fluentAdd(product));
		server.store.insert("orders", order);
		JSONObject paidNow = (JSONObject) order.clone();
		paidNow.remove("id");
		paidNow.put("payType", 10);
		server.store.insert("orders", paidNow);

		// As MeFragment opens it from the credit orders row.
		MyCreditOrdersActivity credit = start(MyCreditOrdersActivity.class, intent(MyCreditOrdersActivity.class));
		ListView[] rows = new ListView[1];
		await("credit order listed", () -> (rows[0] = allTab(credit)) != null
				&& rows[0].getAdapter().getCount() > rows[0].getHeaderViewsCount() + rows[0].getFooterViewsCount());
		assertEquals(1, rows[0].getAdapter().getCount() - rows[0].getHeaderViewsCount() - rows[0].getFooterViewsCount());
		shadowOf(rows[0]).performItemClick(rows[0].getHeaderViewsCount());
		CreditOrderDetailActivity detail = next(credit, CreditOrderDetailActivity.class);
		TextView shop = (TextView) detail.findViewById(R.id.order_seller_shop);
		await("credit order detail", () -> "寿光蔬菜批发行".equals(shop.getText().toString()));
	}

	private static ListView allTab(MyCreditOrdersActivity activity) {
		Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.order_viewpager + ":0");
		ListView list = page == null || page.getView() == null ? null : find(page.getView(), ListView.class);
		return list != null && list.getAdapter() != null ? list : null;
	}
}
