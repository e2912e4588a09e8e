/*
 * Relays a click to the stored view by calling its performClick, so clicks on another view reach
 * that view's own listener.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

final class ProxyClickListener implements View.OnClickListener {
    final CartListAdapter adapter;
    final View view;

    ProxyClickListener(CartListAdapter adapter, View view){
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public final void onClick(View v){
        view.performClick();
    }
}
