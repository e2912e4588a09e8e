/*
 * Cancel listener that chooseUnit attaches to the unit-loading dialog. It holds the base activity
 * so the cancel handler can reach its unit request.
 */
package com.lanbedor.pnr.seller;

import android.content.DialogInterface;

import com.lanbedor.pnr.seller.net.ApiClient;

final class PostGoodCancelListener implements DialogInterface.OnCancelListener {
    final PostGoodBaseActivity activity;
    PostGoodCancelListener(PostGoodBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.unitRequest != null) {
            ApiClient request = activity.unitRequest;
        }
    }
}
