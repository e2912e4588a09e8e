/*
 * Passes a tapped grid cell's text to the picker's listener and closes the picker's dialog,
 * ignoring placeholder cells. Both listener and dialog must be assigned on the picker before any
 * tap, because its constructor leaves them null.
 */
package com.lanbedor.mobsite.componets;

import android.view.View;
import android.widget.AdapterView;

public final class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
    final ProvincePicker picker;

    public ProvinceItemClickListener(ProvincePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String name = adapterView.getAdapter().getItem(position).toString();
        // "靠" entries are placeholder cells and cannot be picked
        if (!"靠".equals(name)) {
            this.picker.listener.onValueSelected(name);
            this.picker.dialog.dismiss();
        }
    }
}
