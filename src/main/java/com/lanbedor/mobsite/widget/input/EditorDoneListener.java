/*
 * Editor action listener that, on the Done action, clears the view's focus and hides the soft
 * keyboard.
 */
package com.lanbedor.mobsite.widget.input;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * 绑定在编辑框上，输入完成后自动收起软件盘
 *
 */
public final class EditorDoneListener implements TextView.OnEditorActionListener {

    @Override
    public boolean onEditorAction( final TextView v, final int actionId, final KeyEvent event ) {

        boolean rs = false;
        if ( actionId == EditorInfo.IME_ACTION_DONE ) {

            if ( v.hasFocus() ) {
                // clear focus
                v.clearFocus();
            }
            // hide virtual keyboard
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService( Context.INPUT_METHOD_SERVICE );
            // The keyboard is hidden through the application window token only while the input
            // method manager reports itself active.
            if ( imm.isActive() ) {
                imm.hideSoftInputFromWindow( v.getApplicationWindowToken(), 0 );
            }
            // Returning true marks Done as handled; other actions return false and keep their
            // default handling.
            rs = true;
        }
        return rs;
    }
}
