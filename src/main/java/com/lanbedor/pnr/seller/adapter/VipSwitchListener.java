/*
 * Turns a switch change on a member row into a status change on that member's bean and a toggleVip
 * call on the hosting CreditSettingActivity.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.CompoundButton;

import com.lanbedor.pnr.seller.CreditSettingActivity;
import com.lanbedor.pnr.seller.beans.VipInfoBean;

final class VipSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    
    final VipInfoAdapter adapter;
    final VipInfoBean vip;
    
    VipSwitchListener(VipInfoAdapter adap, VipInfoBean item){
        this.adapter = adap;
        this.vip = item;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each branch acts only when the bean's status differs from the switch, so status flips
        // and toggleVip runs once per real change; checking an already open member does nothing.
        // The adapter's context must be a CreditSettingActivity for the cast to succeed.
        if (isChecked) {
            if (vip.getStatus().intValue() == VipInfoBean.VIP_STATUS_CLOSE) {
                vip.setStatus(VipInfoBean.VIP_STATUS_OPEN);
                ((CreditSettingActivity)adapter.context).toggleVip(vip);
            }
        }
        else {// unChecked
            if (vip.getStatus().intValue() == VipInfoBean.VIP_STATUS_OPEN) {
                vip.setStatus(VipInfoBean.VIP_STATUS_CLOSE);
                ((CreditSettingActivity)adapter.context).toggleVip(vip);
            }
        }
    }
}
