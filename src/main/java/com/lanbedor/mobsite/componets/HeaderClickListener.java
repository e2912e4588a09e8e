/*
 * Callbacks for taps on a header's left, right, second right and title areas.
 */
package com.lanbedor.mobsite.componets;

public abstract interface HeaderClickListener {
    public abstract void onHeaderLeftClicked();

    public abstract void onHeaderRightClicked();

    public abstract void onHeaderRight2Clicked();

    public abstract void onHeaderTitleClicked();
}
