/*
 * Turns upgrade downloader messages into toasts: one for a failed open, one for a missing url and
 * one for message 14. When built with mode 1, it exits the app after handling any message.
 */
package com.lanbedor.mobsite;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.UpdateDownloader;

import java.lang.ref.WeakReference;

final class UpgradeHandler extends Handler {
    /**
     * The context is held weakly so that a queued message does not keep it alive.
     */
    private final WeakReference<Context> contextRef;
    private int mode;

    UpgradeHandler(Context context, int mode) {
        contextRef = new WeakReference<>(context);
        this.mode = mode;
    }

    public final void handleMessage(Message msg) {
        this.contextRef.get();
        if (msg.what == UpdateDownloader.MSG_OPEN_FAILED) {
            AppUtils.showToast("不能打开升级地址");
        } else if (msg.what == UpdateDownloader.MSG_NO_URL) {
            AppUtils.showToast("找不到升级地址");
        } else if (msg.what == 14) {
            AppUtils.showToast("下载升级包失败，请检查磁盘空间或者是否关闭了权限");
        }

        // Mode 1 exits for every message, including ones that matched no toast above.
        if (this.mode == 1)
            BaseApplication.getInstance().exitApp();
    }
}
