/*
 * Mirrors one status row's checkbox into GoodsStatusAdapter.selectedIds, adding the pid at most
 * once on check and removing it on uncheck, then has the current fragment of GoodsManageActivity
 * refresh its selection controls.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.CompoundButton;

import com.lanbedor.pnr.seller.GoodsManageActivity;
import com.lanbedor.pnr.seller.beans.GoodsBean;

final class GoodsItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    final GoodsBean goods;
    final GoodsStatusAdapter adapter;

    GoodsItemCheckListener(GoodsStatusAdapter adapter, GoodsBean goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!adapter.selectedIds.contains(goods.getPid()))
                adapter.selectedIds.add(goods.getPid());
        } else {
            // The pid goes into a List of Long, so this removes by value rather than by index.
            adapter.selectedIds.remove(goods.getPid());
        }
        ((GoodsManageActivity) adapter.context).currentFragment.updateSelectionControls();
    }
}
