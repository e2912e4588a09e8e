/*
 * Screen for entering a vehicle and its driver. It adds a new vehicle, or, when an id extra
 * greater than zero is passed in, loads, edits or deletes an existing one. onCreate reads the id
 * and binds the form views. onResume then fetches the stored vehicle, and showVehicleInfo copies
 * it into the form and into the shared request object vehicleReq. The province picker and the
 * model screen fill the plate prefix and the model fields. onHeaderRightClicked checks the fields
 * in a fixed order before it posts vehicleReq. Delete goes through a confirm dialog and
 * deleteVehicle, and all requests share one lazily created ProgressHud.
 */
package com.lanbedor.mobsite;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.componets.ProvinceGridAdapter;
import com.lanbedor.mobsite.componets.ProvinceItemClickListener;
import com.lanbedor.mobsite.componets.ProvincePicker;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.pnr.seller.ThrottledActivity;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.componets.ProgressHud;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.CompanyVehicle;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request.AddVehicleReq;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request.DelVehicleReq;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request.GetVehicleInfoReq;

/**
 * 添加车辆信息
 */

public class AddCarActivity extends ThrottledActivity {

    
    /**
     * Holds the first character of the plate number; on submit its text is joined in front of the
     * trimmed plateNumberEdit text.
     */
    Button plateProvinceButton;
    
    /**
     * Model name shown to the user; it is set from the model screen result or from a loaded
     * vehicle, and any non-empty trimmed text passes the model check on submit.
     */
    TextView carTypeText;
    
    /**
     * Length in metres as typed; to pass it must be above 0, below 100 and have at most two digits
     * after the point.
     */
    EditText lengthEdit;
    
    /**
     * Carrying weight in tonnes as typed; same rules as length but with an upper bound of 200.
     */
    EditText weightEdit;
    
    /**
     * Plate number without its first character; submit requires exactly six characters after
     * trimming.
     */
    EditText plateNumberEdit;
    
    EditText vehicleLicenseEdit;
    
    EditText drivingLicenseEdit;
    
    EditText driverNameEdit;
    
    EditText driverPhoneEdit;
    
    /**
     * Blue maps to plate type 2 and yellow to 1; with nothing checked, submit stops at the first
     * check.
     */
    RadioGroup plateTypeGroup;
    
    /**
     * 添加/修改车辆信息请求对象
     */
    AddVehicleReq vehicleReq = new AddVehicleReq();
    
    /**
     * 车辆ID
     */
    long vehicleId = 0;
    
    /**
     * 请求等待对话框
     */
    ProgressHud loadingDialog = null;

    /**
     * 将查询到的车辆信息填入表单
     */
    static void showVehicleInfo(AddCarActivity activity, CompanyVehicle vehicle) {
        // Splits the stored plate: the first character goes to the prefix button and the rest to
        // the plate field, so a seven-character plate gives 1 + 6, matching the six-character rule
        // on submit; substring(0, 1) throws if the plate number is empty.
        activity.plateProvinceButton.setText(vehicle.getPlateNumber().substring(0, 1));
        activity.plateNumberEdit.setText(vehicle.getPlateNumber().substring(1));
        activity.carTypeText.setText(vehicle.getModelName());
        activity.lengthEdit.setText(vehicle.getLength());
        activity.weightEdit.setText(vehicle.getCarryWeight());
        activity.vehicleLicenseEdit.setText(vehicle.getVehicleLicenseNumber());
        activity.drivingLicenseEdit.setText(vehicle.getDrivingLicenseNumber());
        activity.driverNameEdit.setText(vehicle.getDriverName());
        activity.driverPhoneEdit.setText(vehicle.getPhoneNum());
        // Type 2 checks blue and any other value checks yellow, the same mapping submit uses in
        // reverse.
        if (vehicle.getPlateNumberType().byteValue() == 2) {
            activity.plateTypeGroup.check(R.id.rb_typeblue);
        } else {
            activity.plateTypeGroup.check(R.id.rb_typeyellow);
        }
        // Model id, id and name go into vehicleReq so an unchanged model is still sent on submit;
        // the non-zero id also stops onResume from fetching the vehicle again.
        activity.vehicleReq.setModelId(vehicle.getModelId().intValue());
        activity.vehicleReq.setId(activity.vehicleId);
        activity.vehicleReq.setModelName(vehicle.getModelName());
    }

    /**
     * 删除当前车辆
     */
    static void deleteVehicle(AddCarActivity activity) {
        // One HUD per activity, created on first need and reused by the load, save and delete
        // requests.
        if (activity.loadingDialog == null) {
            activity.loadingDialog = new ProgressHud(activity);
        }
        activity.loadingDialog.showMessage("");
        DelVehicleReq request = new DelVehicleReq();
        request.setVehicleId(activity.vehicleId);
        // The reply is passed to DeleteVehicleHandler, which is given this activity.
        ApiClient.postJson(activity, "/mobsiteApp/seller/logistics/delVehicle.do", request,
                new DeleteVehicleHandler(activity));
    }

