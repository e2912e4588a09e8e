/*
 * Supplies a view type for each position and binds a position's data into a view.
 */
package com.lanbedor.mobsite.widget;

import android.view.View;

public interface ItemViewProvider {
    int getViewType(int position);
    
    void bindView(View view, int position);
}
