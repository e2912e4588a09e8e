/*
 * Caches a bank row's icon and name views together with its adapter.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.TextView;

import com.lanbedor.pnr.seller.componets.CircularImage;

final class BankViewHolder {
    CircularImage avatar;
    TextView bankNameView;
    
    final BankAdapter adapter;
    
    private BankViewHolder(BankAdapter adapter){
        this.adapter = adapter;
    }
    
    /**
     * Ignores the byte and delegates to the private constructor.
     */
    BankViewHolder(BankAdapter adapter, byte unused){
        this(adapter);
    }
}
