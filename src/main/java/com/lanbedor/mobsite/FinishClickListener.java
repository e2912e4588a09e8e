/*
 * On click, finishes the CreditStateInfoActivity, which closes that screen and returns to whatever
 * is below it in the task.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final CreditStateInfoActivity activity;

    FinishClickListener(CreditStateInfoActivity creditStateInfoActivity) {
        super();
        activity = creditStateInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
