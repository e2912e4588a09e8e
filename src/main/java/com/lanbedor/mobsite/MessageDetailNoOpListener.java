/*
 * A click listener whose onClick does nothing, so clicks on a view that carries it have no effect.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class MessageDetailNoOpListener implements View.OnClickListener {
    final MessageDetailActivity activity;

    MessageDetailNoOpListener(MessageDetailActivity parent) {
        activity = parent;
    }

    @Override
    public final void onClick(View view) {
        /* do nothing */
    }
}
