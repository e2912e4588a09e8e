package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dradelio.mobsite.getway.domain.protocol.Category;
import com.dradelio.mobsite.getway.domain.protocol.GoodsSuper;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.CategoryActivity;
import com.lanbedor.mobsite.GoodListActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.ShopPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Browsing: a shop's page with its goods, favourited; a category leading to its goods list. */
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

	@Test
	public void shopPageShowsItsGoodsAndIsFavourited() throws Exception {
		// As ShopClickListener opens a shop of the shop list.
		ShopPageActivity shop = start(ShopPageActivity.class, intent(ShopPageActivity.class)
				.putExtra("shopSourceId", 1).putExtra("shopId", 102L));
		await("shop goods", () -> {
			GridView goods = (GridView) shop.findViewById(R.id.shop_hot_sell_goods_gridview);
			return goods != null && positionOf(goods, "寿光番茄") >= 0;
		});
		shop.findViewById(R.id.shop_fav_layout).performClick();
		await("shop favourited", () -> !server.store.where("favorites", "infoId", 102L).isEmpty());
		assertEquals(2, server.store.where("favorites", "infoId", 102L).get(0).getIntValue("infoType"));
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
