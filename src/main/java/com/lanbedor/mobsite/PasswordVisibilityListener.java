package com.lanbedor.mobsite;

import android.text.Selection;
import android.text.Spannable;
import android.widget.CompoundButton;

final class PasswordVisibilityListener
  implements CompoundButton.OnCheckedChangeListener
{
  final LoginActivity activity;

  PasswordVisibilityListener(LoginActivity activity)
  {
    this.activity = activity;
  }

  public final void onCheckedChanged(CompoundButton button, boolean visible)
  {
      // 145 is a visible text password; 129 is a masked text password.
      if (visible)
          this.activity.passwordEdit.setInputType(145);
      else
          this.activity.passwordEdit.setInputType(129);
      // Puts the cursor back at the end of the text after the input type changes.
      CharSequence text = this.activity.passwordEdit.getText();
      if ((text instanceof Spannable))
          Selection.setSelection((Spannable)text, text.length());
  }
}
