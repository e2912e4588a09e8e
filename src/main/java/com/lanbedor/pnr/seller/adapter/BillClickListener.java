/*
 * Opens TradeBillDetailActivity for the bill at a fixed row position, passing the bill's id and
 * title as extras.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.TradeBillDetailActivity;
import com.lanbedor.pnr.seller.beans.BillBean;

final class BillClickListener implements View.OnClickListener {
    
    final BillAdapter adapter;
    final int position;
    
    BillClickListener(BillAdapter adap, int position){
        this.adapter = adap;
        this.position = position;
    }

    public void onClick(View v) {
        Intent billInt = new Intent(adapter.context, TradeBillDetailActivity.class);
        // Reads the adapter's list at click time, so the stored position must still be valid if
        // bills was replaced after binding.
        BillBean bill = adapter.bills.get(position);
        billInt.putExtra("ek_billid", bill.getBillId());
        billInt.putExtra("ek_billtitle", bill.getBillTitle());
        adapter.context.startActivity(billInt);
    }
}
