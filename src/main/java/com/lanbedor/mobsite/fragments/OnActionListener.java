/*
 * Callback that receives a Request together with the ActionFragment that dispatched it.
 */
package com.lanbedor.mobsite.fragments;

import com.lanbedor.mobsite.fragments.callback.Request;

public interface OnActionListener {

    void onAction(ActionFragment context, Request request);
}
