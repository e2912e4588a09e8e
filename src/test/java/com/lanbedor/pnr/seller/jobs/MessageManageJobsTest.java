package com.lanbedor.pnr.seller.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.MessageManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The fruit seller (user 2) looks through its own messages; the seed gives it one pre-sale message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageManageJobsTest extends SellerJobs {

	@Test
	public void presellTabListsThePresellMessage() throws Exception {
		signIn(2);
		// As the seller centre's 信息管理 menu opens it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageManageActivity.class);
		Activity activity = Robolectric.buildActivity(MessageManageActivity.class, intent).setup().get();
		// the delete button waits for a chosen message in edit mode
		assertFalse(activity.findViewById(R.id.btn_delete).isShown());
		activity.findViewById(R.id.rb_presell).performClick();
		assertTrue(shows(activity.getWindow().getDecorView(), "砂糖橘预售"));
	}
}
