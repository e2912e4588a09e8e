/*
 * Holds the state that ProvinceGridAdapter and ProvinceItemClickListener share: the cell texts,
 * the selection listener, the dialog and the default display.
 */
package com.lanbedor.mobsite.componets;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;

public final class ProvincePicker {
    public OnValueSelectedListener listener;
    /**
     * Holds 31 single-character entries followed by four placeholder entries, 35 cells in all.
     */
    public String[] provinces = new String[]{"京", "津", "沪", "渝", "浙", "苏", "豫", "藏", "皖", "晋", "冀", "蒙", "吉", "辽", "赣", "闽", "贵", "鲁", "湘", "青", "鄂", "琼", "桂", "宁", "川", "新", "黑", "云", "甘", "粤", "陕", "靠", "靠", "靠", "靠"};
    public Dialog dialog;
    public Display display;
    public Context context;
    public LinearLayout container;

    public ProvincePicker(Context context) {
        this.context = context;
        this.display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
    }
}
