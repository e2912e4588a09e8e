/*
 * Toggles the check flag of one line row when tapped, but only while the header's right button
 * reads 取消. After flipping the flag it redraws the list. It then sets the check-all image and
 * allChecked from isAllChecked and refreshes the delete button.
 */
package com.lanbedor.mobsite;

import android.view.View;

import java.util.HashMap;

final class LineItemClickListener
  implements View.OnClickListener
{
  final LineListAdapter adapter;
  private final HashMap itemData;

  LineItemClickListener(LineListAdapter adapter, HashMap itemData)
  {
      this.adapter = adapter;
      this.itemData = itemData;
  }

  public final void onClick(View view)
  {
      if (! "取消".equals(adapter.activity.headerBar.getRightText())) {
          return;
      }
      // The flag is kept as the string "true" or "false"; any value other than "false" counts as
      // checked and is flipped to "false".
      String check = this.itemData.get("check").toString();
      if ((check == null) || ("false".equals(check)))
      {
          this.itemData.put("check", "true");
          // This image is overwritten just below by the isAllChecked result, so the final
          // check-all image depends on every row, not just this one.
          adapter.activity.checkAllImage.setImageResource(R.drawable.newcheckbox);
      }
      else
      {
          this.itemData.put("check", "false");
          adapter.activity.checkAllImage.setImageResource(R.drawable.newuncheckbox);
      }
      adapter.notifyDataSetChanged();
      if (adapter.activity.isAllChecked())
      {
          adapter.activity.checkAllImage.setImageResource(R.drawable.newcheckbox);
          adapter.activity.allChecked = true;
      }
      else
      {
          adapter.activity.checkAllImage.setImageResource(R.drawable.newuncheckbox);
          adapter.activity.allChecked = false;
      }
      adapter.activity.updateDeleteButton();
  }
}
