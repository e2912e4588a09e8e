/*
 * Button state helper that asks the owning SubmitButtonFragment's shouldEnableButton whether to
 * enable.
 */
package com.lanbedor.sdk.common.fragment;

final class ButtonEnableWatcher extends com.lanbedor.sdk.common.ui.helper.ButtonStateHelper {

    final SubmitButtonFragment owner;

    ButtonEnableWatcher(SubmitButtonFragment owner){
        this.owner = owner;
    }

    @Override
    protected final boolean shouldEnable() {
        return owner.shouldEnableButton();
    }
}
