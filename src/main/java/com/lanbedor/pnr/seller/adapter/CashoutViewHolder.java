/*
 * Caches a row's four text views, left null by both constructors, beside the CashoutAdapter that
 * owns it.
 */
package com.lanbedor.pnr.seller.adapter;

import android.widget.TextView;

/**
 * Views of one withdrawal row.
 */
final class CashoutViewHolder {
    TextView title;
    TextView time;
    TextView money;
    TextView status;

    final CashoutAdapter adapter;

    private CashoutViewHolder(CashoutAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Ignores the byte and forwards to the private constructor.
     */
    CashoutViewHolder(CashoutAdapter adapter, byte unused) {
        this(adapter);
    }
}
