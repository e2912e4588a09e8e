/*
 * Click listener that finishes the given BaseActivity with its slide animation; setBlankData()
 * uses it for the blank page's back button.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class BlankFinishClickListener implements View.OnClickListener {
    final BaseActivity baseActivity;
    
    BlankFinishClickListener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public final void onClick(View v) {
        this.baseActivity.finish();
    }

}
