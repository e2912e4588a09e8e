package com.lanbedor.pnr.seller.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.ShopInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The vegetable seller (user 3) edits its own shop (102) from its shop page. */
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

		((EditText) activity.findViewById(R.id.et_shop_intro)).setText("寿光番茄、黄瓜产地直供");
		activity.findViewById(R.id.btn_save).performClick();
		assertTrue(until(() -> "寿光番茄、黄瓜产地直供".equals(server.store.byId("shops", 102L).getString("description"))));
		assertEquals("寿光蔬菜批发行", server.store.byId("shops", 102L).getString("name"));
	}
}
