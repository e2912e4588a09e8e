/*
 * Sends the fragment's stored enterprise auth request through its presenter; nothing is sent while
 * submitReq is null.
 */
package com.lanbedor.mobsite.fragments;

final class SubmitAuthTask implements Runnable {
  final SubmitAuthListener listener;

  SubmitAuthTask(SubmitAuthListener listener) {
    this.listener = listener;
  }

  public void run() {
    if(this.listener.page.submitReq !=null){
    	this.listener.page.authPresenter.submitEnterpriseAuth(this.listener.page.submitReq);
    }
  }
}
