package com.lanbedor.pnr.seller.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.OpenStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The buyer (user 1) opens a wholesale shop: the form preselects a manage type (a carrier's, a logistics type) from the dictionary; 开店协议 loads the agreement address the server names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OpenStoreJobsTest extends SellerJobs {

	@Test
	public void wholesaleFormPreselectsTheSalesManageType() throws Exception {
		signIn(1);
		// As StoreTypeLauncher starts it for shop type 1.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenStoreActivity.class);
		intent.putExtra("ek_seller_type", 1);
		Activity activity = Robolectric.buildActivity(OpenStoreActivity.class, intent).setup().get();
		TextView manageType = (TextView) activity.findViewById(R.id.tx_shopcategory_name);
		assertTrue(until(() -> manageType.getText().toString().equals("批发销售")));
		// A carrier's form (shop type 6) preselects the trunk-line logistics type.
		Activity carrier = Robolectric.buildActivity(OpenStoreActivity.class, new Intent(intent).putExtra("ek_seller_type", 6)).setup().get();
		TextView logisticsType = (TextView) carrier.findViewById(R.id.tx_logistics_category_name);
		assertTrue(until(() -> logisticsType.getText().toString().equals("干线物流")));
		activity.findViewById(R.id.tv_agreement).performClick();
		assertTrue(until(() -> ShadowDialog.getLatestDialog() != null));
		ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		String loaded = shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
		assertEquals("http://127.0.0.1:" + server.port() + "/agreement/shop.html", loaded);
	}
}
