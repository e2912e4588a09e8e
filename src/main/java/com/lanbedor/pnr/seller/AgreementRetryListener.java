/*
 * Retry button for the agreement page: a click asks the handler's activity to call loadAgreement
 * and request the agreement again.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class AgreementRetryListener implements View.OnClickListener {
  final ShezhangAgreementResponseHandler handler;

  AgreementRetryListener(ShezhangAgreementResponseHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onClick(View v) {
    handler.activity.loadAgreement();
  }
}
