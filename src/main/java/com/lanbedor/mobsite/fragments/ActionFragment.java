/*
 * Lets a fragment pass a Request to a listener set by its host; dispatchAction does nothing while
 * actionListener is null.
 */
package com.lanbedor.mobsite.fragments;

import com.lanbedor.mobsite.fragments.callback.Request;

public abstract class ActionFragment extends BaseStatusFragment {

    public OnActionListener actionListener;

    public final void dispatchAction(Request request) {
        if (actionListener != null) {
            actionListener.onAction(this, request);
        }
    }
}
