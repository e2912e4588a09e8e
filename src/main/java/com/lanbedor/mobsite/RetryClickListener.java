/*
 * On click, calls loadGoods on the EditorChoiceActivity, reloading its goods each time it is
 * clicked.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final EditorChoiceActivity activity;

    RetryClickListener(EditorChoiceActivity editorChoiceActivity) {
        super();
        activity = editorChoiceActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadGoods();
    }
}
