/*
 * Toggles a long text between its collapsed five-line limit and a ten-line limit. The button's
 * current label tells which state the text is in.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class ExpandToggleClickListener
    implements android.view.View.OnClickListener
{

    ExpandToggleClickListener(SupplyMessageAdapter owner, TextView textView, Button button)
    {
        adapter = owner;
        contentView = textView;
        toggleButton = button;
    }

    public final void onClick(View view)
    {
        // Text of five lines or fewer is left unchanged, matching the check that hides this
        // button.
        if(contentView.getLineCount() > 5)
            if(toggleButton.getText().equals("\u67E5\u770B\u5168\u6587"))
            {
                // The expanded height is capped at ten lines, not left unlimited.
                contentView.setMaxLines(10);
                toggleButton.setText("\u6536\u8D77");
            } else
            {
                contentView.setMaxLines(5);
                toggleButton.setText("\u67E5\u770B\u5168\u6587");
            }
    }

    final SupplyMessageAdapter adapter;
    final TextView contentView;
    final Button toggleButton;
}
