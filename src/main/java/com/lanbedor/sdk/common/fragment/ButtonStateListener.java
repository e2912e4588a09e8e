/*
 * Callback that applies the helper's enable or disable decision to the owner fragment's button.
 */
package com.lanbedor.sdk.common.fragment;

/**
 * 按钮状态监听器
 */
final class ButtonStateListener implements com.lanbedor.sdk.common.ui.helper.ButtonStateCallback {

    final SubmitButtonFragment owner;

    ButtonStateListener(SubmitButtonFragment owner){
        this.owner = owner;
    }

    @Override
    public final void onButtonEnabled() {
        // getButton is called again on each event, and nothing happens while it returns null.
        if (owner.getButton() != null) {
            owner.getButton().setEnabled(true);
        }
    }

    @Override
    public final void onButtonDisabled() {
        if (owner.getButton() != null) {
            owner.getButton().setEnabled(false);
        }
    }
}