    /**
     * 点击车牌省份或车型时响应
     * 
     */
    public void btnClick(View v) {

        // The plate prefix button opens the province grid dialog; the model row opens the model
        // screen.
        switch (v.getId()) {
            // 选择车牌省份简称
            case R.id.tx_cp:
                // The picker's dialog is assembled here: inflate the layout, give the grid an
                // adapter over the picker's provinces, then store the container and dialog on the
                // picker's fields.
                ProvincePicker carOptionPiker = new ProvincePicker(this);
                View layout = LayoutInflater.from(carOptionPiker.context)
                        .inflate(R.layout.view_alertdialog, null); // 获取自定义布局
                GridView gv_area = (GridView) layout.findViewById(R.id.gridview);
                ProvinceGridAdapter adapter = new ProvinceGridAdapter(carOptionPiker, carOptionPiker.context, carOptionPiker.provinces);
                gv_area.setAdapter(adapter);
                carOptionPiker.container = (LinearLayout) layout.findViewById(R.id.lLayout_bg);
                // Touching outside the dialog or pressing back closes it without a choice.
                carOptionPiker.dialog = new Dialog(carOptionPiker.context, R.style.AlertDialogStyle);
                carOptionPiker.dialog.setCanceledOnTouchOutside(true);
                carOptionPiker.dialog.setCancelable(true);
                carOptionPiker.dialog.setContentView(layout); // 设置dialog布局

                // 对话框宽度为屏幕宽度的85%
                android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
                        (int) (carOptionPiker.display.getWidth() * 0.85),
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // Width is 85% of the display width, e.g. 1080 px gives 918 px; the height wraps
                // the grid.
                carOptionPiker.container.setLayoutParams(params);
                // Grid taps go to ProvinceItemClickListener with the picker; the
                // AddCarTextCallback for this activity is set on the picker before the dialog is
                // shown.
                gv_area.setOnItemClickListener(new ProvinceItemClickListener(carOptionPiker));
                carOptionPiker.listener = new AddCarTextCallback(this);
                carOptionPiker.dialog.show();
                
                break;

            // Request code 1 is not checked in onActivityResult, so any RESULT_OK result is read
            // as a model choice.
            case R.id.add_car:
                // 跳转到车型选择页面
                startActivityForResult(new Intent(this, VehicleTypeActivity.class), 1);
                break;
            default:
                break;

        }

        
    }
    

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       // Only RESULT_OK changes the form; a cancelled pick keeps the earlier model.
       if (resultCode == RESULT_OK) {
           String modelName = data.getStringExtra("vehicleName");
           // A missing id extra gives 0; the long is narrowed to int for the request, so ids above
           // Integer.MAX_VALUE wrap.
           long modelId = data.getLongExtra("vehicleId", 0);
           vehicleReq.setModelName(modelName);
           vehicleReq.setModelId(new Long(modelId).intValue());
           carTypeText.setText(modelName);
       }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Only the delete button is handled, and nothing happens while isCanClickX returns false.
     */
    public void onClick(View view){
        if (!isCanClickX()) return;
        switch (view.getId()) {
        
        case R.id.btn_del:
            // The left button gets an AddCarConfirmClickListener and the right one an
            // AddCarDeleteClickListener; both are given this activity and the dialog.
            final ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setCancelable(true).setMessage("确定要删除此车辆信息？").getLeftButton()
                  .setText(R.string.cancel);
            dialog.getLeftButton()
                  .setOnClickListener(new AddCarConfirmClickListener(AddCarActivity.this, dialog));
            
            dialog.setRightText("立即删除").getRightButton().setOnClickListener(
                    new AddCarDeleteClickListener(AddCarActivity.this, dialog));
            dialog.setLeftTextColor(R.color.ui_green_deep);
            dialog.getRightButton().setTextColor(getResources().getColor(R.color.ui_green_deep));
            dialog.displayDialog();
            break;

        default:
            break;
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_car_layout);

        // 获取前面传过来的车辆id
        Intent intent = getIntent();
        if (intent != null) {
            // A missing id extra leaves 0, which means add mode; any positive id turns on edit
            // mode here and in onResume.
            vehicleId = intent.getLongExtra("id", 0);
        }
        
        initHeaderBar(R.layout.add_car_layout);

        // Edit mode changes the title and makes the delete button visible.
        if (vehicleId > 0) {
            headerBar.setTitle("修改车辆");
            findViewById(R.id.btn_del).setVisibility(View.VISIBLE);
        }

        // 获取车牌省份Button
        plateProvinceButton = (Button) findViewById(R.id.tx_cp);
        // 车型
        carTypeText = (TextView) findViewById(R.id.tx_car_type);
        // 车长
        lengthEdit = (EditText) findViewById(R.id.ed_length);
        // 载重量
        weightEdit = (EditText) findViewById(R.id.ed_weight);
        // Each numeric field gets its own DecimalInputWatcher; submit still checks the decimal
        // places and the range itself.
        lengthEdit.addTextChangedListener(new DecimalInputWatcher(this));
        weightEdit.addTextChangedListener(new DecimalInputWatcher(this));

        // 获取车牌号EditText
        plateNumberEdit  = (EditText) findViewById(R.id.ed_cp);
        // 获取行驶证号EditText
        vehicleLicenseEdit = (EditText) findViewById(R.id.ed_xszh);
        // 获取驾驶证号EditText
        drivingLicenseEdit = (EditText) findViewById(R.id.ed_jszh);
        //设置大写
        plateNumberEdit.setTransformationMethod(new UpperCaseTransformation(this));
        // A TransformationMethod only changes what is drawn, so submit upper-cases the license
        // numbers again with toUpperCase; the plate number text is sent as typed.
        vehicleLicenseEdit.setTransformationMethod(new UpperCaseTransformation(this));
        drivingLicenseEdit.setTransformationMethod(new UpperCaseTransformation(this));
        
        //获取姓名和手机号
        driverNameEdit              = (EditText) findViewById(R.id.et_drivername);
        driverPhoneEdit             = (EditText) findViewById(R.id.et_drivertel);
        
        // 获取车牌颜色radio
        plateTypeGroup  = (RadioGroup) findViewById(R.id.rg_platetype);

    }

