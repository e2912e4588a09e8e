/*
 * Caches the six views of a bank card row plus the owning adapter; BankCardAdapter stores it as
 * the row's tag.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.pnr.seller.componets.CircularImage;

final class BankCardViewHolder {
    CircularImage avatar;
    TextView bankNameView;
    TextView quickPayFlag;
    TextView cardNoView;
    ImageView checkFlag;
    ImageView disabledFlag;
    
    final BankCardAdapter adapter;
    
    private BankCardViewHolder(final BankCardAdapter adapter){
        this.adapter = adapter;
    }
    
    /**
     * The byte argument is ignored; BankCardAdapter creates holders through this package-visible
     * constructor because the single-argument one is private.
     */
    BankCardViewHolder(BankCardAdapter adapter, byte unused){
        this(adapter);
    }
}
