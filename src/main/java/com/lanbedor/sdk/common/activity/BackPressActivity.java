package com.lanbedor.sdk.common.activity;

import com.lanbedor.sdk.common.fragment.FragmentNavigator;

public abstract class BackPressActivity extends BaseActivity implements
        FragmentNavigator {

    /**
     * Sends navigator back events to the standard back handling.
     */
    @Override
    public final void onBackPressed2() {
        this.onBackPressed();
    }

}
