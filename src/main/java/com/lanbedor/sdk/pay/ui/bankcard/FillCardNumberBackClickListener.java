/*
 * On click, calls the fragment's showFragment with the fragment itself, the same call its
 * handleBack makes for the back key.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class FillCardNumberBackClickListener implements View.OnClickListener {
    final FillCardNumberFragment fragment;

    FillCardNumberBackClickListener(FillCardNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.showFragment(fragment);
    }
}
