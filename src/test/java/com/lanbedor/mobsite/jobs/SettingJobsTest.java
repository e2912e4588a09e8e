package com.lanbedor.mobsite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AppTestSupport;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.FeedbackActivity;
import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.MainActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.SettingActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen: log out and in again, and the feedback it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SettingJobsTest extends JobTestBase {

	@Test
	public void logOutClearsTheLoginAndTheSellerPageNamesWhoLogsInAgain() throws Exception {
		// A seller (user 2) on the Me page switched to the seller's by its 我要卖货.
		AppTestSupport.signIn(2);
		PrefsUtil.putString("account_name", "fruitseller");
		AppTestSupport.post(server, "/mobsiteApp/cart/addCartProduct.do", 2L, "{\"cartProduct\":{\"productId\":1004,\"sku\":[21],\"amount\":30}}");
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
		MainActivity main = home.get();
		// the home tab floats the cart button over the goods in the cart
		await("cart button", () -> main.mCartButton != null && main.mCartButton.isShown());
		main.findViewById(R.id.tab_btn_me).performClick();
		main.findViewById(R.id.tv_swap).performClick();
		await("the seller's shop", () -> shown(root(main), "鲜果批发行") != null);
		// As MeFragment's settings entry opens it.
		SettingActivity settings = start(SettingActivity.class, intent(SettingActivity.class));
		settings.findViewById(R.id.btn_logout).performClick();
		await("logged out", () -> !AppUtils.isLoggedIn());
		assertEquals("", PrefsUtil.getString("user_id"));

		home.newIntent(AppTestSupport.started(settings, MainActivity.class));
		main.findViewById(R.id.tab_btn_index).performClick();
		// logged out, the home tab floats no cart button
		assertFalse(main.mCartButton.isShown());
		main.findViewById(R.id.tab_btn_me).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
		((EditText) login.findViewById(R.id.et_login_name)).setText("buyer");
		((EditText) login.findViewById(R.id.et_login_passwd)).setText("buyer123");
		login.findViewById(R.id.btn_login).performClick();
		await("logged in", login::isFinishing);
		main.findViewById(R.id.tab_btn_index).performClick();
		main.findViewById(R.id.tab_btn_me).performClick();
		TextView name = (TextView) main.findViewById(R.id.tv_username);
		await("seller page names the user", () -> name.isShown() && "buyer".equals(name.getText().toString()));
		// the buyer, not verified, is sent to verification, not into the seller's 发布商品
		ShadowDialog.reset();
		ListView services = (ListView) main.findViewById(R.id.fl_seller_me_container).findViewById(R.id.grid_service);
		int post = 0;
		while (AppTestSupport.find(services.getAdapter().getView(post, null, services), "发布商品") == null) {
			post++;
		}
		shadowOf(services).performItemClick(post);
		await("verification asked", () -> ShadowDialog.getLatestDialog() != null
				&& shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去认证") != null);
		assertNull(shadowOf(main).getNextStartedActivity());
		// nor is the buyer, who has no shop, kept as a seller for later starts
		assertFalse(PrefsUtil.getBoolean("isSeller"));
		// back to the buyer's page: the seller's one stays stored (skip_type) for later starts
		main.findViewById(R.id.tv_go_buyer).performClick();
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
