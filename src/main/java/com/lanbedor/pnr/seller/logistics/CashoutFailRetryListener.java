/*
 * Retry action after a failed cashout request; it reloads the current page through the handler's
 * fragment and shows the loading dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class CashoutFailRetryListener implements View.OnClickListener {
    final CashoutResponseHandler owner;

    CashoutFailRetryListener(CashoutResponseHandler handler) {
        owner = handler;
    }
    
    public final void onClick(View view) {
        owner.owner.loadPage(true);
    }
}
