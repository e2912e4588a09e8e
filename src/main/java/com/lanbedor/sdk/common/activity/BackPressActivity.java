/*
 * Abstract base activity that must implement FragmentNavigator to host navigating fragments.
 */
package com.lanbedor.sdk.common.activity;

import com.lanbedor.sdk.common.fragment.FragmentNavigator;

public abstract class BackPressActivity extends BaseActivity implements
        FragmentNavigator {

}
