/*
 * Shows a toast unless the last shown toast came within duration milliseconds, in which case the
 * subclass hook onRepeatPress runs instead. lastCallTime is the only per-instance state.
 */
package com.lanbedor.mobsite.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 根据条件显示Toast的模板类，短时间内重复调用时执行onRepeatPress
 */
public abstract class ThrottledToaster {

    protected Context context;

    private long lastCallTime;

    public ThrottledToaster(Context context) {
        this.context = context;
        lastCallTime = -1;
    }

    protected abstract void onRepeatPress();

    /**
     * 显示toast，如果duration内重复点击，则不出现
     * 
     * @param duration
     *            toast显示的时长
     * @param msg
     *            指定显示的消息
     */
    public void showToast(int duration, String msg) {
        long callTime = System.currentTimeMillis();
        boolean repeatFlag = false;
        // A repeat resets lastCallTime to -1, so with calls at t, t+500 and t+900 ms and duration
        // 1000, the second only runs the hook and the third shows a toast.
        if (callTime - lastCallTime <= duration) {
            repeatFlag = true;
            onRepeatPress();
            lastCallTime = -1;
        } else {
            lastCallTime = callTime;
        }
        if (!repeatFlag) {
            Toast.makeText(context, msg, duration).show();
        }
    }
}
