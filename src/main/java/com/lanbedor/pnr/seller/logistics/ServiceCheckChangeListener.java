/*
 * Check listener that switches the shop detail fragment's logisticsCollectionSwitch on whenever
 * the watched button becomes checked. Unchecking the button leaves that switch as it is.
 */
package com.lanbedor.pnr.seller.logistics;

import android.widget.CompoundButton;

final class ServiceCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    
    final ShopDetailFragment fragment;
    
    ServiceCheckChangeListener(ShopDetailFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        if (isChecked) {
            fragment.logisticsCollectionSwitch.setChecked(true);
        }
    }

}
