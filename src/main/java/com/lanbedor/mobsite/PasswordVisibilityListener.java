/*
 * Switches the password field between visible and masked text when the toggle changes, then moves
 * the cursor to the end of the field.
 */
package com.lanbedor.mobsite;

import android.text.InputType;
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
      if (visible)
          this.activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
      else
          this.activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      CharSequence text = this.activity.passwordEdit.getText();
      // Changing the input type can move the cursor, so it is set after the last character, for
      // example index 8 for an 8-character password. Text that is not Spannable is left alone.
      if ((text instanceof Spannable))
          Selection.setSelection((Spannable)text, text.length());
  }
}
