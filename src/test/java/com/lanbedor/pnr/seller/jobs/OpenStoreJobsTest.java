package com.lanbedor.pnr.seller.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.EditDispatchAddressActivity;
import com.lanbedor.mobsite.MainActivity;
import com.lanbedor.mobsite.MarketLocationActivity;
import com.lanbedor.mobsite.OrderConfirmActivity;
import com.lanbedor.mobsite.PayWayActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.SendWayActivity;
import com.lanbedor.mobsite.ShopInfoActivity;
import com.lanbedor.mobsite.ShopPageActivity;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.OpenStoreActivity;
import com.lanbedor.pnr.seller.OpenStoreSuccessActivity;
import com.lanbedor.pnr.seller.StoreDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The buyer (user 1), verified, opens a shop: the form names what its blank boxes take and preselects a manage type (a carrier's, a logistics type) from the dictionary; 开店协议 loads the agreement address the server names; an opened shop's info names its category, manage type, domain and address with its street, and the seller's own shop detail captions them; an agent's form names its purchase rows and starts with its three services ticked; a carrier's lowest price of a lone point is asked for again before its shop opens; an order picked up there names its area and street, one under 物流配送 its province and city as 发货地, and one settled with a seed shop's goods names both pick-up places, an order for each shop; the success screen's button goes back to the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OpenStoreJobsTest extends SellerJobs {

	@Test
	public void wholesaleFormPreselectsTheSalesManageType() throws Exception {
		signIn(1);
		// logged in before any verification: the login kept no real name for the contact box
		PrefsUtil.putString("real_name", "");
		Activity activity = form(1, R.id.tx_shopcategory_name, "批发销售");
		// the blank name box says what it takes
		assertEquals("请输入店铺名称", String.valueOf(((EditText) activity.findViewById(R.id.et_shop_name)).getHint()));
		// each option it picks and each switch is named just before it
		assertEquals("主营产品：", AppTestSupport.captionBefore(activity.findViewById(R.id.tx_category_name)));
		assertEquals("经营类型：", AppTestSupport.captionBefore(activity.findViewById(R.id.tx_shopcategory_name)));
		assertEquals("所在市场：", AppTestSupport.captionBefore(activity.findViewById(R.id.tx_market_name)));
		// the contact boxes and the shop's intro, each under its name
		assertEquals("联系人：", AppTestSupport.captionBefore(activity.findViewById(R.id.et_contact_name)));
		assertEquals("联系电话：", AppTestSupport.captionBefore(activity.findViewById(R.id.et_contact_phone)));
		assertEquals("店铺介绍", ((TextView) activity.findViewById(R.id.tv_shop_intro)).getText().toString());
		// as is the contact box, left empty
		assertEquals("", ((EditText) activity.findViewById(R.id.et_contact_name)).getText().toString());
		assertEquals("请输入联系人姓名", String.valueOf(((EditText) activity.findViewById(R.id.et_contact_name)).getHint()));
		// A carrier's form (shop type 6) preselects the trunk-line logistics type.
		Activity carrier = form(6, R.id.tx_logistics_category_name, "干线物流");
		assertEquals("物流类型：", AppTestSupport.captionBefore(carrier.findViewById(R.id.tx_logistics_category_name)));
		assertEquals("验货", AppTestSupport.captionBefore(carrier.findViewById(R.id.swtich_btn_yanhuo)));
		assertEquals("集货", AppTestSupport.captionBefore(carrier.findViewById(R.id.swtich_btn_jihuo)));
		// An agent's form (shop type 5) names its purchase rows, and starts with 买货 and the two it brings ticked, as its count of three services holds
		Activity agent = Robolectric.buildActivity(OpenStoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), OpenStoreActivity.class)
				.putExtra("ek_seller_type", 5)).setup().get();
		assertTrue(find(agent.findViewById(R.id.purchasing_category), "代购品类") != null && find(agent.findViewById(R.id.purchasing_area), "代购区域") != null);
		for (int box : new int[] { R.id.cb_maihuo, R.id.cb_jihuo, R.id.cb_yanhuo }) {
			assertTrue(((CheckBox) agent.findViewById(box)).isChecked());
		}
		activity.findViewById(R.id.tv_agreement).performClick();
		assertTrue(until(() -> ShadowDialog.getLatestDialog() != null));
		ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		String loaded = shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
		assertEquals("http://127.0.0.1:" + server.port() + "/agreement/shop.html", loaded);
		// 批发市场 opens the market picker: with no location found it offers no located market to tap
		activity.findViewById(R.id.market).performClick();
		MarketLocationActivity markets = next(activity, MarketLocationActivity.class);
		assertTrue(shows(markets.getWindow().getDecorView(), "定位失败"));
		assertFalse(markets.findViewById(R.id.tv_gps_market_name).isShown());
	}

	@Test
	public void anOpenedOriginShopShowsItsCategoryTypeDomainAndAddress() throws Exception {
		signIn(1);
		call("user/submitIdentityAuth", 1, "{\"realName\":\"王采购\",\"idCard\":\"370786199001011234\"}");
		Activity form = form(2, R.id.tx_shopcategory_name, "批发销售");
		((EditText) form.findViewById(R.id.et_shop_name)).setText("栖霞苹果产地店");
		((EditText) form.findViewById(R.id.et_shop_domain)).setText("qixia-apple");
		((EditText) form.findViewById(R.id.et_contact_name)).setText("王采购");
		((EditText) form.findViewById(R.id.et_contact_phone)).setText("13800000001");
		((EditText) form.findViewById(R.id.et_address)).setText("果园路1号");
		((CheckBox) form.findViewById(R.id.cb_agree)).setChecked(true);
		// what the area and category pickers answer
		form.findViewById(R.id.city).performClick();
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("chainName", "山东省,烟台市,栖霞市").putExtra("chainId", "370686"));
		form.findViewById(R.id.category).performClick();
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("category_id", 11L).putExtra("category_nameCount", "苹果"));
		// another shop's domain is refused, and the form stays to take another
		((EditText) form.findViewById(R.id.et_shop_domain)).setText("xianguo");
		form.findViewById(R.id.btn_submit).performClick();
		assertTrue(until(() -> "店铺域名已被使用".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(null, server.store.first("shops", "sellerId", 1L));
		((EditText) form.findViewById(R.id.et_shop_domain)).setText("qixia-apple");
		form.findViewById(R.id.btn_submit).performClick();
		assertTrue(until(() -> server.store.first("shops", "sellerId", 1L) != null));

		// a visitor opens its info as ShopPageActivity does
		JSONObject shop = server.store.first("shops", "sellerId", 1L);
		// credit not opened yet, and verified as its seller is (goods detail reads it)
		assertEquals(3, shop.getIntValue("creditState"));
		assertEquals(Integer.valueOf(1), shop.getInteger("authType"));
		Activity info = Robolectric.buildActivity(ShopInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopInfoActivity.class)
				.putExtra("shopId", shop.getLongValue("id")).putExtra("shopSourceId", 2)).setup().get();
		TextView category = (TextView) info.findViewById(R.id.shop_info_category);
		assertTrue(until(() -> category.getText().toString().equals("主营产品：苹果")));
		assertEquals("经营类型：批发销售", ((TextView) info.findViewById(R.id.shop_info_business_type)).getText().toString());
		assertEquals("shop.marketplace.example/qixia-apple", ((TextView) info.findViewById(R.id.shop_info_shop_url)).getText().toString());
		// and places it at the area and the street, as its page does
		assertEquals("山东省烟台市栖霞市果园路1号", ((TextView) info.findViewById(R.id.shop_info_address)).getText().toString());
		// its page shows the address the form sent, as it is in no market
		Activity page = Robolectric.buildActivity(ShopPageActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopPageActivity.class)
				.putExtra("shopId", shop.getLongValue("id")).putExtra("shopSourceId", 2)).setup().get();
		TextView address = (TextView) page.findViewById(R.id.shop_tx_address);
		assertTrue(until(() -> address.getText().toString().equals("山东省烟台市栖霞市果园路1号")));
		// a new shop holds no goods yet, and its page says so
		assertTrue(until(() -> page.findViewById(R.id.shop_no_data_layout) != null && page.findViewById(R.id.shop_no_data_layout).isShown()));
		assertEquals("暂无商品", ((TextView) page.findViewById(R.id.shop_no_data_layout)).getText().toString());
		// the seller's own shop detail, as the seller Me page opens it while the shop is unreviewed, says what each value is
		Activity own = Robolectric.buildActivity(StoreDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class)
				.putExtra("shopId", shop.getLongValue("id")).putExtra("shopName", "栖霞苹果产地店")).setup().get();
		TextView ownCategory = (TextView) own.findViewById(R.id.tv_category);
		assertTrue(until(() -> ownCategory.getText().toString().equals("苹果")));
		assertEquals("主营类目：", ((TextView) ((ViewGroup) ownCategory.getParent()).getChildAt(0)).getText().toString());
		// goods of the shop bought now and picked up there: the order names the area and the street as 提货地点
		server.store.byId("products", 1002L).put("shopId", shop.getLong("id"));
		String bought = call("cart/addCartImmediately", 1, "{\"cartProduct\":{\"productId\":1002,\"amount\":20}}").toJSONString();
		Activity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class)
				.putExtra("ConfirmCartResp", bought)).setup().get();
		assertTrue(shows(confirm.getWindow().getDecorView(), "王采购"));
		// under 物流配送 the 发货地 form names the shop's province and city
		confirm.findViewById(R.id.tv_send_way).performClick();
		Activity way = Robolectric.buildActivity(SendWayActivity.class, shadowOf(confirm).getNextStartedActivityForResult().intent).setup().get();
		((RadioButton) way.findViewById(R.id.rb_logister)).setChecked(true);
		way.findViewById(R.id.view_dispatch_address).performClick();
		Activity shipper = Robolectric.buildActivity(EditDispatchAddressActivity.class, shadowOf(way).getNextStartedActivityForResult().intent).setup().get();
		assertEquals("山东省 烟台市", ((TextView) shipper.findViewById(R.id.tv_get_province)).getText().toString());
		AppTestSupport.choose(confirm, R.id.tv_pay_way, PayWayActivity.class, R.id.rb_pay_offline, R.id.btn_confirm);
		AppTestSupport.choose(confirm, R.id.tv_send_way, SendWayActivity.class, R.id.rb_self_pickup, R.id.btn_sure);
		assertTrue(shows(confirm.getWindow().getDecorView(), "山东省烟台市栖霞市果园路1号"));
		confirm.findViewById(R.id.btn_order_submit).performClick();
		assertTrue(until(() -> server.store.first("orders", "buyerId", 1L) != null));
		assertEquals("山东省烟台市栖霞市果园路1号", server.store.first("orders", "buyerId", 1L).getString("pickAddress"));
		// settled with a seed shop's goods, each shop's pick-up place shows and each shop gets its order
		long mine = server.store.insert("carts", JSONObject.parseObject("{\"userId\":1,\"productId\":1002,\"shopId\":" + shop.getLong("id")
				+ ",\"sku\":[],\"cartType\":1,\"amount\":20}")).getLongValue("id");
		long seed = server.store.insert("carts", JSONObject.parseObject("{\"userId\":1,\"productId\":1005,\"shopId\":102,\"sku\":[],\"cartType\":1,\"amount\":40}")).getLongValue("id");
		Activity both = Robolectric.buildActivity(OrderConfirmActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class)
				.putExtra("ConfirmCartResp", call("cart/confirmCartInfo", 1, "{\"skuCartIds\":[" + mine + "," + seed + "]}").toJSONString())).setup().get();
		assertTrue(shows(both.getWindow().getDecorView(), "王采购"));
		AppTestSupport.choose(both, R.id.tv_pay_way, PayWayActivity.class, R.id.rb_pay_offline, R.id.btn_confirm);
		AppTestSupport.choose(both, R.id.tv_send_way, SendWayActivity.class, R.id.rb_self_pickup, R.id.btn_sure);
		assertTrue(shows(both.getWindow().getDecorView(), "山东省烟台市栖霞市果园路1号") && shows(both.getWindow().getDecorView(), "寿光物流园B区8号"));
		both.findViewById(R.id.btn_order_submit).performClick();
		assertTrue(until(() -> server.store.where("orders", "buyerId", 1L).size() == 3));
		assertEquals(2, server.store.where("orders", "shopId", shop.getLong("id")).size());
		assertEquals(1, server.store.where("orders", "shopId", 102L).size());
		// while the seller's shop info form still gets the area alone for its area box
		assertEquals("山东省烟台市栖霞市", call("seller/user/getShopDetail", 1, "{}").getString("shopAddress"));
		// had the form placed it in a market (marketLocationId), the pick-up place would name the market, not the area
		shop.put("marketId", 2L);
		assertEquals("寿光农产品物流园果园路1号", call("cart/addCartImmediately", 1, "{\"cartProduct\":{\"productId\":1002,\"amount\":20}}")
				.getJSONArray("cartShops").getJSONObject(0).getString("shopAddress"));
	}

	@Test
	public void aCarrierPriceOfALonePointIsAskedForAgainBeforeTheShopOpens() throws Exception {
		signIn(1);
		call("user/submitIdentityAuth", 1, "{\"realName\":\"王采购\",\"idCard\":\"370786199001011234\"}");
		Activity form = form(6, R.id.tx_logistics_category_name, "干线物流");
		((EditText) form.findViewById(R.id.et_shop_name)).setText("王记干线物流");
		((EditText) form.findViewById(R.id.et_shop_domain)).setText("wang-freight");
		((EditText) form.findViewById(R.id.et_contact_name)).setText("王采购");
		((EditText) form.findViewById(R.id.et_contact_phone)).setText("13800000001");
		form.findViewById(R.id.city).performClick();
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("chainName", "山东省,潍坊市,寿光市").putExtra("chainId", "370783"));
		((EditText) form.findViewById(R.id.et_address)).setText("物流港3号");
		((EditText) form.findViewById(R.id.ed_shop_introduce)).setText("寿光至广州干线");
		((EditText) form.findViewById(R.id.tx_logistics_lines_name)).setText("寿光-广州");
		((CheckBox) form.findViewById(R.id.cb_agree)).setChecked(true);
		// a lowest price of a lone point is no price: the form says so and stays
		((EditText) form.findViewById(R.id.et_low_price)).setText(".");
		form.findViewById(R.id.btn_submit).performClick();
		assertEquals("价格格式不正确", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
		((EditText) form.findViewById(R.id.et_low_price)).setText("5");
		form.findViewById(R.id.btn_submit).performClick();
		assertTrue(until(() -> server.store.first("shops", "sellerId", 1L) != null));
		assertEquals("5-", server.store.first("shops", "sellerId", 1L).getString("logisticsPrice"));
	}

	@Test
	public void theSuccessScreenGoesBackToTheBuyerCentre() throws Exception {
		signIn(1);
		// as the form's answer starts it, opened from the buyer's side
		Activity done = Robolectric.buildActivity(OpenStoreSuccessActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), OpenStoreSuccessActivity.class).putExtra("fromSeller", false)).setup().get();
		TextView back = (TextView) done.findViewById(R.id.back);
		assertEquals("返回买家中心", back.getText().toString());
		back.performClick();
		Intent main = shadowOf(done).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertFalse(main.getBooleanExtra("postGoods", true));
		BaseApplication.currentTabIndex = 0; // the tap left the Me tab for the next start
	}

	/** The form as StoreTypeLauncher starts it for that shop type, once the view shows the type it preselects. */
	private static Activity form(int shopType, int view, String preselected) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenStoreActivity.class);
		intent.putExtra("ek_seller_type", shopType);
		Activity activity = Robolectric.buildActivity(OpenStoreActivity.class, intent).setup().get();
		assertTrue(until(() -> ((TextView) activity.findViewById(view)).getText().toString().equals(preselected)));
		return activity;
	}
}
