/*
 * Menu action that opens the settings screen on every run, with no login check, unlike the
 * favorites and profile actions.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;

import com.lanbedor.mobsite.SettingActivity;

final class SettingTask implements Runnable {

    private final MeFragment fragment;

    SettingTask(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.startActivity(new Intent(fragment.getActivity(),
                SettingActivity.class));
    }

}
