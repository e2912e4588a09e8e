package com.lanbedor.mobsite;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final EditorChoiceActivity activity;

    RetryClickListener(EditorChoiceActivity activity2) {
        super();
        activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        // Retries loading the goods.
        activity.loadGoods();
    }
}
