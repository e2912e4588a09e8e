/*
 * Posted to the text view so that it runs after layout, when getLineCount is known. It shows the
 * expand button only for text longer than five lines and hides it otherwise.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class ExpandCheckRunnable
    implements Runnable
{

    ExpandCheckRunnable(SupplyMessageAdapter owner, TextView textView, Button button)
    {
        adapter = owner;
        contentView = textView;
        toggleButton = button;
    }

    public final void run()
    {
        if(contentView.getLineCount() > 5)
            toggleButton.setVisibility(View.VISIBLE);
        else
            toggleButton.setVisibility(View.GONE);
    }

    final SupplyMessageAdapter adapter;
    final TextView contentView;
    final Button toggleButton;
}
