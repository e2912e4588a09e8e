/*
 * Turns a tap on the service list into a run of the Runnable of the MenuItem at that position,
 * read from MeFragment's adapter, so each entry's behaviour is set where the menu is built.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lanbedor.mobsite.adapter.model.MenuItem;

final class ServiceItemClickListener implements OnItemClickListener {

    private final MeFragment fragment;

    ServiceItemClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        MenuItem item = this.fragment.serviceAdapter.getItem(position);
        item.action.run();
    }
}
