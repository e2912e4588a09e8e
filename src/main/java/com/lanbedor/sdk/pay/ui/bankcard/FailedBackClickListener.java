/*
 * Back button of PayFailedFragment: a click passes the fragment to its own hideFragment method.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class FailedBackClickListener implements View.OnClickListener {
    final PayFailedFragment owner;

    FailedBackClickListener(PayFailedFragment self) {
        this.owner = self;
    }

    @Override
    public final void onClick(View v) {
        owner.hideFragment(owner);
    }
}
