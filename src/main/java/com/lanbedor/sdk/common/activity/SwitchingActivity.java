/*
 * Activity base that makes fragment transactions with the PayAnim push-left and push-right
 * animations already set. It uses the support FragmentManager stored in onCreate.
 */
package com.lanbedor.sdk.common.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lanbedor.sdk.pay.PayAnim;

public abstract class SwitchingActivity extends BackPressActivity {

    protected FragmentManager fragmentManager;

    /**
     * Returns null until onCreate has stored the manager. Callers still add or replace fragments
     * and commit the transaction themselves.
     */
    public final FragmentTransaction createTransaction() {
        return (this.fragmentManager != null ? this.fragmentManager
                .beginTransaction()
                .setCustomAnimations(PayAnim.dilipay_sdk_push_left_in,
                        PayAnim.dilipay_sdk_push_left_out,
                        PayAnim.dilipay_sdk_push_right_in,
                        PayAnim.dilipay_sdk_push_right_out) : null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.fragmentManager = getSupportFragmentManager();
    }
}
