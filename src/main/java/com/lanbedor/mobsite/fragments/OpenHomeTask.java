/*
 * Opens MainActivity from the auth screen after setting the shared tab index to 4.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.MainActivity;

final class OpenHomeTask implements Runnable {
  final GoShopListener listener;

  OpenHomeTask(GoShopListener goShopListener) {
    super();
    this.listener = goShopListener;
  }

  public void run() {
    Intent intent = new Intent(this.listener.page.getActivity(), MainActivity.class);
    // With CLEAR_TOP and SINGLE_TOP together, an existing MainActivity in the task is reused and
    // the activities above it are closed.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    BaseApplication.currentTabIndex = 4;
    this.listener.page.getActivity().startActivity(intent);
  }
}
