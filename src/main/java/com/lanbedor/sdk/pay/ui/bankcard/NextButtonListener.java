/*
 * Click listener for the next button; it only starts the owner's form validation and sends nothing
 * itself.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class NextButtonListener implements View.OnClickListener {

    final FillCardInfoFragment owner;

    NextButtonListener(FillCardInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.controller.validate();
    }
}
