/*
 * Closes the EditorChoiceActivity passed to the constructor when the view this listener is
 * attached to is clicked.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class EditorChoiceBackClickListener implements View.OnClickListener {
    final EditorChoiceActivity activity;

    EditorChoiceBackClickListener(EditorChoiceActivity editorChoiceActivity) {
        super();
        activity = editorChoiceActivity;
    }

    @Override
    public final void onClick(View view) {
        // Closes this screen on click.
        activity.finish();
    }
}
