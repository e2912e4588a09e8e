/*
 * Keeps the adapter's shared selectedPids list in step with one goods row's checkbox, then asks
 * the current fragment of GoodsManageActivity to refresh its selection controls after every
 * change.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.CompoundButton;

import com.lanbedor.pnr.seller.GoodsManageActivity;
import com.lanbedor.pnr.seller.beans.GoodsBean;

final class GoodsCheckListener implements CompoundButton.OnCheckedChangeListener{
    final GoodsBean goods;
    final GoodsListAdapter adapter;
    
    GoodsCheckListener(GoodsListAdapter adapter,GoodsBean goods){
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            // The contains check keeps a pid from being listed twice when an already selected item
            // is checked again, so a single remove later clears it.
            if(!adapter.selectedPids.contains(goods.getPid()))
                adapter.selectedPids.add(goods.getPid());
        }else{
            adapter.selectedPids.remove(goods.getPid());
        }
        ((GoodsManageActivity)adapter.context).currentFragment.updateSelectionControls();
    }
}
