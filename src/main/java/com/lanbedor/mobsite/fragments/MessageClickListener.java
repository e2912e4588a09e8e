/*
 * Click handler for MeFragment's message icon that opens the message center straight away when a
 * login exists.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.MessageCenterActivity;
import com.lanbedor.mobsite.util.AppUtils;

/**
 * Logged-out users log in first with code 1012. MeFragment answers that code with the message
 * center.
 */
final class MessageClickListener implements OnClickListener {

    private final MeFragment fragment;

    MessageClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isLoggedIn()) {
            Intent loginIntent = new Intent(fragment.getActivity(), LoginActivity.class);
            // CLEAR_TOP reuses a LoginActivity already in the task and finishes the activities
            // above it, rather than stacking another login screen.
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.fragment.startActivityForResult(loginIntent, 1012);
        } else {
            this.fragment.startActivity(new Intent(fragment.getActivity(), MessageCenterActivity.class));
        }
    }
}
