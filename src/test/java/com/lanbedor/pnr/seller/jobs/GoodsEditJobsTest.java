package com.lanbedor.pnr.seller.jobs;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.EditGoodsInfoActivity;
import com.lanbedor.pnr.seller.GoodsManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The fruit seller (user 2, shop 101) manages its goods: prices, stock, and goods off sale. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GoodsEditJobsTest extends SellerJobs {

	@Before
	public void start() throws Exception {
		signIn(2);
	}

	@Test
	public void editedPriceAndStockAreHeldByTheServer() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsManageActivity.class);
		Activity manage = Robolectric.buildActivity(GoodsManageActivity.class, intent).setup().get();
		assertTrue(shows(manage.getWindow().getDecorView(), "广西砂糖橘"));
		find(manage.getWindow().getDecorView(), "广西砂糖橘").findViewById(R.id.btn_mod_goods).performClick();

		Intent edit = shadowOf(manage).getNextStartedActivity();
		Activity activity = Robolectric.buildActivity(EditGoodsInfoActivity.class, edit).setup().get();
		ViewGroup prices = (ViewGroup) activity.findViewById(R.id.lv_quotation);
		assertTrue(until(() -> prices.getChildCount() == 1));
		((EditText) prices.getChildAt(0).findViewById(R.id.et_price)).setText("2.5");
		((EditText) prices.getChildAt(0).findViewById(R.id.et_storage)).setText("2000");
		activity.findViewById(R.id.btn_submit).performClick();

		JSONObject orange = server.store.byId("products", 1002L);
		assertTrue(until(() -> orange.getLongValue("price") == 250));
		assertTrue(until(() -> orange.getJSONArray("skus").getJSONObject(0).getIntValue("stockNum") == 2000));
	}

	@Test
	public void unlistedTabShowsGoodsTakenOffSale() throws Exception {
		server.store.byId("products", 1002L).put("state", 7);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsManageActivity.class);
		Activity manage = Robolectric.buildActivity(GoodsManageActivity.class, intent).setup().get();
		assertTrue(shows(manage.getWindow().getDecorView(), "海南香蕉"));
		assertNull(find(manage.getWindow().getDecorView(), "广西砂糖橘"));
		manage.findViewById(R.id.rb_forsale).performClick();
		assertTrue(shows(manage.getWindow().getDecorView(), "广西砂糖橘"));
	}
}
