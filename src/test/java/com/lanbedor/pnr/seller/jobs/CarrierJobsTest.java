package com.lanbedor.pnr.seller.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanbedor.mobsite.AddCarActivity;
import com.lanbedor.mobsite.AddLineActivity;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.LineManageActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.VehicleManageActivity;
import com.lanbedor.mobsite.domain.PlaceModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The carrier (user 4, shop 103) adds a vehicle to its fleet and a line to its routes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CarrierJobsTest extends SellerJobs {

	@Before
	public void start() throws Exception {
		signIn(4);
	}

	@Test
	public void addedVehicleIsListedInTheFleet() throws Exception {
		// As VehicleManageActivity's add button opens it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCarActivity.class);
		Activity add = Robolectric.buildActivity(AddCarActivity.class, intent).setup().get();
		assertEquals(View.GONE, add.findViewById(R.id.btn_del).getVisibility());
		// length and load read in 米 and 吨 beside their boxes, as the fleet list shows them
		assertSame(add.findViewById(R.id.ed_length).getParent(), find(add.getWindow().getDecorView(), "米").getParent());
		assertSame(add.findViewById(R.id.ed_weight).getParent(), find(add.getWindow().getDecorView(), "吨").getParent());
		// the plate's province stands right before its number, 选择车型 right before the type it picks
		ViewGroup form = (ViewGroup) add.findViewById(R.id.ed_cp).getParent();
		assertEquals(form.indexOfChild(add.findViewById(R.id.ed_cp)) - 1, form.indexOfChild(add.findViewById(R.id.tx_cp)));
		assertEquals(form.indexOfChild(add.findViewById(R.id.tx_car_type)) - 1, form.indexOfChild(add.findViewById(R.id.add_car)));
		((RadioButton) add.findViewById(R.id.rb_typeblue)).setChecked(true);
		add.findViewById(R.id.add_car).performClick();
		Intent chooseType = shadowOf(add).getNextStartedActivity();
		Intent type = new Intent().putExtra("vehicleName", "4.2米厢式货车").putExtra("vehicleId", 2L);
		shadowOf(add).receiveResult(chooseType, Activity.RESULT_OK, type);
		((EditText) add.findViewById(R.id.ed_length)).setText("4.2");
		((EditText) add.findViewById(R.id.ed_weight)).setText("5");
		((EditText) add.findViewById(R.id.ed_cp)).setText("B67890");
		((EditText) add.findViewById(R.id.et_drivername)).setText("孙师傅");
		((EditText) add.findViewById(R.id.et_drivertel)).setText("13900000002");
		((EditText) add.findViewById(R.id.ed_xszh)).setText("xs001");
		((EditText) add.findViewById(R.id.ed_jszh)).setText("js001");
		add.findViewById(R.id.tv_haderbar_right).performClick();

		assertTrue(until(() -> server.store.where("vehicles", "shopId", 103L).size() == 2));
		List<JSONObject> fleet = server.store.where("vehicles", "shopId", 103L);
		JSONObject added = fleet.get(1);
		assertTrue(added.getString("plateNumber").endsWith("B67890"));
		assertEquals("XS001", added.getString("vehicleLicenseNumber"));

		Intent manage = new Intent(RuntimeEnvironment.getApplication(), VehicleManageActivity.class);
		Activity list = Robolectric.buildActivity(VehicleManageActivity.class, manage).setup().get();
		assertTrue(shows(list.getWindow().getDecorView(), "B67890"));
	}

	/** The fleet's vehicle 901 (粤A12345) as VehicleItemClickListener opens it. */
	private static Activity editVehicle() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCarActivity.class).putExtra("id", 901L);
		Activity edit = Robolectric.buildActivity(AddCarActivity.class, intent).setup().get();
		assertTrue(until(() -> "A12345".equals(((EditText) edit.findViewById(R.id.ed_cp)).getText().toString())));
		return edit;
	}

	@Test
	public void editedVehicleTakesThePickedPlateProvinceAndIsThenDeleted() throws Exception {
		// a freight order it was sent on, its driver named in the buyer's list
		JSONObject order = server.store.insert("logisticsOrders", JSONObject.parseObject(
				"{\"logisticsShopId\":103,\"status\":40,\"vehicleIds\":[901],\"driverName\":\"钱师傅\",\"driverPhone\":\"13900000001\"}"));
		Activity edit = editVehicle();
		edit.findViewById(R.id.tx_cp).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GridView provinces = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
		// Guangdong's plates, as the vehicle's own 粤A12345, are offered
		assertEquals("粤", provinces.getAdapter().getItem(29));
		shadowOf(provinces).performItemClick(17);
		((EditText) edit.findViewById(R.id.ed_xszh)).setText("xs901");
		((EditText) edit.findViewById(R.id.ed_jszh)).setText("js901");
		((EditText) edit.findViewById(R.id.et_drivername)).setText("孙师傅");
		// while another vehicle has that plate the edit is refused, the vehicle kept as it was
		JSONObject other = server.store.insert("vehicles", JSONObject.parseObject("{\"shopId\":105,\"plateNumber\":\"鲁A12345\"}"));
		edit.findViewById(R.id.tv_haderbar_right).performClick();
		assertTrue(until(() -> "该车牌号已存在".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("粤A12345", server.store.byId("vehicles", 901).getString("plateNumber"));
		server.store.remove("vehicles", other.getLongValue("id"));
		Thread.sleep(1600); // past the screen's tap guard (isCanClickX, 1.5 s)
		edit.findViewById(R.id.tv_haderbar_right).performClick();
		assertTrue(until(edit::isFinishing));
		assertEquals("鲁A12345", server.store.byId("vehicles", 901).getString("plateNumber"));
		// the list now names the driver the detail lists
		assertTrue(until(() -> "孙师傅".equals(order.getString("driverName"))));

		Activity again = editVehicle();
		// 删除车辆 comes after the whole form
		ViewGroup form = (ViewGroup) again.findViewById(R.id.btn_del).getParent();
		assertEquals(form.getChildCount() - 1, form.indexOfChild(again.findViewById(R.id.btn_del)));
		again.findViewById(R.id.btn_del).performClick();
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即删除").performClick();
		// though the order it was sent on is on its way
		assertTrue(until(() -> "车辆信息已删除".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(null, server.store.byId("vehicles", 901));
	}

	/** A place as PlaceLocationActivity hands it back to the line screen (onNewIntent). */
	private static Intent place(long provinceId, String province, long cityId, String city) {
		PlaceModel model = new PlaceModel(cityId, city, false, provinceId);
		model.setParentName(province);
		return new Intent().putExtra("location_model", model);
	}

	/** Picks 烟台市 as the start and 北京市 as the end and taps 确定. */
	private static void addYantaiBeijing(ActivityController<AddLineActivity> add) {
		add.get().findViewById(R.id.start).performClick();
		add.newIntent(place(370000, "山东省", 370600, "烟台市"));
		add.get().findViewById(R.id.end).performClick();
		add.newIntent(place(110000, "北京市", 110100, "北京市"));
		add.get().findViewById(R.id.confirm).performClick();
	}

	@Test
	public void addedLineIsListedInTheCarriersLines() throws Exception {
		// As LineManageActivity's add button opens it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddLineActivity.class);
		ActivityController<AddLineActivity> add = Robolectric.buildActivity(AddLineActivity.class, intent).setup();
		// each picker stands right before the place it fills, 确定 last and in its not-ready look
		ViewGroup form = (ViewGroup) add.get().findViewById(R.id.confirm).getParent();
		assertEquals(form.indexOfChild(add.get().findViewById(R.id.tx_start)) - 1, form.indexOfChild(add.get().findViewById(R.id.start)));
		assertEquals(form.indexOfChild(add.get().findViewById(R.id.tx_end)) - 1, form.indexOfChild(add.get().findViewById(R.id.end)));
		assertEquals(form.getChildCount() - 1, form.indexOfChild(add.get().findViewById(R.id.confirm)));
		assertEquals(add.get().getResources().getColor(R.color.text_light_black),
				((ColorDrawable) add.get().findViewById(R.id.confirm).getBackground()).getColor());
		addYantaiBeijing(add);
		assertTrue(until(() -> add.get().isFinishing()));
		assertEquals(3, server.store.where("lines", "shopId", 103L).size());
		// the same route added again is refused and kept once
		addYantaiBeijing(Robolectric.buildActivity(AddLineActivity.class, intent).setup());
		assertTrue(until(() -> "该线路已存在".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(3, server.store.where("lines", "shopId", 103L).size());

		// As the carrier's shop page opens its lines.
		Intent manage = new Intent(RuntimeEnvironment.getApplication(), LineManageActivity.class);
		manage.putExtra("shopId", 103L);
		manage.putExtra("isShopEdit", true);
		Activity lines = Robolectric.buildActivity(LineManageActivity.class, manage).setup().get();
		assertTrue(shows(lines.getWindow().getDecorView(), "烟台市"));
		// its row reads from the one city to the other, as the shop page names a line
		ViewGroup row = (ViewGroup) find(lines.getWindow().getDecorView(), "烟台市");
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < row.getChildCount(); i++) {
			if (row.getChildAt(i) instanceof TextView) {
				line.append(((TextView) row.getChildAt(i)).getText());
			}
		}
		assertEquals("烟台市-北京市", line.toString());
	}

	@Test
	public void deletedLineLeavesTheOtherListedOnce() throws Exception {
		// As the carrier's own shop page opens its lines.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LineManageActivity.class)
				.putExtra("shopId", 103L).putExtra("isShopEdit", true);
		Activity lines = Robolectric.buildActivity(LineManageActivity.class, intent).setup().get();
		ListView list = (ListView) lines.findViewById(R.id.listview);
		assertTrue(shows(list, "潍坊市"));
		lines.findViewById(R.id.tv_haderbar_right).performClick();
		find(list, "潍坊市").performClick();
		lines.findViewById(R.id.delete).performClick();
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即删除").performClick();
		// the list is loaded again behind the loading dialog
		assertTrue(until(() -> "删除物流线路成功".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing()));
		assertEquals(null, server.store.byId("lines", 801));
		assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		// a stale screen's delete naming it again with the other is refused whole, the other kept
		assertEquals(300, call("seller/logistics/deleteLines", 4, "{\"lineIds\":[802,801]}").getIntValue("code"));
		assertTrue(server.store.byId("lines", 802) != null);
	}
}
