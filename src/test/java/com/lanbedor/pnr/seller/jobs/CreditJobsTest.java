package com.lanbedor.pnr.seller.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.CreditSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The fruit seller (user 2, shop 101, credit open) manages the customers it sells on credit to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CreditJobsTest extends SellerJobs {

	@Before
	public void start() throws Exception {
		signIn(2);
		PrefsUtil.putString("key_shop_id", "101");
	}

	@After
	public void forgetShop() {
		PrefsUtil.putString("key_shop_id", "");
	}

	@Test
	public void switchingACreditCustomerOffIsHeldByTheServer() throws Exception {
		long id = call("seller/user/saveVipUser", 2, "{\"name\":\"王采购\",\"phoneNumber\":\"13800000001\"}").getLongValue("id");
		JSONObject vip = server.store.byId("vipUsers", id);
		// As CreditManageActivity opens it while the shop's credit is open.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreditSettingActivity.class);
		Activity activity = Robolectric.buildActivity(CreditSettingActivity.class, intent).setup().get();
		assertTrue(shows(activity.getWindow().getDecorView(), "13800000001"));

		View row = find(activity.getWindow().getDecorView(), "13800000001");
		((CompoundButton) row.findViewById(R.id.cbtn_status)).setChecked(false);
		assertTrue(until(() -> vip.getIntValue("status") == 0));
	}
}
