/*
 * Click listener for one withdrawal row that starts CashoutBillDetailActivity with the row's
 * record, using the adapter's context.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.CashoutBillDetailActivity;
import com.lanbedor.pnr.seller.beans.CashoutBean;

/**
 * Opens the withdrawal record's detail screen, handing it the record as "ek_cashbean".
 */
final class CashoutClickListener implements View.OnClickListener {

    final CashoutAdapter adapter;
    /**
     * The record is fixed when the listener is created, so each row opens the record it was built
     * with.
     */
    final CashoutBean cashout;

    CashoutClickListener(CashoutAdapter adapter, CashoutBean cashout) {
        this.adapter = adapter;
        this.cashout = cashout;
    }

    public void onClick(View v) {
        // adapter.context both builds the intent and starts the activity.
        Intent intent = new Intent(adapter.context, CashoutBillDetailActivity.class);
        intent.putExtra("ek_cashbean", cashout);
        adapter.context.startActivity(intent);
    }
}
