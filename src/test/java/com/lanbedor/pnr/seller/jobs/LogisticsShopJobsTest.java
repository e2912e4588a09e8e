package com.lanbedor.pnr.seller.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.pnr.seller.LogisticsShopListActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The buyer (user 1) picks a carrier for a shipment from Guangzhou. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LogisticsShopJobsTest extends SellerJobs {

	@Test
	public void carrierServingTheRouteIsListed() throws Exception {
		signIn(1);
		// As SendWayActivity starts it for a shipment leaving Guangzhou (city 440100).
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsShopListActivityV2.class);
		intent.putExtra(LogisticsShopListActivityV2.TYPE_KEY, LogisticsShopListActivityV2.ORDER_KEY);
		intent.putExtra(LogisticsShopListActivityV2.FROM_NAME_KEY, "广州市");
		intent.putExtra(LogisticsShopListActivityV2.FROM_ID_KEY, 440100L);
		Activity activity = Robolectric.buildActivity(LogisticsShopListActivityV2.class, intent).setup().get();
		assertTrue(shows(activity.getWindow().getDecorView(), "顺达物流"));
	}
}
