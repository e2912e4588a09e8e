/*
 * Check listener for the service options of the shop detail fragment. It keeps a running count of
 * checked options in serviceOptionCount. While buySupportBox is checked, the two dependent boxes
 * are forced on and locked. Unchecking re-enables them once buySupportBox is off.
 */
package com.lanbedor.pnr.seller.logistics;

import android.widget.CompoundButton;

import com.lanbedor.pnr.seller.util.ToastUtil;

final class OrderCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    
    final ShopDetailFragment fragment;
    
    OrderCheckChangeListener(ShopDetailFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        if (isChecked) {
            // The count goes up and down with each toggle, so it relies on being told about every
            // change of every watched button.
            fragment.serviceOptionCount++;
            if (fragment.buySupportBox.isChecked()) {// 只要又是采购，即默认分检和揽货
                fragment.buySupportCheckBox.setChecked(true);
                fragment.buySupportCheckBox.setEnabled(false);
                fragment.buySupportCollectionBox.setChecked(true);
                fragment.buySupportCollectionBox.setEnabled(false);
            }
        } else {
            fragment.serviceOptionCount--;
            if (!fragment.buySupportBox.isChecked()) {// 不是采购，分检揽货可点击
                fragment.buySupportCheckBox.setEnabled(true);
                fragment.buySupportCollectionBox.setEnabled(true);
            }
            // The toast only warns when the count reaches 0; the uncheck itself is not undone.
            if (fragment.serviceOptionCount == 0) {
                ToastUtil.show(fragment.getActivity(), "三代服务必须选中一项", 2000);
            }
        }
        
    }

}
