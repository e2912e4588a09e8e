/*
 * Menu action that builds a ShareHelper on the fragment's activity and shares the app name as the
 * title, together with a fixed page address and a logo image address.
 */
package com.lanbedor.mobsite.fragments;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.ShareHelper;

final class ShareTask implements Runnable {

    private final MeFragment fragment;

    ShareTask(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ShareHelper shareHelper = new ShareHelper(fragment.getActivity());
        shareHelper.share(3,
                fragment.getString(R.string.app_name),
                "http://static.market.example/static/app.html",
                "http://static.market.example/static/images/app/applogo.png");
    }
}
