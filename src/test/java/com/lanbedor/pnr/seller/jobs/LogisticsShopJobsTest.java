/*
 * Robolectric tests that drive the carrier list, a carrier's shop page with its lines and booking
 * screen, and the city picker against the test server that SellerJobs holds. Each test builds an
 * activity from an intent shaped the way another screen sends it, then reads text and visibility
 * off the view tree, waiting with until where content arrives later. The list and shop tests sign
 * in as user 1 first; the city picker test signs in no one. The last test creates its carrier
 * through the applyShopNew call, so the shop id that the page intent carries comes from the
 * server's reply.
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
import android.widget.ListView;

import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.FreightChooseOrderActivity;
import com.lanbedor.mobsite.LineManageActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.ShopPageActivity;
import com.lanbedor.pnr.seller.LogisticsShopChooseCityActivity;
import com.lanbedor.pnr.seller.LogisticsShopListActivityV2;
import com.lanbedor.pnr.seller.beans.LogisticsShopItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The buyer (user 1) picks a carrier for a shipment from Guangzhou, or one opened through the open-shop form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LogisticsShopJobsTest extends SellerJobs {

	@Test
	public void carrierServingTheRouteIsListed() throws Exception {
		signIn(1);
		// As SendWayActivity starts it for a shipment leaving Guangzhou (city 440100).
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsShopListActivityV2.class);
		// The type, origin name and origin id together stand in for a shipment leaving Guangzhou;
		// the test then checks only that 顺达物流 appears and that the page's own route pickers stay
		// gone.
		intent.putExtra(LogisticsShopListActivityV2.TYPE_KEY, LogisticsShopListActivityV2.ORDER_KEY);
		intent.putExtra(LogisticsShopListActivityV2.FROM_NAME_KEY, "广州市");
		intent.putExtra(LogisticsShopListActivityV2.FROM_ID_KEY, 440100L);
		Activity activity = Robolectric.buildActivity(LogisticsShopListActivityV2.class, intent).setup().get();
		assertTrue(shows(activity.getWindow().getDecorView(), "顺达物流"));
		// no second, dead pair of route pickers above the list's own
		assertEquals(View.GONE, activity.findViewById(R.id.logistics_start).getVisibility());
	}

	@Test
	public void carrierRowShowsItsLinesAndItsPageItsFleetAndBooking() throws Exception {
		signIn(1);
		// As LogisterPaySucOnlineActivity's "find a carrier" opens it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsShopListActivityV2.class);
		// Built with no extras at all, so the listing is not tied to any origin city.
		Activity carriers = Robolectric.buildActivity(LogisticsShopListActivityV2.class, intent).setup().get();
		View content = carriers.findViewById(R.id.logistics_content);
		assertTrue(shows(content, "路线：广州市 - 潍坊市，广州市 - 北京市"));
		assertTrue(shows(content, "地址：广东省广州市白云区江南市场物流区3号"));
		assertTrue(shows(content, "服务：代集货"));
		ListView list = (ListView) content.findViewById(R.id.xlist);
		// Header views take the list's first positions, so clicking at getHeaderViewsCount() opens
		// the first carrier row; with one header that is position 1.
		shadowOf(list).performItemClick(list.getHeaderViewsCount());
		Intent page = AppTestSupport.started(carriers, ShopPageActivity.class);

		Activity shop = Robolectric.buildActivity(ShopPageActivity.class, page).setup().get();
		View root = shop.getWindow().getDecorView();
		assertTrue(shows(root, "1辆"));
		assertTrue(shows(root, "广州市 - 北京市"));
		assertEquals(View.VISIBLE, shop.findViewById(R.id.transport_view).getVisibility());
		shop.findViewById(R.id.transport_line).performClick();
		Activity lines = next(shop, LineManageActivity.class);
		assertTrue(shows(lines.getWindow().getDecorView(), "潍坊市"));
		// The line list opened from a carrier's page must offer neither 删除 nor 编辑, only the lines
		// themselves such as 潍坊市.
		assertNull(find(lines.getWindow().getDecorView(), "删除"));
		assertNull(find(lines.getWindow().getDecorView(), "编辑"));
		shop.findViewById(R.id.transport_btn).performClick();
		// Booking passes the carrier to FreightChooseOrderActivity as the Serializable extra
		// "shop"; company id 103 ties it to the row opened above.
		LogisticsShopItemBean booked = (LogisticsShopItemBean) AppTestSupport.started(shop, FreightChooseOrderActivity.class).getSerializableExtra("shop");
		assertEquals(103L, booked.getCompanyId().longValue());
	}

	@Test
	public void cityPickerOpensOnItsSearchBox() throws Exception {
		// As LogisticsShopListActivity's 出发地 opens it: the search box and 取消 stand above the cities.
		Activity picker = Robolectric.buildActivity(LogisticsShopChooseCityActivity.class).setup().get();
		ViewGroup page = (ViewGroup) picker.findViewById(R.id.choose_city_list).getParent();
		// Index 0 means the search box's row is the first child of the list's parent, so it stands
		// above the cities.
		assertEquals(0, page.indexOfChild((View) picker.findViewById(R.id.choose_city_edit).getParent()));
		// Sharing a parent puts 取消 on the same row as the search box.
		assertEquals(picker.findViewById(R.id.choose_city_edit).getParent(), picker.findViewById(R.id.choose_city_cancel).getParent());
	}

	@Test
	public void aCarrierOpenedThroughTheFormIsListedAndShownAtItsAreaAndStreet() throws Exception {
		signIn(1);
		// what OpenStoreActivity sends for a carrier (type 6) placed in 寿光市 at 物流港2号
		long shopId = call("seller/user/applyShopNew", 1, "{\"shopSourceId\":6,\"shopName\":\"陈记冷链物流\",\"contactUser\":\"陈运\","
				+ "\"contactPhone\":\"13912340000\",\"shopAddressId\":\"370783\",\"shopAddress\":\"山东省潍坊市寿光市\","
				+ "\"shopAddressText\":\"物流港2号\",\"marketLocationId\":0,\"logisticsTypeId\":4,\"logisticsSupportCheck\":1,\"logisticsSupportCollection\":1}").getLongValue("shopId");
		Activity carriers = Robolectric.buildActivity(LogisticsShopListActivityV2.class,
				new Intent(RuntimeEnvironment.getApplication(), LogisticsShopListActivityV2.class)).setup().get();
		// The listed address joins shopAddress and shopAddressText with no separator: 山东省潍坊市寿光市
		// followed by 物流港2号.
		assertTrue(shows(carriers.findViewById(R.id.logistics_content), "地址：山东省潍坊市寿光市物流港2号"));
		// The id from applyShopNew is passed as both shopId and compangy_id, and shopSourceId 6
		// matches the type the form sent.
		Activity shop = Robolectric.buildActivity(ShopPageActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopPageActivity.class)
				.putExtra("shopSourceId", 6).putExtra("shopId", shopId).putExtra("compangy_id", shopId)).setup().get();
		assertTrue(shows(shop.getWindow().getDecorView(), "陈记冷链物流"));
		// Polled with until, so the check waits for the address field to receive its text instead
		// of reading it once after setup.
		assertTrue(until(() -> "山东省潍坊市寿光市物流港2号".equals(AppTestSupport.text(shop.getWindow().getDecorView(), R.id.logistics_shop_address))));
	}
}
