package com.lanbedor.sdk.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.inputmethod.InputMethodManager;

import com.lanbedor.sdk.common.volleyext.RequestManager;

/**
 * 最具基础特色的Fragment类
 */
public class BaseFragment extends Fragment {

    /**
     * Fixed indices 0, 1 and 2 for subclasses.
     */
    protected final int indexA = 0;
    protected final int indexB = 1;
    protected final int indexC = 2;

    private boolean backEnabled = true;

    /**
     * Throws NullPointerException if j() or q() returns null.
     */
    public final void hideKeyboard() {
        ((InputMethodManager)j().getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                q().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void a(Bundle b) {
        super.a(b);
    }

    @Override
    public final void t() {
        super.t();
    }

    @Override
    public void s() {
        // After the superclass step, cancels requests tagged with the object j() returns.
        super.s();
        RequestManager.cancel((Object) j());
    }
}
