/*
 * Builds an agent service order from a form and returns it to the caller as the extra
 * "agent_order" with RESULT_OK. The caller may pass an existing SaveAgentOrder and a "send_way"
 * value. If that order already has an agent shop id, the form is refilled from it. Picking a
 * provider opens a list screen under request 1011, and onActivityResult copies the chosen branch's
 * id, name and supported services into the order. refreshServiceState then uses those service
 * flags to show, hide and tick the three checkboxes. Confirming validates the fee and postage
 * against those flags before the order is sent back.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.mobsite.componets.DateTimePickerDialog;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.lanbedor.mobsite.widget.input.MaxValueTextWatcher;
import com.dradelio.mobsite.getway.domain.common.enums.OrderDeliveryTypeEnum;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.SaveAgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.BuyOnOtherIntroduction;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InspectionServiceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Formats only up to the hour, so callers append ":00" to get a whole-hour reservation time.
     */
    private final static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH");
    TextView completeTimeText;
    SaveAgentOrder agentOrder;
    View logisterFeeView;
    private CheckBox checkBox;
    private CheckBox collectBox;
    private CheckBox shipBox;
    private TextView providerText;
    private EditText feeEdit;
    private EditText postageEdit;
    private EditText memoEdit;
    private Button sureButton;
    /**
     * Holds -1 when the caller sent no "send_way". It is compared with the self-pickup delivery
     * type to decide whether the ship checkbox may be shown.
     */
    private int sendWay;
    private View serviceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_service);
        initHeaderBar(R.layout.activity_send_way);
        this.findViewById(R.id.view_inspcetion_provider).setOnClickListener(this);
        this.providerText = (TextView) this.findViewById(R.id.tv_inspcetion_provider);
        this.findViewById(R.id.view_complete_time).setOnClickListener(this);
        this.completeTimeText = (TextView) this.findViewById(R.id.tv_complete_time);
        this.serviceView = this.findViewById(R.id.view_logister_service);
        this.checkBox = (CheckBox) this.findViewById(R.id.cb_check);
        this.collectBox = (CheckBox) this.findViewById(R.id.cb_converge);
        this.shipBox = (CheckBox) this.findViewById(R.id.cb_ship);
        this.checkBox.setOnCheckedChangeListener(new CheckServiceChangeListener(this));
        this.shipBox.setOnCheckedChangeListener(new ShipServiceChangeListener(this));
        this.collectBox = (CheckBox) this.findViewById(R.id.cb_converge);
        this.collectBox.setOnCheckedChangeListener(new CollectServiceChangeListener(this));
        this.feeEdit = (EditText) this.findViewById(R.id.et_inspection_fee);
        this.feeEdit.addTextChangedListener(new MaxValueTextWatcher());
        this.logisterFeeView = this.findViewById(R.id.view_logister_fee);
        this.postageEdit = (EditText) this.findViewById(R.id.et_logister_fee);
        this.postageEdit.addTextChangedListener(new MaxValueTextWatcher());
        this.memoEdit = (EditText) this.findViewById(R.id.et_mark);
        this.sureButton = (Button) this.findViewById(R.id.btn_sure);
        this.sureButton.setOnClickListener(this);
        // The extra may be absent, which leaves agentOrder null until a provider is picked in
        // onActivityResult.
        this.agentOrder = (SaveAgentOrder) this.getIntent().getSerializableExtra("agent_order");
        this.sendWay = this.getIntent().getIntExtra("send_way", -1);
        // An order counts as previously entered data only when it carries an agent shop id. Only
        // then are the fields restored and the confirm button enabled.
        if (this.agentOrder != null && this.agentOrder.getAgentShopId() != null) { // reload data
            this.providerText.setText(this.agentOrder.getAgentShopName());
            this.completeTimeText.setText(this.agentOrder.getReservationTime());
            // If the stored fee cannot be formatted, the stack trace is printed and the fee field
            // stays empty instead of aborting onCreate.
            try {
                this.feeEdit.setText(MoneyUtils.formatYuan(agentOrder.getAgentFee()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null or zero postage leaves the postage field blank, so only a positive amount is
            // shown.
            if (this.agentOrder.getPostage() != null && this.agentOrder.getPostage().intValue() > 0) {
                try {
                    this.postageEdit.setText(MoneyUtils.formatYuan(this.agentOrder.getPostage()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.memoEdit.setText(this.agentOrder.getAgentMemo());
            this.refreshServiceState();
            this.sureButton.setEnabled(true);
        }
    }

    /**
     * Needs a non-null agentOrder whose three service values are set, because they are unboxed
     * into ints. A value of 4 hides the box. Any other value shows it, ticked only when the value
     * is 1; for example 1 shows it checked and 2 shows it unchecked. The ship box is only made
     * visible when sendWay is self-pickup, and otherwise keeps its current visibility.
     */
    private void refreshServiceState() {
        int checkService = this.agentOrder.getCheckService();
        int collectService = this.agentOrder.getCollectService();
        int shipService = this.agentOrder.getShipService();
        this.serviceView.setVisibility(View.VISIBLE);
        if (checkService == 4) {
            this.checkBox.setVisibility(View.GONE);
        } else {
            this.checkBox.setVisibility(View.VISIBLE);
            this.checkBox.setChecked(checkService == 1);
        }
        if (shipService == 4) {
            this.shipBox.setVisibility(View.GONE);
        } else {
            if (this.sendWay == OrderDeliveryTypeEnum.DELIVERY_TYPE_SELF_PICKUP.getDeliveryType()) {
                this.shipBox.setVisibility(View.VISIBLE);
                this.shipBox.setChecked(shipService == 1);
            }
        }
        if (collectService == 4) {
            this.collectBox.setVisibility(View.GONE);
        } else {
            this.collectBox.setVisibility(View.VISIBLE);
            this.collectBox.setChecked(collectService == 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pick screen that returns no data is ignored. The result code itself is not examined.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 1011:
                BuyOnOtherIntroduction branch = (BuyOnOtherIntroduction) data.getSerializableExtra("result");
                // Only a branch with a positive id is accepted, so an empty or zero-id result
                // changes nothing.
                if (branch != null && branch.getId() != null && branch.getId().intValue() > 0) {
                    if (this.agentOrder == null) {
                        this.agentOrder = new SaveAgentOrder();
                    }
                    this.agentOrder.setAgentShopId(branch.getId());
                    this.agentOrder.setAgentShopName(branch.getName());
                    // A supported value of 3 is stored as 1 (selected), and any other value is
                    // copied as is; for example 3 becomes 1 and 4 stays 4, which later hides the
                    // box. Ship support is copied without mapping.
                    this.agentOrder.setCollectService(branch.getGatherSupported() == 3 ? 1 : branch.getGatherSupported());
                    this.agentOrder.setCheckService(branch.getCheckSupported() == 3 ? 1 : branch.getCheckSupported());
                    this.agentOrder.setShipService(branch.getLogisticsSupported());
                    // A default time is only set when none exists, so a reloaded or user-picked
                    // time is kept.
                    if (TextUtils.isEmpty(this.agentOrder.getReservationTime())) {
                        // Uses a time 9,000,000 ms (2.5 hours) ahead, truncated to the hour. For
                        // example, at 10:40 this gives 13:10, which is formatted as the date plus
                        // "13" and then ":00".
                        Date now = new Date(System.currentTimeMillis() + 9000000L);
                        this.agentOrder.setReservationTime(DATE_TIME_FORMAT.format(now) + ":00");
                        this.completeTimeText.setText(this.agentOrder.getReservationTime());
                    }
                    this.providerText.setText(branch.getName());
                    this.sureButton.setEnabled(true);

                    this.refreshServiceState();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.view_inspcetion_provider:
                // Retargets the activity's own intent object, so its existing extras such as
                // "agent_order" and "send_way" travel to the list screen along with "from_type".
                intent = this.getIntent();
                intent.setClass(this, ShoppingServiceListActivity.class);
                intent.putExtra("from_type", "order_sure");
                this.startActivityForResult(intent, 1011);
                break;
            case R.id.view_complete_time:
                DateTimePickerDialog dialog = new DateTimePickerDialog(this, new ReservationTimeListener(this));
                dialog.show();
                break;
            case R.id.btn_sure:
                // The fee is converted to cents only when text is present. An empty field keeps
                // whatever fee the order already had.
                if (!TextUtils.isEmpty(this.feeEdit.getText())) {
                    this.agentOrder.setAgentFee(Long.valueOf(MoneyUtils.toCents(this.feeEdit.getText().toString())));
                }

                // Validation only runs once a provider is chosen. Without a positive shop id, the
                // order is returned unchecked.
                if (this.agentOrder.getAgentShopId() != null && this.agentOrder.getAgentShopId().intValue() > 0) {
                    // Passes when any of the three services is null or 1. If none qualifies (for
                    // example all are 2 or 4), the "select a service" toast is shown and the
                    // screen stays open.
                    if (this.agentOrder.getCheckService() == null || this.agentOrder.getCheckService() == 1 ||
                            this.agentOrder.getCollectService() == null || this.agentOrder.getCollectService() == 1 ||
                            this.agentOrder.getShipService() == null || this.agentOrder.getShipService() == 1) {
                        if (this.agentOrder.getAgentFee() == null) {
                            AppUtils.showToast("请填写协商费用");
                            // Breaking out of the switch here skips setResult and finish, so the
                            // user can correct the form.
                            break;
                        }

                        // Postage is demanded only for a visible, ticked ship box. Otherwise it is
                        // reset to null so that an earlier postage is not sent back.
                        if (this.shipBox.getVisibility() == View.VISIBLE && this.shipBox.isChecked()) {
                            if (TextUtils.isEmpty(this.postageEdit.getText())) {
                                AppUtils.showToast("请填写物流费用");
                                break;
                            }
                            this.agentOrder.setPostage(Long.valueOf(MoneyUtils.toCents(this.postageEdit.getText().toString())));
                        } else {
                            this.agentOrder.setPostage(null);
                        }
                    } else {
                        AppUtils.showToast("请选择服务");
                        break;
                    }
                }

                // The memo is only overwritten when non-empty, so clearing the field keeps any
                // previous memo.
                if (!TextUtils.isEmpty(this.memoEdit.getText())) {
                    this.agentOrder.setAgentMemo(this.memoEdit.getText().toString());
                }

                intent = new Intent();
                intent.putExtra("agent_order", this.agentOrder);
                this.setResult(RESULT_OK, intent);
                this.finish();
                break;
        }
    }

}
