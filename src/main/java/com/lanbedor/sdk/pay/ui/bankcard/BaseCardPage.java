/*
 * Base for the card pages, holding a loading dialog and a helper that posts a DismissRunnable to
 * the UI thread.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.fragment.KeyHandlingFragment;
import com.lanbedor.sdk.common.widget.LoadingDialog;

public class BaseCardPage extends KeyHandlingFragment {

    LoadingDialog loadingDialog;

    // 在UI线程中执行
    protected final void postToUiThread() {
        // getActivity() returns null once the fragment is detached, and then nothing is posted.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new DismissRunnable(this));
        }
    }
}
