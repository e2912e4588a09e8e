/*
 * Retry action for a cashout response that could not be parsed; it reloads the same page and shows
 * the loading dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class CashoutListRetryListener implements View.OnClickListener {
    final CashoutResponseHandler owner;

    CashoutListRetryListener(CashoutResponseHandler handler) {
        owner = handler;
    }
    
    public final void onClick(View view) {
        owner.owner.loadPage(true);
    }
}
