/*
 * Dialog key listener that sends the back key to its BaseDialogFragment's handleBack and consumes
 * it.
 */
package com.lanbedor.sdk.common.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DialogKeyListener implements DialogInterface.OnKeyListener {
    final BaseDialogFragment owner;

    DialogKeyListener(BaseDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode,
                               KeyEvent event) {
        boolean consume = false;
        // The flag is static and shared by every dialog fragment. No key action is checked, so
        // whichever of the down or up event arrives first triggers handleBack.
        if (KeyEvent.KEYCODE_BACK == keyCode && !BaseDialogFragment.backPressed) {
            // 此处屏蔽按键造成的重复执行
            BaseDialogFragment.backPressed = true;
            owner.handleBack();
            consume = true;
        }
        return consume;
    }
}
