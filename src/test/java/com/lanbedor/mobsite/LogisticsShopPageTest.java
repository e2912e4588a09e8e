package com.lanbedor.mobsite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.jobs.JobTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A logistics shop's page (source 6): its name and the services it opened with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LogisticsShopPageTest extends JobTestBase {

	@Test
	public void logisticsShopPageShowsItsServices() throws Exception {
		// a freight order whose buyer rated the carrier (commentateDriver)
		AppTestSupport.post(server, "/mobsiteApp/buyer/logistics/saveLogisticsOrder.do", 1L,
				"{\"order\":{\"carrierId\":103,\"shipperName\":\"张蔬\",\"consigneeName\":\"王收\",\"carriageFee\":30000}}");
		server.store.where("logisticsOrders", "buyerId", 1L).get(0).put("isCommented", 1);
		// As ShopClickListener opens a shop of the shop list: the shop's own source id.
		ShopPageActivity shop = start(ShopPageActivity.class, intent(ShopPageActivity.class)
				.putExtra("shopSourceId", 6).putExtra("shopId", 103L));
		await("logistics shop", () -> shown(root(shop), "服务：代集货") != null && shown(root(shop), "顺达物流") != null);
		// a shop with lines, seen by a buyer: no 添加线路
		await("lines", () -> shown(root(shop), "广州市 - 潍坊市") != null);
		assertNull(shown(root(shop), "添加线路"));
		await("comment count", () -> "1".equals(((TextView) shop.findViewById(R.id.logistic_comment_num)).getText().toString()));
		// the count is captioned, the contact rows sit in the panel the page hides when both are empty,
		// 运输线路 stands before the lines and 车辆信息 beside the vehicle count
		assertEquals("评价数：", ((TextView) ((ViewGroup) shop.findViewById(R.id.logistic_comment_num).getParent()).getChildAt(0)).getText().toString());
		View contact = shop.findViewById(R.id.logistics_shop_contact_layout);
		assertEquals(contact, shop.findViewById(R.id.logistics_name_and_cellphone).getParent());
		assertEquals(contact, shop.findViewById(R.id.logistics_shop_address).getParent());
		ViewGroup page = (ViewGroup) shop.findViewById(R.id.view_transport_line).getParent();
		assertEquals(page.indexOfChild(shop.findViewById(R.id.transport_line)) + 1, page.indexOfChild(shop.findViewById(R.id.view_transport_line)));
		assertEquals(shop.findViewById(R.id.all_car_info), shop.findViewById(R.id.tx_car_all).getParent());
	}
}
