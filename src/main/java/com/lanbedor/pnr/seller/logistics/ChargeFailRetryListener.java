/*
 * Retry action after a failed charge list request; it reloads the current page and shows the
 * loading dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class ChargeFailRetryListener implements View.OnClickListener {
    final ChargeResponseHandler owner;

    ChargeFailRetryListener(ChargeResponseHandler handler) {
        owner = handler;
    }
    
    public final void onClick(View view) {
        owner.owner.loadPage(true);
    }
}
