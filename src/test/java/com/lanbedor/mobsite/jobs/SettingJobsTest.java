package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.FeedbackActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.SettingActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The settings screen: log out, and the feedback it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SettingJobsTest extends JobTestBase {

	@Test
	public void logOutClearsTheLogin() throws Exception {
		// As MeFragment's settings entry opens it.
		SettingActivity settings = start(SettingActivity.class, intent(SettingActivity.class));
		settings.findViewById(R.id.btn_logout).performClick();
		await("logged out", () -> !AppUtils.isLoggedIn());
		assertEquals("", PrefsUtil.getString("user_id"));
	}

	@Test
	public void feedbackIsStoredByTheServer() throws Exception {
		SettingActivity settings = start(SettingActivity.class, intent(SettingActivity.class));
		settings.findViewById(R.id.view_feedback).performClick();
		FeedbackActivity feedback = next(settings, FeedbackActivity.class);
		((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("搜索结果能按产地排序吗");
		feedback.findViewById(R.id.tv_haderbar_right).performClick();
		await("feedback stored", () -> !server.store.all("feedbacks").isEmpty());
		JSONObject stored = server.store.all("feedbacks").get(0);
		assertEquals("搜索结果能按产地排序吗", stored.getString("content"));
		assertEquals(1, stored.getLongValue("userId"));
		assertFalse(stored.getString("accountName").isEmpty());
	}
}
