/*
 * Retry for a failed dictionary request; it reloads with the same dicKey that the failed handler
 * was built with.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class DicsRetryListener implements View.OnClickListener {
  final DicsValueResponseHandler handler;

  DicsRetryListener(DicsValueResponseHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onClick(View v) {
    handler.activity.loadDics(handler.dicKey);
  }
}
