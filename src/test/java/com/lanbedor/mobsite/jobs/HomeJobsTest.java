/*
 * Drives the home page and the screens it opens against the local market server's seed data. It
 * covers the topics, banners and topic categories loaded into the home fragment, a banner opening
 * its web page, and a category cell opening its goods. It also covers an entrance's tabs and area
 * filters, and the search screen's history and keyword handling. Each test starts MainActivity or
 * the target screen, waits on the main looper for the server's answer, and follows a click to the
 * next screen through the base class's next helper. After each test, cached topic texts and two
 * entrances' saved places are reset.
 */
package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dradelio.mobsite.getway.domain.protocol.Category;
import com.dradelio.mobsite.getway.domain.protocol.Goods;
import com.dradelio.mobsite.getway.domain.protocol.topic.model.TopicCategory;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.GoodListActivity;
import com.lanbedor.mobsite.GoodsDetailActivity;
import com.lanbedor.mobsite.IndexCategoryActivity;
import com.lanbedor.mobsite.MainActivity;
import com.lanbedor.mobsite.NewMsgSearchActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.SearchActivity;
import com.lanbedor.mobsite.ShopListActivity;
import com.lanbedor.mobsite.WebViewContainerActivity;
import com.lanbedor.mobsite.response.TopicHolder;
import com.lanbedor.mobsite.util.PlaceStore;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.widget.SlideShowView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The home page: entrance tiles, banners (opening their pages) and topic categories come from the server; an entrance's category tabs and goods rows; search history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeJobsTest extends JobTestBase {

	@After
	public void forgetCachedTopics() {
		// Blanks titles and subtitles 0 to 3 under the TopicHolder.RESP_NAME prefix, so topic text
		// cached by one test cannot satisfy the next test's wait on the server's topic names.
		for (int i = 0; i < 4; i++) {
			PrefsUtil.putString(TopicHolder.RESP_NAME + ".title" + i, "");
			PrefsUtil.putString(TopicHolder.RESP_NAME + ".subtitle" + i, "");
		}
		// Resets the places of entrances 2 and 3, which the entrance test sets to particular
		// cities, so later starts of those entrances are not filtered by them.
		PlaceStore.savePlace(2, "-1", null);
		PlaceStore.savePlace(3, "-1", null);
	}

	@Test
	public void homeShowsTheServersTopicsBannersAndCategories() throws Exception {
		// Renaming topic 2 before the home page loads lets the wait below tell the server's answer
		// apart from any text the layout starts with.
		server.store.byId("topics", 2).put("name", "产地精选");
		// As SplashActivity (SplashGuideRunnable) opens the main screen.
		MainActivity main = start(MainActivity.class, intent(MainActivity.class));
		Fragment home = main.getSupportFragmentManager().findFragmentByTag("tag_f_home");
		View page = home.getView();
		TextView origin = (TextView) page.findViewById(R.id.tv_origin_title);
		await("topics", () -> "产地精选".equals(origin.getText().toString()));
		assertEquals("产地直供，一手货源", ((TextView) page.findViewById(R.id.tv_origin_subtitle)).getText().toString());
		SlideShowView banners = (SlideShowView) page.findViewById(R.id.slideshow);
		// The seed holds two banners; waiting for both URLs avoids reading a half-filled list.
		await("banners", () -> banners.imageUrls.size() == 2);
		assertEquals(Arrays.asList("http://img2.shop.example/img/banner1.jpg", "http://img2.shop.example/img/banner2.jpg"), banners.imageUrls);
		banners.imageViews.get(0).performClick();
		WebViewContainerActivity banner = next(main, WebViewContainerActivity.class);
		// The intent carries the banner's own link.
		assertEquals("http://m.act.market.example/activity/apple.html", banner.getIntent().getStringExtra(WebViewContainerActivity.EXTRA_URL));
		String loaded = shadowOf((WebView) banner.findViewById(R.id.webview)).getLastLoadedUrl();
		// The web view loads the same path from the local test server on its port, not from the
		// host named in the intent.
		assertEquals("http://127.0.0.1:" + server.port() + "/activity/apple.html", loaded);
		ListView channels = (ListView) page.findViewById(R.id.lv_goods_channels);
		await("topic categories", () -> channels.getAdapter().getCount() == 2);
		assertEquals("蔬菜", ((TopicCategory) channels.getAdapter().getItem(1)).getName());
		// the fruit channel's grid lists its level-3 categories; a cell opens that category's goods
		GridView grid = (GridView) channels.getAdapter().getView(0, null, channels).findViewById(R.id.ngv_second_level);
		assertEquals("砂糖橘", ((Category) grid.getAdapter().getItem(0)).getName());
		// A null view and id 0 are enough here; position 0 picks the first cell, 砂糖橘.
		grid.performItemClick(null, 0, 0);
		GoodListActivity list = next(main, GoodListActivity.class);
		await("its goods", () -> AppTestSupport.find(root(list), "广西砂糖橘") != null);
		// with no notice held the server answers none, which the main screen passes over
		assertNotEquals("暂无公告", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aChannelRowScrolledBackInShowsItsOwnCategory() throws Exception {
		MainActivity main = start(MainActivity.class, intent(MainActivity.class));
		View page = main.getSupportFragmentManager().findFragmentByTag("tag_f_home").getView();
		ListView channels = (ListView) page.findViewById(R.id.lv_goods_channels);
		await("topic categories", () -> channels.getAdapter().getCount() == 2);
		// the fruit channel's row, scrolled out, comes back for the vegetable channel
		View fruit = channels.getAdapter().getView(0, null, channels);
		// Passing the fruit row as the convert view makes the adapter reuse it for position 1; the
		// title must then be rebound to 蔬菜 rather than keep the fruit channel's.
		View recycled = channels.getAdapter().getView(1, fruit, channels);
		assertEquals("蔬菜", AppTestSupport.text(recycled, R.id.tv_title));
	}

	@Test
	public void anEntranceTabListsTheGoodsOfItsTopicCategory() throws Exception {
		MainActivity main = start(MainActivity.class, intent(MainActivity.class));
		View page = main.getSupportFragmentManager().findFragmentByTag("tag_f_home").getView();
		ListView channels = (ListView) page.findViewById(R.id.lv_goods_channels);
		await("topic categories", () -> channels.getAdapter().getCount() == 2);
		// The origin entrance starts IndexCategoryActivity; next waits for that start and launches
		// the screen from its intent.
		page.findViewById(R.id.view_origin_entrance).performClick();
		IndexCategoryActivity entrance = next(main, IndexCategoryActivity.class);
		await("all goods", () -> AppTestSupport.find(root(entrance), "烟台红富士苹果") != null);
		// The 蔬菜 tab must both bring in the tomatoes and drop the apples, so the wait checks both.
		shown(root(entrance), "蔬菜").performClick();
		await("vegetables only", () -> AppTestSupport.find(root(entrance), "寿光番茄") != null
				&& AppTestSupport.find(root(entrance), "烟台红富士苹果") == null);
		ListView rows = (ListView) entrance.findViewById(R.id.lv_goods);
		// Skips header rows: the first goods row sits at the header count, and with the list at
		// its top the child index matches that position.
		int first = rows.getHeaderViewsCount();
		rows.performItemClick(rows.getChildAt(first), first, rows.getItemIdAtPosition(first));
		// The detail screen receives the tapped goods' id as a string extra named goods_id.
		assertEquals(String.valueOf(((Goods) rows.getItemAtPosition(first)).getId()),
				AppTestSupport.started(entrance, GoodsDetailActivity.class).getStringExtra("goods_id"));
		// the area picked for an entrance (ChoosePlaceListFragment): 不限 of a city lists the goods grown in its counties,
		// and the same-city entrance the goods of the shops in that city's markets
		PlaceStore.savePlace(2, "370700", "潍坊市", new String[0]);
		// Type 2 is the entrance whose place was just saved, so starting it directly reads that
		// saved place.
		IndexCategoryActivity origin = start(IndexCategoryActivity.class, intent(IndexCategoryActivity.class).putExtra("type", 2));
		await("goods of 潍坊市", () -> AppTestSupport.find(root(origin), "寿光番茄") != null);
		// Goods from outside 潍坊市 stay out, so the apples are absent.
		assertNull(AppTestSupport.find(root(origin), "烟台红富士苹果"));
		PlaceStore.savePlace(3, "440100", "广州市", new String[0]);
		// The same check for type 3, with 广州市 saved as its place.
		IndexCategoryActivity city = start(IndexCategoryActivity.class, intent(IndexCategoryActivity.class).putExtra("type", 3));
		await("goods of 广州市", () -> AppTestSupport.find(root(city), "广西砂糖橘") != null);
		assertNull(AppTestSupport.find(root(city), "寿光番茄"));
	}

	@Test
	public void clearedSearchHistoryLeavesNoRowsShown() throws Exception {
		// As the home page's search box opens it.
		SearchActivity search = start(SearchActivity.class, intent(SearchActivity.class));
		EditText input = (EditText) search.findViewById(R.id.search_input_et);
		// no ✕ on the empty box; the 搜索 button follows the box
		assertFalse(search.findViewById(R.id.search_input_clear).isShown());
		ViewGroup bar = (ViewGroup) input.getParent();
		// The 搜索 button comes after the input within the same bar.
		assertTrue(bar.indexOfChild(input) < bar.indexOfChild(search.findViewById(R.id.qr_bar_btn)));
		input.setText("砂");
		// Typing and then emptying the box checks that the suggestions are dropped once the text
		// is gone.
		input.setText("");
		// the suggestions go with the typed text
		assertNull(AppTestSupport.find(root(search), "相关商品"));
		input.setText("砂糖橘");
		// Searching 砂糖橘 records it in the history, which a freshly started search screen reads
		// back.
		search.findViewById(R.id.qr_bar_btn).performClick();
		SearchActivity again = start(SearchActivity.class, intent(SearchActivity.class));
		await("history row", () -> AppTestSupport.find(root(again), "砂糖橘") != null);
		again.findViewById(R.id.clear_history_btn).performClick();
		// Clearing removes the row at once, with no reload of the screen.
		assertNull(AppTestSupport.find(root(again), "砂糖橘"));
		// nothing left to clear: the button goes with the history
		assertNull(AppTestSupport.find(root(again), "清空搜索历史"));
	}

	@Test
	public void aKeywordTypedWithASpaceFindsPostsAndShopsAsGoods() throws Exception {
		// As the supply tab's search icon opens it: the box's text goes out untrimmed
		SearchActivity posts = start(SearchActivity.class, intent(SearchActivity.class).putExtra("msg_search", true).putExtra("msg_type", 1));
		((EditText) posts.findViewById(R.id.search_input_et)).setText("番茄 ");
		// The text keeps its trailing space, and the wait below shows the post is still found.
		posts.findViewById(R.id.qr_bar_btn).performClick();
		// With msg_search set, 搜索 leads to NewMsgSearchActivity rather than to goods results.
		NewMsgSearchActivity found = next(posts, NewMsgSearchActivity.class);
		await("post found", () -> shown(root(found), "大量供应寿光番茄，量大从优") != null);
		// the home search box, 店铺 picked
		SearchActivity shops = start(SearchActivity.class, intent(SearchActivity.class).putExtra("shop_to_search", "shop_to_search"));
		((EditText) shops.findViewById(R.id.search_input_et)).setText(" 蔬菜");
		// The leading space goes out as typed, and the shop 寿光蔬菜批发行 must still be found.
		shops.findViewById(R.id.qr_bar_btn).performClick();
		// The shop_to_search extra sends the search to ShopListActivity.
		ShopListActivity shopList = next(shops, ShopListActivity.class);
		await("shop found", () -> shown(root(shopList), "寿光蔬菜批发行") != null);
	}
}
