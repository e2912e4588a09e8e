/*
 * Retry action that the category handler sets after a failed request; each click calls
 * loadCategories on that handler's activity.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

/** 请求失败后，点击重试 */
final class CategoryFailureRetryListener implements View.OnClickListener {
  final CategoryResponseHandler handler;

  CategoryFailureRetryListener(CategoryResponseHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onClick(View v) {
    handler.activity.loadCategories();
  }
}
