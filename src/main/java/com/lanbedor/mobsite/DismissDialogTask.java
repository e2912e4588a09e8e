package com.lanbedor.mobsite;

final class DismissDialogTask implements Runnable {

  final RegisterResponseHandler2 handler;

  DismissDialogTask(RegisterResponseHandler2 handler) {
    this.handler = handler;
  }

  @Override
  public void run() {
    this.handler.activity.loadingDialog.dismiss();
  }
}
