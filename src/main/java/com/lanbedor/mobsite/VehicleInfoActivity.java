/*
 * Lists a shop's logistics vehicles, either all of them or only those of one model, chosen by the
 * title and modelId extras. onCreate binds the list view through a VehicleListAdapter over the
 * vehicles list and posts one of two JSON requests with a cancelable dialog, giving each response
 * handler this activity. setBlankData and showNetError replace the list with a blank page that
 * offers a back button or a retry button.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.ThrottledActivity;
import com.lanbedor.pnr.seller.beans.AddLineReq;
import com.lanbedor.pnr.seller.beans.FindVehicleByModelIdReq;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.VehicleInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class VehicleInfoActivity extends ThrottledActivity {
   ListView listView;

    VehicleListAdapter adapter;

   /**
    * Created with the field, so the adapter is handed a non-null list in onCreate before any
    * response arrives.
    */
   ArrayList<HashMap<String, VehicleInfo>> vehicles = new ArrayList<>();

	private long shopId;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vehicle_info_layout);
		initHeaderBar(R.layout.vehicle_info_layout);
		// Defaults to 0 when the extra is absent and is sent as shopId in both requests.
		shopId = getIntent().getLongExtra("shopId", 0);
		boolean isShopEdit = getIntent().getBooleanExtra("isShopEdit", false);
		// The phone row, whose tap reaches btnClick, is hidden while a shop is being edited.
		if (isShopEdit) {
			findViewById(R.id.phone).setVisibility(View.GONE);
		} else {
			findViewById(R.id.phone).setVisibility(View.VISIBLE);
		}
		HeaderBar headerBar = (HeaderBar)findViewById(R.id.headerbar);
		String title = getIntent().getStringExtra("title");
		headerBar.setTitle(title);
		this.listView = (ListView) findViewById(R.id.listview);
		this.adapter = new VehicleListAdapter(this, this, vehicles);
		this.listView.setAdapter(adapter);
		// Only the exact title "全部" loads every vehicle; any other title, including null, queries
		// by modelId, which defaults to 0.
		if("全部".equals(title)) {
			loadAllVehicles();
		} else {
	        ApiClient apiClient = new ApiClient(this, "/mobsiteApp/shop/vehicle/findLogisticsVehicleByModelId.do");
			apiClient.showDialog = true;
	        apiClient.cancelable = true;
	        FindVehicleByModelIdReq req = new FindVehicleByModelIdReq();
	        req.setModelId(getIntent().getLongExtra("modelId", 0));
	        req.setShopId(shopId);
	        apiClient.requestJson(req, new VehicleByModelResponseHandler(this));
		}
	}
	
	@Override
	protected void setBlankData() {
		this.listView.setVisibility(View.GONE);
		mBlankPicIV.setImageResource(R.drawable.common_no_data);
		mBlankTipTV.setText("暂时没有物流车辆列表");
		mBlankBtn.setText("返回");
		mBlankBtn.setOnClickListener(new VehicleInfoBackListener(this));
		mBlankV.setVisibility(View.VISIBLE);
	}

	// Shows the network error page with a retry button
	static void showNetError(VehicleInfoActivity activity) {
		activity.listView.setVisibility(View.GONE);
		activity.mBlankPicIV.setImageResource(R.drawable.common_fail);
		activity.mBlankTipTV.setText(R.string.seller_tip_neterror);
		activity.mBlankBtn.setText("立即重试");
		activity.mBlankBtn.setOnClickListener(new VehicleRetryClickListener(activity));
		activity.mBlankV.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onDestroy() {
		// Unregisters from the application's activity list before the base class tears down.
		BaseApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}
	
	final void loadAllVehicles() {
        ApiClient apiClient = new ApiClient(this, "/mobsiteApp/shop/vehicle/listLogisticsVehicle.do");
        apiClient.showDialog = true;
        apiClient.cancelable = true;
        AddLineReq req = new AddLineReq();
        req.setShopId(shopId);
        apiClient.requestJson(req, new VehicleListResponseHandler(this));
    }
	
	public void btnClick(View view) {
		switch (view.getId()) {
		case R.id.phone:
			// The number is read from the "phone" extra at tap time, not stored in a field.
			AppUtils.showCallDialogCancelable(this, getIntent().getStringExtra("phone"));
			break;
		}
	}
	
}
