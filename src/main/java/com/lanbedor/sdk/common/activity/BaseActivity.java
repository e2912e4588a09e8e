/*
 * Base FragmentActivity that stores itself in a public field and hides the window title on create.
 * On destroy, it cancels the requests tagged with it.
 */
package com.lanbedor.sdk.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.lanbedor.sdk.common.volleyext.RequestManager;

public class BaseActivity extends FragmentActivity {

    public Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        //在超类OnCreate方法中禁止父类Title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }


    @Override
    @SuppressLint("NewApi")
    public void finish() {
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued requests whose tag is this activity; RequestRunnable tags each request with
        // its NetworkRequest context.
        RequestManager.cancel(this);
    }
}
