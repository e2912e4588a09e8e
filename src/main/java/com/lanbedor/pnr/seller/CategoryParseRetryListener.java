/*
 * Retry for a category reply that could not be parsed; a click runs loadCategories on the
 * handler's activity again.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

/** 解析出错后，点击重试 */
final class CategoryParseRetryListener implements View.OnClickListener {
  final CategoryResponseHandler handler;

  CategoryParseRetryListener(CategoryResponseHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onClick(View v) {
    handler.activity.loadCategories();
  }
}
