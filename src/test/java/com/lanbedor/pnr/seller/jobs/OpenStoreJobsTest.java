package com.lanbedor.pnr.seller.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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

/** The buyer (user 1) opens a wholesale shop: the form preselects a manage type from the dictionary. */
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
	}
}
