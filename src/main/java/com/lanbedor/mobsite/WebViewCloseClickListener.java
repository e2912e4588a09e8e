/*
 * Click listener that finishes the web-view container activity when its close control is tapped.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class WebViewCloseClickListener implements View.OnClickListener {
    final WebViewContainerActivity activity;

    WebViewCloseClickListener(WebViewContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
