/*
 * Retry handler for the no-network view: restarts the fragment's load through
 * BaseRequestFragment.retryLoad, which clears status views and requests again.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class RequestRetryClickListener implements View.OnClickListener
{
    public final void onClick(View view)
    {
      BaseRequestFragment.retryLoad(outer);
    }
    final BaseRequestFragment outer;

    RequestRetryClickListener(BaseRequestFragment fragment)
    {
      this.outer = fragment;
    }
}
