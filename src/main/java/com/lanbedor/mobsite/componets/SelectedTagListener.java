/*
 * Keeps the panel's selectedIndexes in step with its tag checkboxes, adding a box's Integer tag
 * when it is checked and removing the tag when it is unchecked.
 */
package com.lanbedor.mobsite.componets;

import android.widget.CompoundButton;

final class SelectedTagListener implements CompoundButton.OnCheckedChangeListener {
    final AttributeSelector panel;

    SelectedTagListener(AttributeSelector panel) {
        this.panel = panel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            panel.selectedIndexes.add((Integer) compoundButton.getTag());
        } else {
            // getTag() is typed Object, so this call removes by value, not by position.
            panel.selectedIndexes.remove(compoundButton.getTag());
        }
    }
}
