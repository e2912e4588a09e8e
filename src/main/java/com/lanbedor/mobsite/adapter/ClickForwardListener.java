/*
 * Forwards a click to the stored view by calling its performClick, so that view's own click
 * listener runs.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

final class ClickForwardListener implements View.OnClickListener {
    final CartListAdapter adapter;
    final View view;

    ClickForwardListener(CartListAdapter adapter, View view){
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public final void onClick(View v){
        view.performClick();
    }
}
