/*
 * Returns the user to MainActivity with the first tab selected; the fragment uses it as the button
 * action on its empty-list view.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.MainActivity;

final class GoHomeClickListener implements View.OnClickListener {
    final OrderListFragment owner;

    GoHomeClickListener(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intentHome = new Intent(owner.getActivity(), MainActivity.class);
        // Single-top plus clear-top reuses an existing MainActivity and drops the activities above
        // it.
        intentHome.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BaseApplication.currentTabIndex = 0;
        owner.startActivity(intentHome);
    }
}
