/*
 * Reloads the about-credit web view, clears the handler's hasError flag, then has the activity
 * show its content view again.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class AboutCreditReloadListener implements View.OnClickListener {
  final AboutCreditWebClient handler;

  AboutCreditReloadListener(AboutCreditWebClient handler) {
    this.handler = handler;
  }

  @Override
  public final void onClick(View v) {
    handler.activity.webView.reload();
    handler.hasError = false;
    AboutCreditActivity.showContent(handler.activity);
  }
}
