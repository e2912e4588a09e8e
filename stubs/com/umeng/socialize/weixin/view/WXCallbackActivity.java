package com.umeng.socialize.weixin.view;

public class WXCallbackActivity {
}
