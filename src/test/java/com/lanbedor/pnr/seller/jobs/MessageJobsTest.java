package com.lanbedor.pnr.seller.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.PublishInfoSupplyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The vegetable seller (user 3) posts a supply message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessageJobsTest extends SellerJobs {

	@Before
	public void start() throws Exception {
		signIn(3);
	}

	/** Taps the field and hands the screen the result of the picker it opened. */
	private static void pick(Activity screen, int fieldId, Intent result) {
		screen.findViewById(fieldId).performClick();
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, result);
	}

	@Test
	public void postedSupplyMessageIsHeldByTheServer() throws Exception {
		// As PostFragment's "supply" choice opens it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishInfoSupplyActivity.class);
		Activity activity = Robolectric.buildActivity(PublishInfoSupplyActivity.class, intent).setup().get();
		pick(activity, R.id.publish_supply_category, new Intent().putExtra("category_id", 22L).putExtra("category_nameCount", "蔬菜-黄瓜"));
		pick(activity, R.id.publish_supply_place, new Intent().putExtra("chainName", "山东省,潍坊市").putExtra("chainId", "370700"));
		pick(activity, R.id.publish_supply_unit, new Intent().putExtra("unit_selection", 1));
		((EditText) activity.findViewById(R.id.publish_supply_price)).setText("1.6");
		((EditText) activity.findViewById(R.id.publish_supply_quanitity)).setText("8000");
		((EditText) activity.findViewById(R.id.publish_supply_des)).setText("寿光水果黄瓜，顶花带刺");
		activity.findViewById(R.id.publish).performClick();

		assertTrue(until(() -> server.store.where("supplyMsgs", "userId", 3L).size() == 2));
		List<JSONObject> mine = server.store.where("supplyMsgs", "userId", 3L);
		JSONObject posted = mine.get(1);
		assertEquals("黄瓜", posted.getString("categoryName"));
		assertEquals("斤", posted.getString("unitName"));
		assertEquals("潍坊市", posted.getString("producingArea"));
	}
}
