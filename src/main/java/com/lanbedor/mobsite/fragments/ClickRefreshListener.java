/*
 * Click handler for a list fragment that first switches it into its loading state and then asks it
 * to load the first page.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;
import android.view.View.OnClickListener;

final class ClickRefreshListener implements OnClickListener {

    private final BaseListFragment owner;

    ClickRefreshListener(BaseListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showLoading();
        owner.loadFirstPage();
    }
}
