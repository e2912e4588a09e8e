/*
 * Lets the user choose between logistics delivery and self pickup and edit the LogisticsOrder
 * passed in under "logister_order": shipper address, carrier, send and arrival times, carriage fee
 * and the inspection and collection services. onCreate reads sendType, the order and
 * shop_address_same from the launching intent and fills the views. The address and carrier screens
 * are opened for result with codes 10001 and 10002. onActivityResult writes their answers back
 * into logisterOrder and redraws the matching rows. The confirm button checks the input and
 * returns sendType and the same order object with RESULT_OK. Helper listener classes get this
 * activity and work on its package-visible fields, such as logisterOrder and the time text views.
 */
package com.lanbedor.mobsite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.componets.DateTimePickerDialog;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.lanbedor.mobsite.widget.input.MaxValueTextWatcher;
import com.lanbedor.pnr.seller.LogisticsShopListActivityV2;
import com.lanbedor.pnr.seller.beans.LogisticsShopItemBean;
import com.dradelio.mobsite.getway.domain.common.enums.OrderDeliveryTypeEnum;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.LogisticsOrder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SendWayActivity extends BaseActivity implements View.OnClickListener {

    private RadioGroup sendWayGroup;
    private RadioButton logisterRadio, selfPickupRadio;
    TextView sendWayTip;
    View logisterInfoView;
    private View dispatchAddressView;
    private TextView dispatchAddressText;
    private View logisterProviderView;
    private TextView logisterProviderText;
    private View providerDividerView;
    private View logisterSelectInfoView;
    private View sendTimeView;
    TextView sendTimeText;
    private View arrivalTimeView;
    TextView arrivalTimeText;
    private View logisterServiceView;
    private CheckBox inspectionCheckBox;
    private CheckBox convergeCheckBox;
    private EditText logisterFeeEdit;
    Button sureButton;

    /**
     * Formats only to the hour; showCarrierInfo appends ":00", so default send times read as a
     * date followed by the hour and ":00".
     */
    static final SimpleDateFormat dateHourFormat = new SimpleDateFormat("yyyy-MM-dd HH");

    /**
     * The order being edited. It is returned to the caller on confirm, and the address screen's
     * result replaces it as a whole.
     */
    LogisticsOrder logisterOrder;
    /**
     * Defaults to false when the extra is missing, which blocks editing the dispatch address.
     */
    private boolean shopAddressSame;
    /**
     * Built with the activity before onCreate runs, and attached to the radio group there.
     */
    RadioGroup.OnCheckedChangeListener sendWayCheckedListener = new LogisticsModeCheckListener(this);


    /**
     * A one-button notice: the right button is hidden and the left one, labelled as an
     * acknowledgement, just cancels the dialog.
     */
    private void showWarningDialog(String title) {
        final CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setCenteredMessage(title);

        commonDialog.setCancelable(true);
        commonDialog.getRightButton().setVisibility(View.GONE);
        commonDialog.getLeftButton().setText("我知道了");
        commonDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.cancel();
            }
        });
        commonDialog.show();
    }

    private void showShipperInfo() {
        // With no shipper name the placeholder row stays visible and the address text stays
        // hidden.
        if (!TextUtils.isEmpty(logisterOrder.getShipperName())) {
            dispatchAddressView.setVisibility(View.GONE);
            dispatchAddressText.setVisibility(View.VISIBLE);
            // Shows the name and phone on the first line, then province, city and street joined
            // without separators.
            dispatchAddressText.setText(logisterOrder.getShipperName() + " " + logisterOrder.getShipperPhone() + "\n"
                    + logisterOrder.getProvinceName() + logisterOrder.getCityName() + logisterOrder.getShipperAddressStreet());
        }
    }

    private void showCarrierInfo() {
        // A null or 0 carrier id means no carrier has been picked; the whole carrier block keeps
        // its layout defaults.
        if (logisterOrder.getCarrierId() == null || logisterOrder.getCarrierId() == 0) {
            // 如果没有选中承运商，则不展示承运商相关信息
            return;
        }

        // Swaps the plain divider for the detail block that holds the times, fee and services.
        providerDividerView.setVisibility(View.GONE);
        logisterSelectInfoView.setVisibility(View.VISIBLE);
        logisterProviderText.setText(logisterOrder.getCarrierName());

        // 发货时间
        String carryBeginDate = logisterOrder.getCarryBeginDate();
        if (!TextUtils.isEmpty(carryBeginDate)) {
            sendTimeText.setText(carryBeginDate);
        } else {
            // With no send time yet, the current hour is used and also written into the order, so
            // it is returned on confirm even if the picker is never opened.
            carryBeginDate = dateHourFormat.format(new Date()) + ":00";
            logisterOrder.setCarryBeginDate(carryBeginDate);
            sendTimeText.setText(carryBeginDate);
        }

        // 预计到达时间
        String takeDate = logisterOrder.getTakeDate();
        if (!TextUtils.isEmpty(takeDate)) {
            arrivalTimeText.setText(takeDate);
        }

        Integer fee = logisterOrder.getCarriageFee();
        // A fee of null or 0 shows an empty field, not "0". A stored value is passed through
        // AppUtils.centsToYuan for display, the reverse of the MoneyUtils.toCents call made on
        // confirm.
        String feeStr = null == fee || fee == 0 ? "" : String.valueOf(fee);
        // If the conversion throws, the fee field keeps its previous text and the error is only
        // printed.
        try {
            logisterFeeEdit.setText(AppUtils.centsToYuan(feeStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
        int checkService = logisterOrder.getCheckService();
        int collectService = logisterOrder.getCollectService();
        // 状态为 4 的服务不显示
        if (checkService == 4 && collectService == 4) {
            logisterServiceView.setVisibility(View.GONE);
        } else {
            logisterServiceView.setVisibility(View.VISIBLE);

            // A service value of 1 shows a ticked box, 4 hides the box, and any other value shows
            // it unticked. For example, check 1 and collect 4 show the service row with only the
            // inspection box, ticked.
            if (checkService == 4) {
                inspectionCheckBox.setVisibility(View.GONE);
            } else {
                inspectionCheckBox.setVisibility(View.VISIBLE);
                inspectionCheckBox.setChecked(checkService == 1);
            }
            if (collectService == 4) {
                convergeCheckBox.setVisibility(View.GONE);
            } else {
                convergeCheckBox.setVisibility(View.VISIBLE);
                convergeCheckBox.setChecked(collectService == 1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent, as when a picker is left without a result, changes nothing.
        if (null != data) {
            switch (requestCode) {
                case 10001:
                    // The returned order replaces the current one, so any carrier data it holds
                    // comes from the address screen.
                    logisterOrder = (LogisticsOrder) data.getSerializableExtra("logister_order");
                    showShipperInfo();
                    break;
                case 10002:
                    LogisticsShopItemBean shopItemBean = (LogisticsShopItemBean) data
                        .getSerializableExtra(LogisticsShopListActivityV2.RESULT_LOGISTICS_KEY);
                    if (null == shopItemBean) {
                        break;
                    }
                    // 如果选择了新的承运商,则更新相结果
                    if (logisterOrder.getCarrierId() == null || shopItemBean.getCompanyId() != logisterOrder.getCarrierId()) {
                        logisterOrder.setCarrierId(shopItemBean.getCompanyId());
                        logisterOrder.setCarrierName(shopItemBean.getCompanyName());
                        logisterOrder.setCarrierPhone(shopItemBean.getContactPhone());
                        logisterOrder.setCheckService(shopItemBean.getInspectionProduct());
                        logisterOrder.setCollectService(shopItemBean.getConvergeProduct());
                        logisterOrder.setLogisticsShopId(shopItemBean.getId());
                        showCarrierInfo();
                    }

                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One Intent serves either as the result for the caller or as the launch intent for a
        // picker, depending on the clicked view.
        Intent data = new Intent();
        switch (v.getId()) {
            case R.id.btn_sure:

                if (logisterRadio.isChecked()) {
                    data.putExtra("sendType", OrderDeliveryTypeEnum.DELIVERY_TYPE_LOGISTICS.getDeliveryType());
                    CharSequence fee = logisterFeeEdit.getText();
                    // An empty fee field leaves the existing carriageFee unchanged rather than
                    // clearing it. For example, a stored fee shown in the field and then erased is
                    // still returned.
                    if (!TextUtils.isEmpty(fee)) {
                        logisterOrder.setCarriageFee(Integer.valueOf(MoneyUtils.toCents(fee.toString())));
                    }
                    // The address and fee checks apply only once a carrier is chosen. Logistics
                    // with no carrier returns without them.
                    if (logisterOrder.getCarrierId() != null && logisterOrder.getCarrierId() != 0) {
                        if (TextUtils.isEmpty(logisterOrder.getShipperName())) {
                            AppUtils.showToast("请选择发货地");
                            // Breaking here skips setResult and finish, so the screen stays open
                            // after the toast.
                            break;
                        }
                        if (null == logisterOrder.getCarriageFee()) {
                            AppUtils.showToast("请填写物流费用");
                            break;
                        }
                    }
                } else {
                    // For self pickup the order is returned as it stands, with only the delivery
                    // type changed.
                    data.putExtra("sendType", OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP.getDeliveryType());
                }
                data.putExtra("logister_order", logisterOrder);
                SendWayActivity.this.setResult(Activity.RESULT_OK, data);
                finish();
                break;
            case R.id.view_dispatch_address:
            case R.id.tv_dispatch_address:
                // 发货地
                if (!shopAddressSame) {
                    showWarningDialog("注意！因为您的商品不在同一地区，无法选择统一物流商进行配送。您可以："
                            + "\n1.继续选择物流配送，订单支付后再选择物流商进行分散运输 \n2.选择上门自提");
                    return;
                }
                data.setClass(this, EditDispatchAddressActivity.class);
                data.putExtra("logister_order", logisterOrder);
                startActivityForResult(data, 10001);
                break;
            case R.id.view_logister_provider:
                // 物流承运商
                if (TextUtils.isEmpty(logisterOrder.getShipperName())) {
                    showWarningDialog("请选择发货地");
                    break;
                }
                data.setClass(this, LogisticsShopListActivityV2.class);
                data.putExtra(LogisticsShopListActivityV2.TYPE_KEY, LogisticsShopListActivityV2.ORDER_KEY);
                data.putExtra(LogisticsShopListActivityV2.FROM_NAME_KEY, logisterOrder.getShipperAddress());
                data.putExtra(LogisticsShopListActivityV2.FROM_ID_KEY, logisterOrder.getShipperCityId());

                startActivityForResult(data, 10002);
                break;
            case R.id.view_send_time:
                // 发货时间
                DateTimePickerDialog sendTimeDialog = new DateTimePickerDialog(this,
                    new CarryBeginDateListener(this));
                sendTimeDialog.show();
                break;
            case R.id.view_arrival_time:
                DateTimePickerDialog arrivalTimeDialog = new DateTimePickerDialog(this,
                        new TakeDateListener(this));
                arrivalTimeDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_send_way);
        initHeaderBar(R.layout.activity_send_way);

        sendWayGroup = (RadioGroup) findViewById(R.id.rg_send_way);
        // The listener is attached before the radios are set below. Checking one of them therefore
        // fires it while logisterOrder has not yet been read from the intent.
        sendWayGroup.setOnCheckedChangeListener(sendWayCheckedListener);
        logisterRadio = (RadioButton) findViewById(R.id.rb_logister);
        selfPickupRadio = (RadioButton) findViewById(R.id.rb_self_pickup);
        sendWayTip = (TextView) findViewById(R.id.tv_send_way_tip);

        logisterInfoView = findViewById(R.id.view_logister_info);
        dispatchAddressView = findViewById(R.id.view_dispatch_address);
        dispatchAddressView.setOnClickListener(this);
        dispatchAddressText = (TextView) findViewById(R.id.tv_dispatch_address);
        dispatchAddressText.setOnClickListener(this);
        logisterProviderView = findViewById(R.id.view_logister_provider);
        logisterProviderView.setOnClickListener(this);
        logisterProviderText = (TextView) findViewById(R.id.tv_logister_provider);

        providerDividerView = findViewById(R.id.view_provider_divider);
        logisterSelectInfoView = findViewById(R.id.view_logister_select_info);
        sendTimeView = findViewById(R.id.view_send_time);
        sendTimeView.setOnClickListener(this);
        sendTimeText = (TextView) findViewById(R.id.tv_send_time);

        arrivalTimeView = findViewById(R.id.view_arrival_time);
        arrivalTimeView.setOnClickListener(this);
        arrivalTimeText = (TextView) findViewById(R.id.tv_arrival_time);
        logisterServiceView = findViewById(R.id.view_logister_service);
        inspectionCheckBox = (CheckBox) findViewById(R.id.cb_inspection);
        inspectionCheckBox.setOnCheckedChangeListener(new ServiceCheckChangeListener(SendWayActivity.this));
        convergeCheckBox = (CheckBox) findViewById(R.id.cb_converge);
        convergeCheckBox.setOnCheckedChangeListener(new CollectServiceCheckListener(SendWayActivity.this));
        logisterFeeEdit = (EditText) findViewById(R.id.et_logister_fee);
        logisterFeeEdit.addTextChangedListener(new MaxValueTextWatcher());

        sureButton = (Button) findViewById(R.id.btn_sure);
        sureButton.setOnClickListener(this);

        // A missing or unmatched type (default 0) leaves neither radio checked.
        int sendType = getIntent().getIntExtra("sendType", 0);
        if (sendType == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP.getDeliveryType()) {
            selfPickupRadio.setChecked(true);
        } else if (sendType == OrderDeliveryTypeEnum.DELIVERY_TYPE_LOGISTICS.getDeliveryType()) {
            logisterRadio.setChecked(true);
        }

        // Read after the views exist, because both show methods write straight into them.
        logisterOrder = (LogisticsOrder) getIntent().getSerializableExtra("logister_order");
        showShipperInfo();
        showCarrierInfo();
        // Only used by the address click handler, so reading it after the views are filled is
        // enough.
        shopAddressSame = getIntent().getBooleanExtra("shop_address_same", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the fee field from holding focus each time the screen comes back, for example
        // after returning from a picker.
        logisterFeeEdit.clearFocus();
    }

}
