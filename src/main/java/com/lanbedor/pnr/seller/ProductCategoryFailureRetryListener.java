/*
 * Retry after a failed category request; it always reloads the first level (id 0, list type 1),
 * whichever level failed.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class ProductCategoryFailureRetryListener implements View.OnClickListener {
  final ProductCategoryResponseHandler handler;

  ProductCategoryFailureRetryListener(ProductCategoryResponseHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onClick(View v) {
    handler.activity.loadCategories(0L, 1);
  }
}
