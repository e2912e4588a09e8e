/*
 * Text watcher that refits its helper's text size on every text change through autoFit; the before
 * and after callbacks do nothing.
 */
package com.lanbedor.mobsite.widget.autofittextview;

import android.text.Editable;
import android.text.TextWatcher;

final class ResizeTextWatcher implements TextWatcher {
  final AutoFitHelper helper;

  ResizeTextWatcher( final AutoFitHelper helper ) {

    this.helper = helper;
  }

  @Override
  public final void onTextChanged( final CharSequence text, final int start, final int before, final int after ) {

    this.helper.autoFit();
  }

  @Override
  public void beforeTextChanged( final CharSequence s, final int start, final int count, final int after ) {

  }

  @Override
  public void afterTextChanged( final Editable editable ) {

  }
}
