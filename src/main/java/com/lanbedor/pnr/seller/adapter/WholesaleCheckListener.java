/*
 * Copies a checkbox's state into the selected flag of the WholesaleMarketItem it was bound with.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.CompoundButton;

import com.lanbedor.pnr.seller.beans.WholesaleMarketItem;

final class WholesaleCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    
    final WholesaleMarketAdapter adapter;
    final WholesaleMarketItem item;
    
    WholesaleCheckListener(WholesaleMarketAdapter adap, WholesaleMarketItem item){
        this.adapter = adap;
        this.item = item;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is written only when it differs from the box, so repeated events such as the
        // setChecked during binding leave the item unchanged.
        if (isChecked) {
            if (!item.isSelected()) {
                item.setIsSelected(true);
            }
        }
        else {// unChecked
            if (item.isSelected()) {
                item.setIsSelected(false);
            }
        }
    }
}
