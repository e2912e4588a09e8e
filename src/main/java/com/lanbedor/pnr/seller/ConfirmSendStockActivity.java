/*
 * Collects driver name, phone, plate number and, when the "ek_showweight" extra is set, an
 * estimated weight for the order in "ek_orderid". These are submitted as one shipping entry.
 * onClick ignores confirm taps that follow the previous tap too closely, then validates the
 * fields. It posts the request through an ApiClient created on the first valid submit, and the
 * response handler receives this activity. onResume makes the confirm button clickable again.
 */
package com.lanbedor.pnr.seller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.ConfirmSendStockReq;
import com.lanbedor.pnr.seller.beans.TransInfoBean;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.InputValidator;
import com.lanbedor.pnr.seller.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送订单页
 * 
 */
public class ConfirmSendStockActivity extends ThrottledActivity {

    private EditText driverNameEdit;
    private EditText driverPhoneEdit;
    private EditText plateNumberEdit;
    Button confirmButton;
    private EditText weightEdit;

    private View weightContainer;

    private ApiClient apiClient = null;
    /**
     * Stays 0 when the intent carries no order id.
     */
    private long orderId = 0L;

    private boolean showWeight = false;

    // 上次点击确认按钮的时间，用于防止重复提交
    private long lastClickTime = 0L;

    /**
     * Input is trimmed before this check, so a field of only spaces also counts as empty.
     */
    private static boolean isEmpty(String text) {
        if (text == null || "".equals(text)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmsendstock);
        initHeaderBar(R.layout.activity_confirmsendstock);
        if (getIntent() != null) {
            orderId = getIntent().getLongExtra("ek_orderid", 0);
            showWeight = getIntent().getBooleanExtra("ek_showweight", false);
        }
        // The weight views are looked up only when weight is shown, and weightEdit is read only
        // under the same flag.
        if (showWeight) {
            weightContainer = findViewById(R.id.rl_productweight);
            weightEdit = (EditText)findViewById(R.id.et_weight);
        }
        driverNameEdit = (EditText)findViewById(R.id.et_drivername);
        driverPhoneEdit = (EditText)findViewById(R.id.et_drivertel);
        plateNumberEdit = (EditText)findViewById(R.id.et_carno);

        confirmButton = (Button)findViewById(R.id.btn_confirm_send);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 界面点击事件
     * 
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_send:
                long current = System.currentTimeMillis();
                boolean canSubmit = false;
                // The time is stored on every tap, so a run of taps each less than 1.5 seconds
                // apart keeps being ignored. Taps at T, T+1000 and T+2000 submit only at T, and a
                // fourth tap at T+3600 submits again.
                if (current - lastClickTime > 1500L) {
                    lastClickTime = current;
                    canSubmit = true;
                } else {
                    lastClickTime = current;
                }
                if (canSubmit) {
                    final List<TransInfoBean> infoList = new ArrayList<TransInfoBean>();
                    TransInfoBean info = new TransInfoBean();
                    info.setDriverName((driverNameEdit).getEditableText().toString().trim());
                    info.setPhone((driverPhoneEdit).getEditableText().toString().trim());
                    info.setPlateNumber((plateNumberEdit).getEditableText().toString().trim());

                    boolean success = true;
                    String errorInfo = null;
                    // A missing weight stops submission before the driver fields are checked.
                    if (showWeight && TextUtils.isEmpty(weightEdit.getText().toString())) {
                        success = false;
                        errorInfo = "请输入货物估重";
                        AppUtils.showToast(errorInfo);
                    } else {
                        // Driver fields are optional: each is validated only when it is non-empty,
                        // and a name must also be 2 to 10 characters long. Checks stop at the
                        // first failure, so only one toast appears.
                        int length = info.getDriverName().length();
                        if (!isEmpty(info.getDriverName())) {
                            if (length < 2 || length > 10 || !InputValidator.isValidName(info.getDriverName())) {
                                success = false;
                                ToastUtil.show(this, "请填写正确司机姓名", 2000);
                            }
                        }
                        if (success == true && !isEmpty(info.getPhone()) && !InputValidator.isValidPhone(info.getPhone())) {
                            success = false;
                            ToastUtil.show(this, "请填写正确手机号码", 2000);
                        }
                        if (success == true && !isEmpty(info.getPlateNumber()) && !InputValidator.isPlateNumber(info.getPlateNumber())) {
                            success = false;
                            ToastUtil.show(this, "请填写正确车牌号码", 2000);
                        }
                    }

                    if (success == true) {
                        infoList.add(info);
                        // The path depends on showWeight, which is fixed at creation, so reusing
                        // the first ApiClient keeps the right path.
                        String path = showWeight ? "/mobsiteApp/agentOrder/agreeShipment.do" : "/mobsiteApp/seller/order/confirmDelivery.do";
                        if (apiClient == null) {
                            apiClient = new ApiClient(this, path);
                        }
                        ConfirmSendStockReq req = new ConfirmSendStockReq();
                        req.setOrderId(orderId);
                        req.setSellerShipInfoList(infoList);
                        // Weight is sent as the raw text, without trimming.
                        if (showWeight) {
                            req.setWeight(weightEdit.getText().toString());
                        }
                        apiClient.showDialog=true;
                        SendStockResponseHandler handler = new SendStockResponseHandler(this);
                        apiClient.requestJson(req, handler);

                    }

                }

                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        confirmButton.setClickable(true);
    }

}
