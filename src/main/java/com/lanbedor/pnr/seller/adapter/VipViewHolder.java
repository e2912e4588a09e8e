/*
 * Caches a member row's name, phone and switch views together with its adapter.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.TextView;

import com.lanbedor.mobsite.third.swtichbtn.UISwitchButton;

final class VipViewHolder {
    TextView nameView;
    TextView phoneView;
    UISwitchButton statusSwitch;
    
    final VipInfoAdapter adapter;
    
    VipViewHolder(VipInfoAdapter adap){
        this.adapter = adap;
    }
}
