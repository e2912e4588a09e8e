/*
 * Click listener that treats a tap on its view as the back action of MessageDetailActivity.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class MessageDetailBackListener implements View.OnClickListener {
    final MessageDetailActivity activity;

    MessageDetailBackListener(MessageDetailActivity parent) {
        activity = parent;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
