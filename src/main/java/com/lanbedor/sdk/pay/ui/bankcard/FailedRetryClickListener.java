/*
 * Retry button of PayFailedFragment: a click passes the fragment to its own addFragment method.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class FailedRetryClickListener implements View.OnClickListener {
    final PayFailedFragment owner;

    FailedRetryClickListener(PayFailedFragment self) {
        this.owner = self;
    }

    @Override
    public final void onClick(View v) {
        owner.addFragment(owner);
    }
}
