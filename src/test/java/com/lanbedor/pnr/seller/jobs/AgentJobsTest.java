package com.lanbedor.pnr.seller.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.AgentQuatoActivity;
import com.lanbedor.pnr.seller.PurchaseOrderManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The purchasing agent (user 5, shop 104) quotes a buyer's purchase order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AgentJobsTest extends SellerJobs {

	@Before
	public void start() throws Exception {
		signIn(5);
	}

	@Test
	public void quotingAPurchaseOrderAwaitsTheBuyersPayment() throws Exception {
		long id = call("agentOrder/submitAgentOrder", 1, "{\"shopId\":104,\"contact\":\"王采购\",\"contactPhone\":\"13800000001\",\"payType\":10,\"orderSource\":20,"
				+ "\"logisticsFlag\":2,\"agentOrderItems\":[{\"categoryName\":\"苹果\",\"buyNum\":100,\"unit\":\"斤\"}]}")
				.getLongValue("orderId");
		// As the seller centre's purchase-order menu opens it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseOrderManageActivity.class);
		intent.putExtra("ek_userrole", 2);
		Activity manage = Robolectric.buildActivity(PurchaseOrderManageActivity.class, intent).setup().get();
		assertTrue(shows(manage.getWindow().getDecorView(), "立即报价"));
		find(manage.getWindow().getDecorView(), "立即报价").findViewById(R.id.btn_orderop_3).performClick();

		Intent quote = shadowOf(manage).getNextStartedActivity();
		Activity activity = Robolectric.buildActivity(AgentQuatoActivity.class, quote).setup().get();
		View root = activity.getWindow().getDecorView();
		assertTrue(shows(root, "苹果"));
		((EditText) find(root, "苹果").findViewById(R.id.et_purchase_fee)).setText("3.5");
		ListAdapter rows = ((ListView) activity.findViewById(R.id.lv_goods)).getAdapter();
		View footer = rows.getView(rows.getCount() - 1, null, null);
		((EditText) footer.findViewById(R.id.et_purchase_fee)).setText("50");
		activity.findViewById(R.id.btn_confirmquato).performClick();

		JSONObject order = server.store.byId("agentOrders", id);
		assertTrue(until(() -> order.getIntValue("orderState") == 10));
		assertEquals(5000, order.getLongValue("agentAmount"));
		assertEquals(35000, order.getLongValue("productsTotalPrice"));
	}
}
