/*
 * Runs the fragment's FormValidator when the next button is clicked; the fragment, as the
 * validator's listener, handles the outcome.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
    final FillCardNumberFragment fragment;

    NextClickListener(FillCardNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.presenter.validate();
    }
}
