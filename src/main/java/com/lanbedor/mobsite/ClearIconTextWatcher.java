/*
 * Text watcher that shows the given icon while the watched text is non-empty and hides it with
 * GONE, so it takes no space, once the text is empty.
 */
package com.lanbedor.mobsite;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

final class ClearIconTextWatcher
  implements TextWatcher
{
  final LoginActivity activity;
  final ImageView icon;

  ClearIconTextWatcher(LoginActivity activity, ImageView icon)
  {
    this.activity = activity;
    this.icon = icon;
  }

  public final void afterTextChanged(Editable editable)
  {
  }

  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // Typing one character (length 1) shows the icon, and deleting the last one (length 0) hides
    // it.
    if (text.length() > 0)
    {
      this.icon.setVisibility(View.VISIBLE);
      return;
    }
    this.icon.setVisibility(View.GONE);
  }
}
