package com.lanbedor.pnr.seller.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.ShopInfoActivity;
import com.lanbedor.mobsite.domain.LineLocationBean;
import com.lanbedor.pnr.seller.ChoosePurchaseAreaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Sellers edit their own shop from its shop page: the vegetable seller (user 3, shop 102), the carrier (4, 103), the agent (5, 104). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ShopJobsTest extends SellerJobs {

	@Before
	public void start() throws Exception {
		signIn(3);
	}

	@Test
	public void savedShopIntroIsHeldByTheServer() throws Exception {
		// As ShopPageActivity opens it for the owner's own shop.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopInfoActivity.class);
		intent.putExtra("shopId", 102L);
		intent.putExtra("sellerId", 3L);
		intent.putExtra("isShopEdit", true);
		intent.putExtra("shopSourceId", 1);
		Activity activity = Robolectric.buildActivity(ShopInfoActivity.class, intent).setup().get();
		EditText name = (EditText) activity.findViewById(R.id.et_shop_name);
		assertTrue(until(() -> name.getText().toString().equals("寿光蔬菜批发行")));
		// the opening date beside its caption, the intro box under its heading
		assertTrue(AppTestSupport.hasText((View) activity.findViewById(R.id.tv_shop_open_time).getParent(), "开店时间："));
		assertEquals("店铺简介", ((TextView) activity.findViewById(R.id.tv_shop_intro)).getText().toString());

		// a buyer's order placed when the shop gave its old number
		JSONObject order = server.store.insert("orders", JSON.parseObject("{\"buyerId\":1,\"shopId\":102,\"contactMobile\":\"13800000003\"}"));

		// another shop's name is refused, the shop kept as it was
		name.setText("鲜果批发行");
		activity.findViewById(R.id.btn_save).performClick();
		assertTrue(until(() -> "店铺名称已被使用".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("寿光蔬菜批发行", server.store.byId("shops", 102L).getString("name"));
		name.setText("寿光蔬菜批发行");

		((EditText) activity.findViewById(R.id.et_shop_intro)).setText("寿光番茄、黄瓜产地直供");
		((EditText) activity.findViewById(R.id.et_contact_phone)).setText("13800000013");
		activity.findViewById(R.id.btn_save).performClick();
		assertTrue(until(() -> "寿光番茄、黄瓜产地直供".equals(server.store.byId("shops", 102L).getString("description"))));
		assertEquals("寿光蔬菜批发行", server.store.byId("shops", 102L).getString("name"));
		// its 联系卖家 now calls the new number
		assertEquals("13800000013", order.getString("contactMobile"));
	}

	/**
	 * The owner of a carrier (6) or agent (5) shop opens its info as ShopPageActivity does; answers
	 * the screen once the view shows the text.
	 */
	private static Activity ownSupplyShop(long owner, long shopId, int sourceId, int view, String text) throws Exception {
		AppTestSupport.signIn(owner);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopInfoActivity.class);
		intent.putExtra("shopId", shopId);
		intent.putExtra("isShopEdit", true);
		intent.putExtra("shopSourceId", sourceId);
		Activity activity = Robolectric.buildActivity(ShopInfoActivity.class, intent).setup().get();
		assertTrue(until(() -> ((TextView) activity.findViewById(view)).getText().toString().equals(text)));
		return activity;
	}

	@Test
	public void carrierShopInfoShowsItsLogisticsTypeAndSavesKeepingItsMarket() throws Exception {
		Activity activity = ownSupplyShop(4, 103L, 6, R.id.tx_logistics_category_name, "冷链");
		((EditText) activity.findViewById(R.id.tx_logistics_lines_name)).setText("广州-潍坊、广州-北京、广州-济南");
		activity.findViewById(R.id.btn_save).performClick();
		assertTrue(until(() -> "广州-潍坊、广州-北京、广州-济南".equals(server.store.byId("shops", 103L).getString("mainScope"))));
		assertEquals(1, server.store.byId("shops", 103L).getLongValue("marketId"));
		// its visitors read the type by name
		Activity info = Robolectric.buildActivity(ShopInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopInfoActivity.class)
				.putExtra("shopId", 103L).putExtra("shopSourceId", 6)).setup().get();
		assertTrue(until(() -> ((TextView) info.findViewById(R.id.shop_info_logistics_type)).getText().toString().equals("物流类型：冷链")));
		// and its lines under their caption
		assertTrue(AppTestSupport.hasText(info.findViewById(R.id.logistics_lines), "主营线路："));
	}

	@Test
	public void agentShopInfoShowsTheCategoriesItBuys() throws Exception {
		Activity activity = ownSupplyShop(5, 104L, 5, R.id.tx_purchasing_category_name, "水果,蔬菜");
		// a market it buys in (of three) is dropped in the area picker's edit mode
		activity.findViewById(R.id.purchasing_area).performClick();
		Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
		ChoosePurchaseAreaActivity areas = Robolectric.buildActivity(ChoosePurchaseAreaActivity.class, asked).setup().get();
		assertEquals(View.GONE, areas.findViewById(R.id.btn_del).getVisibility());
		areas.findViewById(R.id.tv_haderbar_right2).performClick();
		ListView markets = (ListView) areas.findViewById(R.id.lv_wholesale_location);
		((CheckBox) markets.getAdapter().getView(0, null, markets).findViewById(R.id.cb_category_selected)).setChecked(true);
		areas.findViewById(R.id.btn_del).performClick();
		assertEquals(2, markets.getAdapter().getCount());
		// a whole city added as an area (the region picker's 不限, region -1) is kept as that city
		LineLocationBean city = new LineLocationBean();
		city.setToProvId("370000");
		city.setToProvName("山东省");
		city.setToCityId("370700");
		city.setToCityName("潍坊市");
		city.setToRegionId("-1");
		Bundle picked = new Bundle();
		picked.putParcelableArrayList("key_retrieve_line_array", new ArrayList<LineLocationBean>(Arrays.asList(city)));
		areas.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtras(picked));
		areas.findViewById(R.id.tv_haderbar_right2).performClick();
		areas.findViewById(R.id.btn_submit).performClick();
		shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, shadowOf(areas).getResultIntent());
		activity.findViewById(R.id.btn_save).performClick();
		assertTrue(until(() -> "[370700]".equals(String.valueOf(server.store.byId("shops", 104L).get("buyArea")))));
	}
}
