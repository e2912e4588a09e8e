/*
 * Returns to MainActivity. CLEAR_TOP removes the activities above an existing MainActivity, and
 * SINGLE_TOP reuses that instance instead of creating a new one. The shared currentTabIndex is set
 * to 1 before the activity starts.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

final class GoHomeClickListener implements View.OnClickListener {
    final EditorChoiceActivity activity;

    GoHomeClickListener(EditorChoiceActivity editorChoiceActivity) {
        super();
        activity = editorChoiceActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BaseApplication.currentTabIndex = 1;
        activity.startActivity(intent);
    }
}
