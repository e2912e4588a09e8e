package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.GoodsDetailActivity;
import com.lanbedor.mobsite.MessageDetailActivity;
import com.lanbedor.mobsite.MyFavoriteActivity;
import com.lanbedor.mobsite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

/** Favourites: goods favourited, undone and favourited again on the goods detail screen, listed and removed in my favourites; a post favourited, undone and redone on its detail, then read as 已失效 once its poster deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FavouriteJobsTest extends JobTestBase {

	@Test
	public void favouritesAGoodsThenListsAndRemovesIt() throws Exception {
		// As HomeFragment opens a goods from its topics.
		GoodsDetailActivity detail = start(GoodsDetailActivity.class, intent(GoodsDetailActivity.class).putExtra("goods_id", "1004"));
		await("goods detail", () -> shown(root(detail), "寿光番茄") != null);
		CheckBox heart = (CheckBox) detail.findViewById(R.id.acb_fav);
		for (boolean on : new boolean[] {true, false, true}) {
			heart.performClick();
			await(on ? "favourite stored" : "favourite undone", () -> heart.isChecked() == on
					&& server.store.where("favorites", "infoId", 1004L).isEmpty() != on);
		}

		MyFavoriteActivity favourites = start(MyFavoriteActivity.class, intent(MyFavoriteActivity.class));
		// the chosen tab (商品) reads in the green of the bar under it; the bar row has a background, without which it skips drawing the bar
		assertEquals(favourites.getResources().getColor(R.color.order_status_text_green), ((TextView) favourites.findViewById(R.id.button_fav_good)).getCurrentTextColor());
		assertNotNull(favourites.findViewById(R.id.indicator).getBackground());
		await("favourite listed", () -> shown(root(favourites), "寿光番茄") != null);
		ListView rows = find(favourites.findViewById(R.id.fragment_container), ListView.class);
		int position = rows.getHeaderViewsCount();
		View row = rows.getChildAt(position);
		// the long press's context menu, its one entry "删除" chosen
		AdapterView.AdapterContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(row, position, rows.getItemIdAtPosition(position));
		MenuItem delete = (MenuItem) Proxy.newProxyInstance(MenuItem.class.getClassLoader(), new Class<?>[] {MenuItem.class},
				(proxy, method, args) -> method.getName().equals("getMenuInfo") ? info
						: method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null);
		assertTrue(favourites.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, delete));
		await("favourite removed", () -> server.store.where("favorites", "infoId", 1004L).isEmpty());
		assertEquals(0, server.store.where("favorites", "userId", 1L).size());
	}

	@Test
	public void favouritesAPostThenUndoesAndRedoesIt() throws Exception {
		// As a supply list row (MsgListFragment) opens another's message.
		MessageDetailActivity detail = start(MessageDetailActivity.class, intent(MessageDetailActivity.class)
				.putExtra(MessageDetailActivity.EXTRA_MESSAGE_TYPE, 3).putExtra(MessageDetailActivity.EXTRA_MESSAGE_ID, 601L));
		await("favourite bar", detail.findViewById(R.id.view_bottom)::isShown);
		// the poster and the view count each stand beside their caption
		await("poster", () -> ((TextView) detail.findViewById(R.id.tv_seller)).length() > 0);
		assertSame(detail.findViewById(R.id.tv_seller).getParent(), AppTestSupport.find(root(detail), "卖家：").getParent());
		assertSame(detail.findViewById(R.id.tv_times).getParent(), AppTestSupport.find(root(detail), "浏览次数：").getParent());
		TextView label = (TextView) detail.findViewById(R.id.tv_favorite);
		for (boolean on : new boolean[] {true, false, true}) {
			detail.findViewById(R.id.view_favorite).performClick();
			await(on ? "post favourited" : "post unfavourited", () -> label.getText().toString().equals(on ? "已收藏" : "收藏")
					&& server.store.where("favorites", "infoId", 601L).isEmpty() != on);
		}
		// the poster deletes it (信息管理): my favourites' 供应 row reads 已失效
		assertEquals(200, AppTestSupport.post(server, "/mobsiteApp/seller/info/deleteSellerInfo.do", 3L, "{\"ids\":[601]}").getIntValue("code"));
		MyFavoriteActivity favourites = start(MyFavoriteActivity.class, intent(MyFavoriteActivity.class));
		favourites.findViewById(R.id.button_fav_apply_msg).performClick();
		await("deleted post's row", () -> shown(root(favourites), "大量供应寿光番茄，量大从优") != null);
		assertNotNull(shown(root(favourites), "已失效"));
	}
}
