/*
 * The delayed retry step reloads the first page with the fragment's existing request and scrolls
 * to the top. Nothing happens while request is still null, which is the case before
 * onActivityCreated.
 */
package com.lanbedor.mobsite.fragments;

final class GoodsRetryRunnable implements Runnable {
   final GoodsRetryClickListener clickListener;

   GoodsRetryRunnable(GoodsRetryClickListener clickListener) {
      this.clickListener = clickListener;
   }

   @Override
   public final void run() {
      if (this.clickListener.fragment.request != null) {
         this.clickListener.fragment.loadGoods(this.clickListener.fragment.request);
         this.clickListener.fragment.listView.setSelection(0);
      }

   }
}
