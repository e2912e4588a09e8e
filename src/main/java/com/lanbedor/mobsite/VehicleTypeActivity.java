/*
 * Shows the vehicle models that can be picked, loading them once in onCreate. The request goes
 * through an ApiClient instance that shows its own cancelable progress dialog.
 * VehicleModelsResponseHandler, VehicleModelItemClickListener and RetryLoadClickListener are each
 * handed this activity, and the adapter reads from modelList. setBlankData hides the list and
 * shows an empty-state view with a reload button.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dradelio.mobsite.getway.domain.protocol.shop.ListLogisticsVehicleModelsReq;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.VehicleModelsInfo;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择车型：结果 vehicleId / vehicleName 返回给添加车辆页面
 */
public class VehicleTypeActivity extends BaseActivity {

	ListView listView;
	/**
	 * Each row is a map from a string key to model info; the adapter is built over this same list.
	 */
	List<HashMap<String, VehicleModelsInfo>> modelList = new ArrayList<HashMap<String, VehicleModelsInfo>>();
	VehicleModelAdapter modelAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vehicle_type);
		initHeaderBar(0);
		setHeaderBarTitle("选择车型");
		headerBar.setBackLeftBtnClickListener(new CloseActivityClickListener(this));
		listView = (ListView) findViewById(R.id.lv_vehicle_type);
		modelAdapter = new VehicleModelAdapter(this, this, modelList);
		listView.setAdapter(modelAdapter);
		listView.setOnItemClickListener(new VehicleModelItemClickListener(this));
		loadModels();
	}

	final void loadModels() {
		// Unlike the static postJson used elsewhere, this client is an instance that carries its
		// own dialog settings.
		ApiClient apiClient = new ApiClient(this, "/mobsiteApp/shop/vehicle/listLogisticsVehicleModels.do");
		apiClient.showDialog = true;
		// The user can cancel the progress dialog while the models load.
		apiClient.cancelable = true;
		apiClient.requestJson(new ListLogisticsVehicleModelsReq(), new VehicleModelsResponseHandler(this));
	}

	@Override
	public void setBlankData() {
		// The list is hidden and the shared blank view is shown in its place; its button is
		// relabelled for reloading.
		listView.setVisibility(View.GONE);
		mBlankPicIV.setImageResource(R.drawable.common_no_data);
		mBlankTipTV.setText("暂时没有车型");
		mBlankBtn.setText("重新加载");
		mBlankBtn.setOnClickListener(new RetryLoadClickListener(this));
		mBlankV.setVisibility(View.VISIBLE);
	}
}
