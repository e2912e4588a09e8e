/*
 * Layout-change listener that asks its AutoFitHelper to refit the text when the view's size
 * changes.
 */
package com.lanbedor.mobsite.widget.autofittextview;

import android.view.View;

/**
 * Refits the text whenever the text view's bounds change.
 */
final class AutoFitLayoutListener implements View.OnLayoutChangeListener {

  private final AutoFitHelper helper;

  AutoFitLayoutListener( final AutoFitHelper helper ) {
    this.helper = helper;
  }

  @Override
  public void onLayoutChange( final View view, final int left, final int top, final int right, final int bottom,
      final int oldLeft, final int oldTop, final int oldRight, final int oldBottom ) {
    // Only a change in width or height triggers a refit. A view moved from left 0/right 100 to
    // left 20/right 120 keeps width 100 and is skipped.
    if ( right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop ) {
      helper.autoFit();
    }
  }
}
