/*
 * Lists a logistics shop's vehicles one page at a time and lets the user add vehicles or open one
 * to edit. onCreate wires the header buttons, the load-more button and an adapter over the shared
 * vehicles list. onResume restarts from page 1, so the list is fetched again each time the screen
 * comes back. loadVehicles posts the page request, with this activity handed to
 * VehicleManageResponseHandler. The loadingMore flag tells refreshDataFailure and setBlankData
 * whether the request was a next page or a fresh load.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request.GetVehiclesReq;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.CompanyVehicle;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆管理：分页列出物流公司的车辆，可添加、点开编辑
 */
public class VehicleManageActivity extends BaseActivity {

	ListView listView;
	Button loadMoreButton;
	VehicleManageAdapter adapter;
	List<CompanyVehicle> vehicles = new ArrayList<CompanyVehicle>();
	LightProgressDialog loadingDialog;
	long shopId;
	/**
	 * Pages are counted from 1, and pageNum is the page last requested.
	 */
	int pageNum = 1;
	/**
	 * Stays 0 until it is set elsewhere; while it is 0, refreshPagination hides the button because
	 * pageNum is at least 1.
	 */
	int maxPageNum = 0;
	boolean loadingMore = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vehicle_manage);
		initHeaderBar(0);
		setHeaderBarTitle("车辆管理");
		headerBar.setBackLeftBtnClickListener(new VehicleManageBackListener(this));
		headerBar.setRightBtnText("添加");
		headerBar.setRightBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(VehicleManageActivity.this, AddCarActivity.class), 1);
			}
		});
		// A missing extra gives 0, which means no shop was passed; then the saved preference is
		// parsed instead, e.g. "42" gives 42.
		shopId = getIntent().getLongExtra("shopId", 0L);
		if (shopId == 0L && PrefsUtil.getString("key_shop_id").length() > 0) {
			shopId = Long.parseLong(PrefsUtil.getString("key_shop_id"));
		}
		listView = (ListView) findViewById(R.id.lv_vehicle_manage);
		loadMoreButton = (Button) findViewById(R.id.btn_vehicle_load_more);
		loadMoreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is set before pageNum moves so that a failure handler can undo the
				// increment.
				loadingMore = true;
				pageNum++;
				loadVehicles();
			}
		});
		// The adapter is built over the same vehicles list object, so rows put into that list
		// become the adapter's data.
		adapter = new VehicleManageAdapter(this, this, vehicles);
		listView.setAdapter(adapter);
		loadingDialog = LightProgressDialog.create(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Back from adding or editing a vehicle the list starts again at page 1.
		reloadVehicles();
	}

	final void reloadVehicles() {
		// Clearing loadingMore makes a failure or empty result on this load replace the list with
		// the blank view.
		loadingMore = false;
		pageNum = 1;
		loadVehicles();
	}

	private void loadVehicles() {
		loadingDialog.show();
		GetVehiclesReq req = new GetVehiclesReq();
		req.setShopId(shopId);
		req.setPageNum(pageNum);
		ApiClient.postJson(this, "/mobsiteApp/seller/logistics/getVehicles.do", req,
				new VehicleManageResponseHandler(this));
	}

	/** The load-more button shows while pages remain. */
	final void refreshPagination() {
		// With pageNum 2 and maxPageNum 3 the button shows; once page 3 is loaded it is hidden.
		loadMoreButton.setVisibility(pageNum < maxPageNum ? View.VISIBLE : View.GONE);
	}

	/** A failed next page is asked for again on the next tap. */
	final void refreshDataFailure() {
		if (loadingMore) {
			// Rolls back the increment, e.g. a failed page 3 leaves pageNum at 2, so the next tap
			// asks for 3 again.
			pageNum--;
		} else {
			// A failed first page has no rows to keep, so the list is swapped for the error view
			// with a retry button.
			listView.setVisibility(View.GONE);
			mBlankPicIV.setImageResource(R.drawable.common_fail);
			mBlankTipTV.setText(R.string.seller_tip_neterror);
			mBlankBtn.setText("立即重试");
			mBlankBtn.setOnClickListener(new VehicleManageRetryListener(this));
			mBlankV.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setBlankData() {
		// An empty next page keeps the rows already shown instead of blanking the screen.
		if (loadingMore) {
			return;
		}
		listView.setVisibility(View.GONE);
		mBlankPicIV.setImageResource(R.drawable.common_no_data);
		mBlankTipTV.setText("暂无车辆信息");
		mBlankBtn.setText("返回");
		mBlankBtn.setOnClickListener(new VehicleManageBackListener(this));
		mBlankV.setVisibility(View.VISIBLE);
	}
}
