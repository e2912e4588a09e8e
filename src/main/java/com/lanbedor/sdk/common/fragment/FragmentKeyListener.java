package com.lanbedor.sdk.common.fragment;

import android.view.KeyEvent;
import android.view.View;

/**
 * 此处理组件处理BaseFragment对应的按键事件，在有Back按键的情况下，将自动设置为back事件，
 * 正常情况下将向上发出，即相关的对应事件将不处理OnKey的事项
 */
final class FragmentKeyListener implements View.OnKeyListener{
    final KeyHandlingFragment owner;
    FragmentKeyListener(KeyHandlingFragment owner){
        this.owner = owner;
    }
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean consume = false;
        // Only the first back key down counts. Later downs, such as long-press repeats, are
        // ignored until onResume() clears the flag.
        if (KeyEvent.KEYCODE_BACK == keyCode && !KeyHandlingFragment.backHandled &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            //处理相关的按键事件，此时按下BACK键
            KeyHandlingFragment.backHandled = true;
            owner.handleBack();
            consume = true;
        }
        // Other keys are not consumed, so they keep their default handling.
        return consume;
    }
}
