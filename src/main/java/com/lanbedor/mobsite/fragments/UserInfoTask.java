/*
 * Menu action for the profile: when logged in it opens UserInfoActivity directly; otherwise it
 * opens login for a result with code 1006, which MeFragment's onActivityResult turns into the
 * profile screen after a successful login.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.UserInfoActivity;
import com.lanbedor.mobsite.util.AppUtils;

final class UserInfoTask implements Runnable {

    private final MeFragment fragment;

    UserInfoTask(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!AppUtils.isLoggedIn()) {
            Intent loginIntent = new Intent(fragment.getActivity(), LoginActivity.class);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            fragment.startActivityForResult(loginIntent, 1006);
        } else {
            fragment.startActivity(new Intent(fragment.getActivity(), UserInfoActivity.class));
        }
    }
}
