/*
 * Passes a goods row's checkbox state to the adapter's setSkuChecked with the row's shop id and
 * position, then redraws the list so totals and shop checkboxes reflect the change. Clicks from
 * any view that is not a CheckBox are ignored.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.CheckBox;

final class CartCheckBoxListener implements View.OnClickListener {
    final CartListAdapter adapter;
    final CartItem item;
    final int position;

    CartCheckBoxListener(CartListAdapter adapter, CartItem item, int position){
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v){
        if(!(v instanceof CheckBox)){
            return;
        }

        CheckBox checkBox = (CheckBox)v;
        if(checkBox.isChecked()){
            adapter.setSkuChecked(item.shopId, true, position);
        }else{
            adapter.setSkuChecked(item.shopId, false, position);
        }

        adapter.notifyDataSetChanged();
    }
}
