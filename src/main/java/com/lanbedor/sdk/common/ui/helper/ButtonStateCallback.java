package com.lanbedor.sdk.common.ui.helper;

/**
 * Told by {@link ButtonStateHelper} whether the button it watches for should be on.
 */
public interface ButtonStateCallback {
    void onButtonEnabled();

    void onButtonDisabled();
}
