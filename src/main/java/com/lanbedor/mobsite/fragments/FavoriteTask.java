/*
 * Menu action for favorites: when logged in it opens the favorites screen directly; otherwise it
 * opens login for a result with code 1004, which MeFragment's onActivityResult turns into the
 * favorites screen after a successful login.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.MyFavoriteActivity;
import com.lanbedor.mobsite.util.AppUtils;

final class FavoriteTask implements Runnable {

    private final MeFragment fragment;

    FavoriteTask(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!AppUtils.isLoggedIn()) {
            Intent loginIntent = new Intent(fragment.getActivity(), LoginActivity.class);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            fragment.startActivityForResult(loginIntent, 1004);
        } else {
            fragment.startActivity(new Intent(fragment.getActivity(), MyFavoriteActivity.class));
        }
    }
}
