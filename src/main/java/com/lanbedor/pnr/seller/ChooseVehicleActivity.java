/*
 * Lists the shop's company vehicles in a paged list so the user can check several and send them
 * for one dispatch request. The base list class drives loading through buildRequest, getApiPath,
 * isResponseValid and parseEntities, which wrap each returned vehicle in a checkable item.
 * onCreate takes the request id from the intent, and row taps toggle a vehicle's check.
 * submitSelectedVehicles posts the checked vehicle ids with that id while a shared loading dialog
 * is shown. dismissLoadingDialog hides that dialog when it is showing.
 */
package com.lanbedor.pnr.seller;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lanbedor.mobsite.BasePagedListActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.ActivityBaseAdapter;
import com.lanbedor.mobsite.adapter.model.CheckableVehicle;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.adapter.VehicleAdapter;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.base.BaseListReq;
import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.CompanyVehicle;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request.ConfirmSendCarReq;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request.GetVehiclesReq;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response.ConfirmSendCarResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response.GetVehiclesResp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择车辆。
 * 
 */
public class ChooseVehicleActivity extends BasePagedListActivity {
    private static final String SIMPLE_NAME = ChooseVehicleActivity.class.getSimpleName();
    /**
     * This string is itself the key for the request id extra, so callers must put the id under
     * exactly this string.
     */
    public static final String EXTRA_KEY_PREFIX = SIMPLE_NAME + ".extra.key.";
    
    /**
     * 确认派车请求的ID
     */
    Long id;
    /**
     * 加载对话框
     */
    LightProgressDialog loadingDialog;
    

    public ChooseVehicleActivity() {
        super(GetVehiclesResp.class);
    }

    /**
     * 提交选中的车辆；未选中任何车辆时给出提示。
     */
    static void submitSelectedVehicles(ChooseVehicleActivity activity) {
        ActivityBaseAdapter adapter = (VehicleAdapter) activity.getAdapter();
        int checkedCount = 0;
        // A first pass only counts checked vehicles, so an empty selection shows a toast and sends
        // nothing.
        for (Iterator iterator = adapter.items.iterator(); iterator.hasNext();) {
            CheckableVehicle vehicle = (CheckableVehicle) iterator.next();
            checkedCount = vehicle.isChecked() ? checkedCount + 1 : checkedCount;
        }
        if (checkedCount <= 0) {
            ToastUtil.show(activity, "没有选择车辆");
        } else {
            ConfirmSendCarReq req = new ConfirmSendCarReq();
            req.setId(activity.id);
            List<Long> vehicleIds = new ArrayList<Long>();
            // The ids sent are the ones getCheckedItems returns.
            for (CheckableVehicle vehicle : ((VehicleAdapter) activity.getAdapter()).getCheckedItems()) {
                vehicleIds.add(vehicle.getId());
            }
            req.setVehicleIds(vehicleIds);
            // The dialog is created on the first submit and then reused, which lets
            // dismissLoadingDialog reach the same instance.
            if (activity.loadingDialog == null) {
                activity.loadingDialog = LightProgressDialog.create(activity);
            }
            activity.loadingDialog.show();
            ApiClient.postJson(activity, "/mobsiteApp/seller/logistics/confirmSendCar.do", req,
                    new VehicleSubmitCallback(activity, ConfirmSendCarResp.class));
        }
    }

    /**
     * 判断返回的车辆列表是否为空。
     * 
     * @param resp
     * @return <code>true</code>: 为空; <code>false</code>: 不为空。
     */
    private static boolean isEmptyResponse(GetVehiclesResp resp) {
        // A null response, a null vehicle list and an empty list all count as empty.
        return resp == null || resp.getCompanyVehicles() == null || resp.getCompanyVehicles().size() <= 0;
    }

    static void dismissLoadingDialog(ChooseVehicleActivity activity) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_choose_vehicle;
    }

    

    @Override
    public final boolean isResponseValid(BaseListResp resp) {
        // An empty vehicle list makes the response invalid.
        return !isEmptyResponse((GetVehiclesResp)resp);
    }

    @Override
    public final BaseListReq buildRequest() {
        GetVehiclesReq req = new GetVehiclesReq();
        // The shop id is read from preferences as text. Long.valueOf throws NumberFormatException
        // if it is missing or not numeric.
        req.setShopId(Long.valueOf(PrefsUtil.getString("key_shop_id")));
        return req;
    }

    @Override
    public final List parseEntities(BaseListResp resp) {
        GetVehiclesResp r = (GetVehiclesResp)resp;
        if (isEmptyResponse(r)) {
            return new ArrayList<CheckableVehicle>();
        } else {
            List<CheckableVehicle> list = new ArrayList<CheckableVehicle>();
            for (CompanyVehicle item : r.getCompanyVehicles()) {
                CheckableVehicle vehicle = new CheckableVehicle(item);
                list.add(vehicle);
            }
            return list;
        }
    }

   
    @Override
    public final String getApiPath() {
        return "/mobsiteApp/seller/logistics/getVehicles.do";
    }

 

    @Override
    public final ActivityBaseAdapter createAdapter() {
        return new VehicleAdapter(this);
    }
    
    /**
     * 设置提交按钮的点击事件。
     */
    @Override
    public final void refreshData() {
    	findViewById(R.id.btn_submit).setOnClickListener(new ChooseVehicleSubmitListener(this));
    }
    
    @Override
    public final String getEmptyMessage() {
        return "没有承运车辆";
    }
    
    /**
     * 初始化ID。
     * 
     * @param savedInstanceState 
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The screen closes when there is no intent, no extras, or an id that is absent or not
        // positive. finish does not return early, so the header setup below still runs.
        if (getIntent() == null) {
        	finish();
        } else if (getIntent().getExtras() == null) {
        	finish();
        } else if(getIntent().getExtras().getLong(EXTRA_KEY_PREFIX, -1L) <= 0) {
        	finish();
        } else {
        	id = getIntent().getExtras().getLong(EXTRA_KEY_PREFIX, -1L);
        }
        
        
        headerBar = (HeaderBar) findViewById(R.id.header);
        headerBar.setBackLeftBtnClickListener(new ChooseVehicleBackListener(this));
    }

    /**
     * 切换车辆的选中状态。
     * 
     * @param parent 父容器
     * @param view 选中的视图
     * @param position 位置
     * @param id 行ID
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ((VehicleAdapter)getAdapter()).getItem(position - 1).setChecked(!((VehicleAdapter)getAdapter()).getItem(position - 1).isChecked());
        ((VehicleAdapter)getAdapter()).notifyDataSetChanged();
    }    
    
}
