/*
 * Runnable that dismisses the loading dialog of the activity reached through the given response
 * handler.
 */
package com.lanbedor.mobsite;

final class DismissDialogTask implements Runnable {

  final UserRegisterResponseHandler handler;

  DismissDialogTask(UserRegisterResponseHandler handler) {
    this.handler = handler;
  }

  @Override
  public void run() {
    this.handler.activity.loadingDialog.dismiss();
  }
}
