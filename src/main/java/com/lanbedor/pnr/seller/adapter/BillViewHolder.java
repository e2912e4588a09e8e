/*
 * Caches a bill row's four text views together with its adapter.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.TextView;

final class BillViewHolder {
    TextView titleView;
    TextView timeView;
    TextView moneyView;
    TextView statusView;
    
    final BillAdapter adapter;
    
    private BillViewHolder(BillAdapter adapter){
        this.adapter = adapter;
    }
    
    /**
     * Ignores the byte and delegates to the private constructor.
     */
    BillViewHolder(BillAdapter adapter, byte unused){
        this(adapter);
    }
}
