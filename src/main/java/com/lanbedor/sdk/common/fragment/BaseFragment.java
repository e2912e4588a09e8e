/*
 * Support Fragment base that adds a keyboard-hiding helper. When paused, it cancels the
 * RequestManager requests tagged with its host activity. onDestroy is final, so subclasses cannot
 * override it.
 */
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
     * Fixed indices 0, 1 and 2 offered to subclasses. They are per-instance final fields, not
     * static constants.
     */
    protected final int indexA = 0;
    protected final int indexB = 1;
    protected final int indexC = 2;

    private boolean backEnabled = true;

    /**
     * Throws NullPointerException if getActivity() or getView() returns null.
     */
    public final void hideKeyboard() {
        ((InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                getView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // After the superclass step, cancels requests tagged with the object getActivity() returns.
        super.onPause();
        RequestManager.cancel(getActivity());
    }
}
