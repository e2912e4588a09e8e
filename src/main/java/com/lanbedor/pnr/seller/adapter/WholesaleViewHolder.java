/*
 * Caches a market row's name and checkbox views together with the adapter that inflated them.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

final class WholesaleViewHolder {
    
    TextView nameView;
    CheckBox checkBox;
    
    final WholesaleMarketAdapter adapter;
    
    WholesaleViewHolder(WholesaleMarketAdapter adap){
        this.adapter = adap;
    }
}
