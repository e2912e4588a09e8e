/*
 * Handles the retry button on the error view: it makes the next request show the progress dialog,
 * hides the blank view and re-requests the fragment's current pageNo.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;
import android.view.View.OnClickListener;

final class LogisticsShopRetryClickListener implements OnClickListener {

    final LogisticsShopListFragment fragment;
    
    LogisticsShopRetryClickListener(LogisticsShopListFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        fragment.needRefresh = true;
        fragment.hideBlank();
        fragment.requestShops();
    }
}
