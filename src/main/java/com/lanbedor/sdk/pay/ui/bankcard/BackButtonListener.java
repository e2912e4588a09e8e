/*
 * Click listener for the fill-card page's back button; it makes the same showFragment(owner) call
 * the page makes in handleBack.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class BackButtonListener implements View.OnClickListener {

    final FillCardInfoFragment owner;

    BackButtonListener(FillCardInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.showFragment(owner);
    }
}
