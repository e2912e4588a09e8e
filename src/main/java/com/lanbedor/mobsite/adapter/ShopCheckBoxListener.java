/*
 * Passes a shop header's checkbox state to the adapter's updateShopSelection with the shop id and
 * the header position. It then redraws the list so rows and totals show the change. Views that are
 * not a CheckBox are ignored.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.dradelio.mobsite.getway.domain.protocol.cart.model.CartShopInfo;

final class ShopCheckBoxListener implements View.OnClickListener {
    final CartListAdapter adapter;
    final CartShopInfo shopInfo;
    final int position;

    ShopCheckBoxListener(CartListAdapter adapter, CartShopInfo shopInfo, int position){
        this.adapter = adapter;
        this.shopInfo = shopInfo;
        this.position = position;
    }

    @Override
    public final void onClick(View v){
        if(!(v instanceof CheckBox)){
            return;
        }

        CheckBox checkBox = (CheckBox)v;
        if(checkBox.isChecked()){
            adapter.updateShopSelection(shopInfo.getId(), true, position);
        }else{
            adapter.updateShopSelection(shopInfo.getId(), false, position);
        }

        adapter.notifyDataSetChanged();
    }
}
