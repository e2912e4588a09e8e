package com.lanbedor.pnr.seller;

/**
 * Base of the seller screens that name it: the app's BaseActivity.
 */
public class BaseActivity extends com.lanbedor.mobsite.BaseActivity {
}
