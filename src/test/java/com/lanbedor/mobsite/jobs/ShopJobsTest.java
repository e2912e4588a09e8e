package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dradelio.mobsite.getway.domain.protocol.AttributeValue;
import com.dradelio.mobsite.getway.domain.protocol.Category;
import com.dradelio.mobsite.getway.domain.protocol.Goods;
import com.dradelio.mobsite.getway.domain.protocol.GoodsSuper;
import com.lanbedor.mobsite.db.model.ProvinceBean;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.CategoryActivity;
import com.lanbedor.mobsite.FilterGoodsActivity;
import com.lanbedor.mobsite.FilterGoodsDetailActivity;
import com.lanbedor.mobsite.GoodListActivity;
import com.lanbedor.mobsite.GoodsDetailActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.ShopAllGoodsActivity;
import com.lanbedor.mobsite.ShopFilterActivity;
import com.lanbedor.mobsite.ShopFilterDetailActivity;
import com.lanbedor.mobsite.ShopInfoActivity;
import com.lanbedor.mobsite.ShopListActivity;
import com.lanbedor.mobsite.ShopPageActivity;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.componets.ListFooter;
import com.lanbedor.pnr.seller.componets.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.function.IntSupplier;

/**
 * Browsing: a shop's page with its goods, favourited; a category leading to its goods list; goods
 * detail leading to its shop; the goods list sorted, narrowed to a market or filtered by origin, the shop
 * list by main goods, credit level, 诚信商家, 实地认证 and 经营类型, its rows' badges; a shop's info and
 * credit; a shop's goods sorted by sales.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ShopJobsTest extends JobTestBase {

	/** The position of the first item the adapter view holds whose name is the given one, or -1. */
	private static int positionOf(AdapterView<?> view, String name) {
		Adapter items = view.getAdapter();
		for (int i = 0; items != null && i < items.getCount(); i++) {
			Object item = items.getItem(i);
			String itemName = item instanceof GoodsSuper ? ((GoodsSuper) item).getTitle() : ((Category) item).getName();
			if (name.equals(itemName)) {
				return i;
			}
		}
		return -1;
	}

	/** Taps the opener on the host and starts the screen the host asked a result of. */
	private static <T extends Activity> T chooser(Activity host, int opener, Class<T> screen) {
		host.findViewById(opener).performClick();
		return picker(host, screen);
	}

	/** Picks the row of the filter's value screen, hands it back, and confirms the filter screen, which answers the list. */
	private static void pick(Activity list, Activity filter, int confirm, Activity values, int position) {
		shadowOf((ListView) values.findViewById(R.id.category_values_listview)).performItemClick(position);
		returnTo(filter, values);
		filter.findViewById(confirm).performClick();
		returnTo(list, filter);
	}

	/** Opens the shop list's filter, clears it, turns the switch on and confirms. */
	private static void switchOn(ShopListActivity shops, int toggle) {
		ShopFilterActivity filter = chooser(shops, R.id.shop_list_btn_filter, ShopFilterActivity.class);
		filter.findViewById(R.id.cancel_btn).performClick();
		filter.findViewById(toggle).performClick();
		filter.findViewById(R.id.tv_haderbar_right2).performClick();
		returnTo(shops, filter);
	}

	@Test
	public void goodsDetailShowsItsDealsAndOpensItsShop() throws Exception {
		// As HomeFragment opens a goods from its topics.
		GoodsDetailActivity detail = start(GoodsDetailActivity.class, intent(GoodsDetailActivity.class).putExtra("goods_id", "1004"));
		await("goods detail", () -> shown(root(detail), "已成交:500笔") != null);
		assertEquals("寿光蔬菜批发行", AppTestSupport.text(root(detail), R.id.tv_shop_title));
		// 返回 and 更多 stand on top, the order buttons last
		ViewGroup page = (ViewGroup) detail.findViewById(R.id.order_bar).getParent();
		assertTrue(page.indexOfChild(detail.findViewById(R.id.iv_back)) == 0 && page.indexOfChild(detail.findViewById(R.id.iv_more)) == 1);
		assertEquals(page.getChildCount() - 1, page.indexOfChild(detail.findViewById(R.id.order_bar)));
		// no video: no play button; no box count or weight: no per-box rows; the "more" row loads the attribute table
		assertEquals(View.GONE, AppTestSupport.visibility(root(detail), R.id.button_video));
		assertEquals(View.GONE, AppTestSupport.visibility(root(detail), R.id.rl_goods_detail_single_layout));
		detail.findViewById(R.id.rl_goods_detail_click_for_more).performClick();
		await("attribute table", () -> shown(root(detail), "山东寿光") != null);
		detail.findViewById(R.id.view_shop).performClick();
		assertEquals(102L, AppTestSupport.started(detail, ShopPageActivity.class).getLongExtra("shopId", 0));
		// the menu's 分享 sends the goods' link, the one its QR code holds
		detail.findViewById(R.id.iv_more).performClick();
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		shadowOf((ListView) menu.findViewById(R.id.pop_listview)).performItemClick(3);
		assertEquals("寿光番茄 http://www.mall.example/product/0000001004.html", sharedText(detail));
	}

	@Test
	public void goodsListNarrowedToAMarketFromTheMarketPicker() throws Exception {
		GoodListActivity list = start(GoodListActivity.class, intent(GoodListActivity.class));
		await("goods", () -> AppTestSupport.find(root(list), "广西砂糖橘") != null);
		list.findViewById(R.id.view_filter_all).performClick();
		View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		ListView provinces = (ListView) picker.findViewById(R.id.province_listview);
		int position = 0;
		while (!"山东省".equals(((ProvinceBean) provinces.getAdapter().getItem(position)).getRegionName())) {
			position++;
		}
		shadowOf(provinces).performItemClick(position);
		ListView markets = (ListView) picker.findViewById(R.id.goods_markets_listView);
		await("markets of 山东", () -> AppTestSupport.find(markets, "寿光农产品物流园") != null);
		shadowOf(markets).performItemClick(0);
		await("goods of that market only", () -> AppTestSupport.find(root(list), "寿光番茄") != null
				&& AppTestSupport.find(root(list), "广西砂糖橘") == null);
	}

	@Test
	public void goodsListSortedNewestFirst() throws Exception {
		GoodListActivity list = start(GoodListActivity.class, intent(GoodListActivity.class).putExtra("category_id", 1L));
		ListView rows = (ListView) list.findViewById(R.id.goods_list);
		await("fruit", () -> AppTestSupport.find(rows, "广西砂糖橘") != null);
		list.findViewById(R.id.view_price_sort).performClick();
		View sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		shadowOf((ListView) sorts.findViewById(R.id.listView)).performItemClick(1); // 最新上架
		// the wholesale tab's fruit: 1001 to 1003, the best selling (1002) first until sorted
		await("newest first", () -> "海南香蕉".equals(((Goods) rows.getAdapter().getItem(rows.getHeaderViewsCount())).getTitle()));
	}

	@Test
	public void goodsListFilteredByOrigin() throws Exception {
		// As HomeFragment's fruit channel opens it.
		GoodListActivity list = start(GoodListActivity.class, intent(GoodListActivity.class).putExtra("category_id", 1L));
		await("fruit", () -> AppTestSupport.find(root(list), "烟台红富士苹果") != null);
		FilterGoodsActivity filter = chooser(list, R.id.goods_btn_search_filter, FilterGoodsActivity.class);
		// the price and 起批量 boxes take whole numbers, as the list reads them (Integer.parseInt)
		for (int box : new int[] {R.id.goods_price_min_text, R.id.goods_price_max_text, R.id.category_selected_value_ET}) {
			assertEquals(InputType.TYPE_CLASS_NUMBER, ((TextView) filter.findViewById(box)).getInputType());
		}
		// the chosen origin reads inside the 产地 row that the filter hides
		assertEquals(filter.findViewById(R.id.production_enter), filter.findViewById(R.id.production_selected_value_tv).getParent());
		FilterGoodsDetailActivity origins = chooser(filter, R.id.production_enter, FilterGoodsDetailActivity.class);
		ListView values = (ListView) origins.findViewById(R.id.category_values_listview);
		int position = 0;
		while (!"白云区".equals(((AttributeValue) values.getAdapter().getItem(position)).getName())) {
			position++;
		}
		// the rows keep their ids out of sight
		assertEquals(View.GONE, AppTestSupport.visibility(values.getAdapter().getView(position, null, values), R.id.attr_id_tv));
		pick(list, filter, R.id.tv_haderbar_right, origins, position);
		await("fruit of 白云区 only", () -> AppTestSupport.find(root(list), "广西砂糖橘") != null
				&& AppTestSupport.find(root(list), "烟台红富士苹果") == null);
		assertEquals(View.GONE, AppTestSupport.visibility(AppTestSupport.find(root(list), "广西砂糖橘"), R.id.goods_id_tv));
	}

	@Test
	public void goodsListCategoryChooserConfirmedKeepsTheCategory() throws Exception {
		GoodListActivity list = start(GoodListActivity.class, intent(GoodListActivity.class).putExtra("category_id", 1L));
		await("fruit", () -> AppTestSupport.find(root(list), "烟台红富士苹果") != null);
		FilterGoodsActivity filter = chooser(list, R.id.goods_btn_search_filter, FilterGoodsActivity.class);
		CharSequence before = ((TextView) filter.findViewById(R.id.category_selected_value_tv)).getText();
		FilterGoodsDetailActivity categories = chooser(filter, R.id.category_enter, FilterGoodsDetailActivity.class);
		// 确定 with no category tapped closes the chooser and leaves the filter's category as it was
		categories.findViewById(R.id.tv_haderbar_right2).performClick();
		assertTrue(categories.isFinishing());
		returnTo(filter, categories);
		assertEquals(before.toString(), ((TextView) filter.findViewById(R.id.category_selected_value_tv)).getText().toString());
	}

	@Test
	public void shopListFilteredByMainGoods() throws Exception {
		// As the search screen's shop suggestion opens it.
		ShopListActivity shops = start(ShopListActivity.class, intent(ShopListActivity.class));
		await("shops", () -> AppTestSupport.find(root(shops), "鲜果批发行") != null);
		// the badges follow the shops' flags: no 诚信商家 on the 失信 vegetable shop, 实地认证 on the fruit shop only
		assertEquals(View.GONE, AppTestSupport.visibility(AppTestSupport.find(root(shops), "寿光蔬菜批发行"), R.id.shop_lose_promise_provide));
		assertEquals(View.GONE, AppTestSupport.visibility(AppTestSupport.find(root(shops), "寿光蔬菜批发行"), R.id.shop_auth_provide));
		assertEquals(View.VISIBLE, AppTestSupport.visibility(AppTestSupport.find(root(shops), "鲜果批发行"), R.id.shop_auth_provide));
		ShopFilterActivity filter = chooser(shops, R.id.shop_list_btn_filter, ShopFilterActivity.class);
		assertEquals(Arrays.asList(102), filter.getIntent().getSerializableExtra("Dishonestys"));
		ShopFilterDetailActivity categories = chooser(filter, R.id.shop_filter_category_enter, ShopFilterDetailActivity.class);
		ListView values = (ListView) categories.findViewById(R.id.category_values_listview);
		assertEquals("蔬菜", ((Map<?, ?>) values.getAdapter().getItem(2)).get("name"));
		pick(shops, filter, R.id.tv_haderbar_right2, categories, 2);
		await("vegetable shops only", () -> AppTestSupport.find(root(shops), "寿光蔬菜批发行") != null
				&& AppTestSupport.find(root(shops), "鲜果批发行") == null);
		// cleared, then the credit level 三星 ticked: the fruit shop only
		ShopFilterActivity again = chooser(shops, R.id.shop_list_btn_filter, ShopFilterActivity.class);
		again.findViewById(R.id.cancel_btn).performClick();
		GridView grades = (GridView) again.findViewById(R.id.shop_credit_level_gridview);
		TextView three = (TextView) grades.getAdapter().getView(2, null, grades).findViewById(R.id.goods_icon_iv);
		assertEquals("三星", three.getText().toString());
		three.performClick();
		again.findViewById(R.id.tv_haderbar_right2).performClick();
		returnTo(shops, again);
		await("三星 shops only", () -> AppTestSupport.find(root(shops), "鲜果批发行") != null
				&& AppTestSupport.find(root(shops), "寿光蔬菜批发行") == null);
		// cleared, then 诚信商家 on: all but the 失信 shop; then 实地认证 on: the fruit shop only
		switchOn(shops, R.id.credit_toggleBtn);
		await("honest shops", () -> AppTestSupport.find(root(shops), "栖霞果园直供") != null
				&& AppTestSupport.find(root(shops), "寿光蔬菜批发行") == null);
		switchOn(shops, R.id.soptauth_toggleBtn);
		await("authenticated shops", () -> AppTestSupport.find(root(shops), "鲜果批发行") != null
				&& AppTestSupport.find(root(shops), "栖霞果园直供") == null);
		// cleared, then the 经营类型 零售, which no shop has
		ShopFilterActivity kind = chooser(shops, R.id.shop_list_btn_filter, ShopFilterActivity.class);
		kind.findViewById(R.id.cancel_btn).performClick();
		ShopFilterDetailActivity types = chooser(kind, R.id.shop_filter_sale_enter, ShopFilterDetailActivity.class);
		assertEquals("零售", ((Map<?, ?>) ((ListView) types.findViewById(R.id.category_values_listview)).getAdapter().getItem(2)).get("name"));
		pick(shops, kind, R.id.tv_haderbar_right2, types, 2);
		await("no 零售 shop", () -> shown(root(shops), "没有找到相关店铺") != null);
	}

	@Test
	public void shopListLoadsThePageAfterOneThatFailedOnce() throws Exception {
		// 21 more fruit shops: 24 listed, pages of ten
		for (int i = 0; i < 21; i++) {
			JSONObject shop = server.store.byId("shops", 101L).clone();
			shop.put("name", "果行" + i);
			server.store.insert("shops", shop);
		}
		ShopListActivity shops = start(ShopListActivity.class, intent(ShopListActivity.class));
		XListView list = find(root(shops), XListView.class);
		IntSupplier rows = () -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
		// a tap on the footer the list ends with, "load more"
		Runnable more = () -> find(list.getAdapter().getView(list.getCount() - 1, null, list), ListFooter.class).performClick();
		await("first page", () -> rows.getAsInt() == 10);
		// the second page fails once (no network), then loads; the third follows it
		System.setProperty("market.server", "http://127.0.0.1:1");
		more.run();
		await("failed page", () -> ShadowToast.getLatestToast() != null);
		System.setProperty("market.server", "http://127.0.0.1:" + server.port());
		more.run();
		await("second page", () -> rows.getAsInt() == 20);
		// the third, the last, fails once too, then loads
		System.setProperty("market.server", "http://127.0.0.1:1");
		ShadowToast.reset();
		more.run();
		await("failed last page", () -> ShadowToast.getLatestToast() != null);
		System.setProperty("market.server", "http://127.0.0.1:" + server.port());
		more.run();
		await("third page", () -> rows.getAsInt() > 20);
		assertEquals(24, rows.getAsInt());
	}

	@Test
	public void shopListPutsTheGradeIconBesideItsOwnShop() throws Exception {
		server.store.byId("shops", 101L).put("gradeImg", "http://img2.shop.example/img/grade3.png");
		ShopListActivity shops = start(ShopListActivity.class, intent(ShopListActivity.class));
		ListView list = find(root(shops), XListView.class);
		// the rows on screen, as bound: the fruit shop, then the vegetable shop
		await("shops", () -> shown(list, "寿光蔬菜批发行") != null);
		await("grade icon", () -> shown(list, "鲜果批发行").getCompoundDrawables()[2] != null);
		assertNull(shown(list, "寿光蔬菜批发行").getCompoundDrawables()[2]);
	}

	@Test
	public void shopListRowOpensTheShopForABuyerWithoutAShop() throws Exception {
		// no shop of his own: the empty id as read back from the stored preferences (a string of its own)
		PrefsUtil.putString("key_shop_id", new String(""));
		ShopListActivity shops = start(ShopListActivity.class, intent(ShopListActivity.class));
		await("shops", () -> AppTestSupport.find(root(shops), "鲜果批发行") != null);
		AppTestSupport.find(root(shops), "鲜果批发行").performClick();
		Intent page = AppTestSupport.started(shops, ShopPageActivity.class);
		PrefsUtil.putString("key_shop_id", "");
		assertEquals(101L, page.getLongExtra("shopId", 0));
		assertFalse(page.hasExtra("isShopEdit"));
	}

	@Test
	public void shopPageShowsItsGoodsAndIsFavourited() throws Exception {
		// As ShopClickListener opens a shop of the shop list.
		ShopPageActivity shop = start(ShopPageActivity.class, intent(ShopPageActivity.class)
				.putExtra("shopSourceId", 1).putExtra("shopId", 102L));
		await("shop goods", () -> {
			GridView goods = (GridView) shop.findViewById(R.id.shop_hot_sell_goods_gridview);
			return goods != null && positionOf(goods, "寿光番茄") >= 0;
		});
		// each goods grid lies under its heading, inside the panel the page shows for goods
		ViewGroup goods = (ViewGroup) shop.findViewById(R.id.shop_goods_layout);
		assertEquals(goods.indexOfChild(shop.findViewById(R.id.shop_hot_sell_goods_tv)) + 1, goods.indexOfChild(shop.findViewById(R.id.shop_hot_sell_goods_gridview)));
		assertEquals(goods.indexOfChild(shop.findViewById(R.id.shop_hot_recomend_goods_tv)) + 1, goods.indexOfChild(shop.findViewById(R.id.shop_hot_recomend_goods_gridview)));
		assertEquals("热销商品", ((TextView) shop.findViewById(R.id.shop_hot_sell_goods_tv)).getText().toString());
		shop.findViewById(R.id.shop_fav_layout).performClick();
		await("shop favourited", () -> !server.store.where("favorites", "infoId", 102L).isEmpty());
		assertEquals(2, server.store.where("favorites", "infoId", 102L).get(0).getIntValue("infoType"));
		// the QR icon and the service row are the logistics shop's
		assertEquals(View.GONE, AppTestSupport.visibility(root(shop), R.id.img_code));
		assertEquals(View.GONE, AppTestSupport.visibility(root(shop), R.id.logistic_service_tx));
		// neither badge, as its flags say; shop 101's page shows both in words
		assertEquals(View.GONE, AppTestSupport.visibility(root(shop), R.id.shop_tx_label2));
		assertEquals(View.GONE, AppTestSupport.visibility(root(shop), R.id.shop_tx_label3));
		ShopPageActivity honest = start(ShopPageActivity.class, intent(ShopPageActivity.class).putExtra("shopSourceId", 1).putExtra("shopId", 101L));
		await("shop 101", () -> "鲜果批发行".equals(AppTestSupport.text(root(honest), R.id.shop_name_summary)));
		assertTrue(honest.findViewById(R.id.shop_tx_label2).isShown() && honest.findViewById(R.id.shop_tx_label3).isShown());
		assertEquals("实地认证", AppTestSupport.text(root(honest), R.id.shop_tx_label2));
		assertEquals("诚信商家", AppTestSupport.text(root(honest), R.id.shop_tx_label3));
		// the header's menu drops down the main tabs
		shop.findViewById(R.id.tv_haderbar_right2).performClick();
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals(5, ((ListView) menu.findViewById(R.id.pop_listview)).getAdapter().getCount());
		// sharing sends the shop's link, the one its QR code holds
		shop.findViewById(R.id.shop_share).performClick();
		assertEquals("寿光蔬菜批发行 http://shop.mall.example/shouguang.html", sharedText(shop));
	}

	@Test
	public void favouriteTappedWhileTheShopLoadsIsIgnored() throws Exception {
		// The loading dialog can be cancelled, so a supply (5) or logistics (6) shop's favourite
		// button can be tapped before the page's reply; the market answers only after the tap.
		for (long[] shop : new long[][] {{5, 104L}, {6, 103L}}) {
			synchronized (server.store) {
				ShopPageActivity page = start(ShopPageActivity.class, intent(ShopPageActivity.class)
						.putExtra("shopSourceId", (int) shop[0]).putExtra("shopId", shop[1]));
				page.findViewById(R.id.shop_fav_layout).performClick();
			}
			assertTrue(server.store.where("favorites", "infoId", shop[1]).isEmpty());
		}
	}

	/** The text the screen handed to the system's share chooser. */
	private static String sharedText(Activity screen) {
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void shopAllGoodsSortedBestSellingFirst() throws Exception {
		// As the shop page's 查看全部商品 opens it.
		ShopAllGoodsActivity all = start(ShopAllGoodsActivity.class, intent(ShopAllGoodsActivity.class).putExtra("shopId", 102L));
		ListView rows = find(root(all), ListView.class);
		int second = rows.getHeaderViewsCount() + 1;
		await("shop goods", () -> rows.getCount() > second + 1);
		all.findViewById(R.id.shop_btn_sales_sort).performClick();
		// 900, 500, 260 sold: 寿光番茄 second, before the newer 寿光水果黄瓜
		await("best selling first", () -> "寿光番茄".equals(((GoodsSuper) rows.getItemAtPosition(second)).getTitle()));
		assertEquals(View.GONE, AppTestSupport.visibility(rows.getAdapter().getView(second, null, rows), R.id.goods_id_tv));
	}

	@Test
	public void shopInfoShowsItsMarketOpeningDayAndGoodRate() throws Exception {
		// As ShopPageActivity's shop info row opens it for a visitor.
		ShopInfoActivity info = start(ShopInfoActivity.class, intent(ShopInfoActivity.class)
				.putExtra("shopId", 102L).putExtra("sellerId", 3L).putExtra("shopSourceId", 1));
		await("shop info", () -> shown(root(info), "所在市场：寿光农产品物流园") != null);
		assertEquals("开店时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1700000000000L)),
				AppTestSupport.text(root(info), R.id.shop_info_open_time));
		// a market shop has no merchant type or lines: those rows stay hidden
		assertEquals(View.GONE, AppTestSupport.visibility(root(info), R.id.shop_info_main_lines));
		// its rows lie in the scroll view a failed load hides for the retry panel
		assertNotNull(info.findViewById(R.id.layout_background).findViewById(R.id.shop_info_shop_name));
		info.findViewById(R.id.button_shop_credit_qualification).performClick();
		await("credit", () -> shown(root(info), "好评率：100.0%") != null);
		// the chosen tab reads in the indicator's green
		assertEquals(info.getResources().getColor(R.color.order_status_text_green),
				((TextView) info.findViewById(R.id.button_shop_credit_qualification)).getCurrentTextColor());
	}

	@Test
	public void categoryLeadsToItsGoodsList() throws Exception {
		// As HomeFragment's "more" of the fruit channel opens it.
		CategoryActivity categories = start(CategoryActivity.class, intent(CategoryActivity.class).putExtra("relevance_id", "1"));
		GridView subs = (GridView) categories.findViewById(R.id.searchfragment_lv_two_level);
		await("sub categories", () -> positionOf(subs, "苹果") >= 0);
		shadowOf(subs).performItemClick(positionOf(subs, "苹果"));
		GoodListActivity list = next(categories, GoodListActivity.class);
		await("apple goods", () -> shown(root(list), "烟台红富士苹果") != null);
	}
}
