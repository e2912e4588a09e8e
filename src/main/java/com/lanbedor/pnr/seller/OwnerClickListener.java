/*
 * Click handler that asks the screen held by its owning agreement response handler to load the
 * agreement again.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class OwnerClickListener implements View.OnClickListener {
    final ShezhangAgreementResponseHandler owner;
    OwnerClickListener(ShezhangAgreementResponseHandler owner){
        this.owner = owner;
    }
    @Override
    public final void onClick(View v) {
        owner.activity.loadAgreement();
    }
}
