/*
 * Forwards a click on its view to the activity's favorite check button, so the tap runs that
 * button's own click handling.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class MessageDetailActionListener implements View.OnClickListener {
    final MessageDetailActivity activity;

    MessageDetailActionListener(MessageDetailActivity parent) {
        activity = parent;
    }

    @Override
    public final void onClick(View view) {
        activity.favoriteCheckButton.performClick();
    }
}
