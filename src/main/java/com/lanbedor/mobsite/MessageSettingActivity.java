/*
 * Message notification settings screen. Eight switches are each restored from PrefsUtil under
 * their own key, with true as the default, and each gets its own listener object bound to this
 * activity. The header shows a title, hides its second right button, and sends back-button clicks
 * to onClick, which finishes the activity.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.view.View;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.SettingSwitchItem;
import com.lanbedor.mobsite.util.PrefsUtil;

public class MessageSettingActivity extends BaseActivity implements
        View.OnClickListener {

    private HeaderBar headerBar;

    private SettingSwitchItem refundSwitch;

    private SettingSwitchItem orderSwitch;

    private SettingSwitchItem priceSwitch;

    private SettingSwitchItem diliServiceSwitch;

    private SettingSwitchItem systemMsgSwitch;

    private SettingSwitchItem supplySwitch;

    private SettingSwitchItem bellSwitch;

    private SettingSwitchItem vibrationSwitch;

    /**
     * Only the header's left button is handled; clicks from any other view do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_headerbar_left:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);

        headerBar = (HeaderBar) findViewById(R.id.header_bar);
        headerBar.setTitle("消息设置");
        headerBar.setBackLeftBtnClickListener(this);
        headerBar.setSetRightBtn2Visible(View.GONE);

        // With no stored value, every switch starts on. The value is read under this exact key
        // string, so a choice saved under any other key is not restored here.
        bellSwitch = (SettingSwitchItem)findViewById(R.id.setting_bell_switch);
        bellSwitch.setChecked(PrefsUtil
                .getBooleanOrDefault("key_msg_bell_switch", true));
        // setChecked runs before the listener is attached, so restoring the stored state is not
        // delivered to this listener.
        bellSwitch.setOnStatedChangedListener(new MessageSettingBellListener(this));

        vibrationSwitch = (SettingSwitchItem)findViewById(R.id.setting_vibration_switch);
        vibrationSwitch.setChecked(PrefsUtil
                .getBooleanOrDefault("key_msg_vibration_switch", true));
        vibrationSwitch.setOnStatedChangedListener(new MessageSettingVibrationListener(this));

        // The remaining switches repeat the same read-then-attach order, each with a distinct
        // preference key and listener class.
        supplySwitch = (SettingSwitchItem)findViewById(R.id.setting_supply_switch);
        supplySwitch.setChecked(PrefsUtil
                .getBooleanOrDefault("key_msg_supply_switch", true));
        supplySwitch.setOnStatedChangedListener(new MessageSettingSupplyListener(this));

        systemMsgSwitch = (SettingSwitchItem)findViewById(R.id.setting_sys_msg_switch);
        systemMsgSwitch.setChecked(PrefsUtil
                .getBooleanOrDefault("key_msg_sys_msg_switch", true));
        systemMsgSwitch.setOnStatedChangedListener(new MessageSettingSysMsgListener(this));

        diliServiceSwitch = (SettingSwitchItem)findViewById(R.id.setting_diliservice_switch);
        diliServiceSwitch.setChecked(PrefsUtil
                .getBooleanOrDefault("key_msg_dili_service_switch", true));
        diliServiceSwitch.setOnStatedChangedListener(new MessageSettingServiceListener(this));

        priceSwitch = (SettingSwitchItem)findViewById(R.id.setting_price_switch);
        priceSwitch.setChecked(PrefsUtil
                .getBooleanOrDefault("key_msg_price_switch", true));
        priceSwitch.setOnStatedChangedListener(new MessageSettingPriceListener(this));

        orderSwitch = (SettingSwitchItem)findViewById(R.id.setting_order_switch);
        orderSwitch.setChecked(PrefsUtil
                .getBooleanOrDefault("key_msg_order_switch", true));
        orderSwitch.setOnStatedChangedListener(new MessageSettingOrderListener(this));

        refundSwitch = (SettingSwitchItem)findViewById(R.id.setting_refund_switch);
        refundSwitch.setChecked(PrefsUtil
                .getBooleanOrDefault("key_msg_refund_switch", true));
        refundSwitch.setOnStatedChangedListener(new MessageSettingRefundListener(this));
    }

}