    @Override
    public void onHeaderRightClicked () {
        // Nothing happens while isCanClickX returns false.
        if(!isCanClickX()){
            return;
        }
        // 验证状态
        boolean validatePass = false;
        
        // 验证车牌颜色
        int colorId = plateTypeGroup.getCheckedRadioButtonId();
        // All checks sit inside one switch on the plate color; each failed check shows a toast and
        // breaks out with validatePass still false, so only the first error is shown.
        switch (colorId) {
        case R.id.rb_typeblue:
        case R.id.rb_typeyellow:
            // 车牌颜色验证通过
            // 验证车型
            if (!TextUtils.isEmpty(carTypeText.getText().toString().trim())) {
                // 车型验证通过 车长不能为空
                String length = lengthEdit.getText().toString().trim();
                if (TextUtils.isEmpty(length)) {
                    ToastUtil.showToast(this, "车长不能为空");
                    break;
                }
                if (length.contains(".")) {
                    // Counts the digits after the point: for 12.345 the length 6 minus index 2
                    // minus 1 gives 3, which is over 2 and rejected, while 12.34 gives 2 and
                    // passes.
                    if (length.length() - length.indexOf(".") - 1 > 2) {
                        ToastUtil.showToast(this, "车长应保留小数点2位");
                        break;
                    }
                    // Allowed range is 0 < length < 100, e.g. 99.99 passes and 100 fails; text
                    // that Float.parseFloat cannot read throws NumberFormatException.
                    if (Float.parseFloat(length) >= 100) {
                        ToastUtil.showToast(this, "车长应小于100米");
                        break;
                    }
                    if (Float.parseFloat(length) == 0) {
                        ToastUtil.showToast(this, "车长不能输入0米");
                        break;
                    }
                } else {
                    // Input without a point skips the decimal check but gets the same range
                    // checks.
                    if (Float.parseFloat(length) >= 100) {
                        ToastUtil.showToast(this, "车长应小于100米");
                        break;
                    }
                    if (Float.parseFloat(length) == 0) {
                        ToastUtil.showToast(this, "车长不能输入0米");
                        break;
                    }
                }

                // 车长验证通过 载重量
                String weight = weightEdit.getText().toString().trim();
                if (TextUtils.isEmpty(weight)) {
                    ToastUtil.showToast(this, "载重量不能为空");
                    break;
                }
                if (weight.contains(".")) {
                    // Same digits-after-point rule as length, e.g. 5.125 gives 3 and is rejected.
                    if (weight.length() - weight.indexOf(".") - 1 > 2) {
                        ToastUtil.showToast(this, "载重量应保留小数点2位");
                        break;
                    }
                    // Allowed range is 0 < weight < 200, e.g. 199.5 passes and 200 fails.
                    if (Float.parseFloat(weight) >= 200) {
                        ToastUtil.showToast(this, "载重量应小于200吨");
                        break;
                    }
                    if (Float.parseFloat(weight) == 0) {
                        ToastUtil.showToast(this, "载重量不能输入0吨");
                        break;
                    }
                } else {
                    if (Float.parseFloat(weight) >= 200) {
                        ToastUtil.showToast(this, "载重量应小于200吨");
                        break;
                    }
                    if (Float.parseFloat(weight) == 0) {
                        ToastUtil.showToast(this, "载重量不能输入0吨");
                        break;
                    }
                }
                
                // 载重量验证通过 车牌号
                if (TextUtils.isEmpty(plateNumberEdit.getText().toString().trim())) {
                    ToastUtil.showToast(this, "车牌号不能为空");
                    break;
                }
                // Exactly six characters after trimming; with the prefix character the full plate
                // is seven.
                if (plateNumberEdit.getText().toString().trim().length() != 6) {
                    ToastUtil.showToast(this, "车牌号应为6位数字和字母");
                    break;
                }
                
                //车牌验证通过 姓名
                if (!StringUtil.isValidName(driverNameEdit.getText().toString())) {
                    ToastUtil.showToast(this, "请输入正确的司机姓名");
                    break;
                }
                if(!StringUtil.isValidPhone(driverPhoneEdit.getText().toString())){
                    ToastUtil.showToast(this, "请输入正确的联系方式");
                    break;
                }
                
                // 姓名验证通过 行驶证号
                if(TextUtils.isEmpty(vehicleLicenseEdit.getText().toString().trim())){
                    ToastUtil.showToast(this, "行驶证号不能为空");
                    break;
                }
                
                // 行驶证号验证通过 驾驶证号
                if(TextUtils.isEmpty(drivingLicenseEdit.getText().toString().trim())){
                    ToastUtil.showToast(this, "驾驶证号不能为空");
                    break;
                }
                
                // 所有验证均通过
                validatePass = true;

            } else {
                // Reached when the model text is empty; then the outer break leaves validatePass
                // false.
                ToastUtil.showToast(this, "车型不能为空");
            }

            break;

        default:
            // getCheckedRadioButtonId returns -1 when no button is checked, so a missing plate
            // type is reported before any other field.
            ToastUtil.showToast(this, "车牌性质还未选择");
            break;

        }
        
        // Past this point every check has passed, and the form is copied into vehicleReq.
        if (!validatePass) return;

        
        /* 组装数据进行提交 */
        // 车长
        vehicleReq.setLength(lengthEdit.getText().toString().trim());
        // 载重量
        vehicleReq.setCarryWeight(weightEdit.getText().toString().trim());
        // 车牌号
        vehicleReq.setPlateNumber(plateProvinceButton.getText().toString() + plateNumberEdit.getText().toString().trim());
        // 行驶证号
        vehicleReq.setVehicleLicenseNumber(vehicleLicenseEdit.getText().toString().trim().toUpperCase());
        // 驾驶证号
        vehicleReq.setDrivingLicenseNumber(drivingLicenseEdit.getText().toString().trim().toUpperCase());
        
        //司机的姓名手机号
        vehicleReq.setDriverName(driverNameEdit.getText().toString());
        vehicleReq.setPhoneNum(driverPhoneEdit.getText().toString());
        
        // 车牌颜色
        if (plateTypeGroup.getCheckedRadioButtonId() == R.id.rb_typeblue) {
            // Blue is sent as type 2 and anything else as 1; showVehicleInfo reads the type back
            // with the same mapping.
            vehicleReq.setPlateNumberType((byte)2);
        } else {
            vehicleReq.setPlateNumberType((byte)1);
        }
        
        if (loadingDialog == null) {
            loadingDialog = new ProgressHud(this);
        }
        loadingDialog.showMessage("");
        
        // A vehicleId above 0 posts to the update path and otherwise to the add path; in edit mode
        // vehicleReq carries the id that showVehicleInfo set.
        ApiClient.postJson(this, vehicleId > 0 ? "/mobsiteApp/seller/logistics/updateVehicle.do" : "/mobsiteApp/seller/logistics/addVehicle.do", 
                vehicleReq, new AddCarResponseHandler(this));

    }
    

    @Override
    protected void onResume() {
        super.onResume();
        // 如果是修改车辆 读取该车辆信息
        if (vehicleId > 0 && (vehicleReq.getId() == null || vehicleReq.getId() == 0)) {
            // The fetch runs in edit mode only while vehicleReq has no id, so coming back from the
            // model screen does not reload the vehicle and overwrite edits; the id is set once
            // showVehicleInfo runs.
            if (loadingDialog == null) {
                loadingDialog = new ProgressHud(this);
            }
            loadingDialog.showMessage("");
            GetVehicleInfoReq request = new GetVehicleInfoReq();
            request.setVehicleId(vehicleId);
            // The reply is passed to AddCarVehicleResponseHandler, which is given this activity.
            ApiClient.postJson(this, "/mobsiteApp/seller/logistics/getVehicleInfo.do", request, new AddCarVehicleResponseHandler(this));
        }
    }
}
