/*
 * Wraps an Android Dialog around an inflated confirm/cancel layout, sized to the screen width
 * minus a margin on each side and not cancelable by default. Callers build it fluently with the
 * setters, which return this, and attach their own click handling to the buttons from
 * getLeftButton and getRightButton. displayDialog and dismissDialog keep the public showing flag
 * in step with the dialog, so dismiss is only called on a dialog this wrapper showed.
 */
package com.lanbedor.pnr.seller.componets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;

/**
 * 提示的框框（可以确认或取消）
 */
public final class ConfirmDialog {
    public View view;
    public Dialog dialog;

    private Context context;

    private Button leftButton;
    private Button rightButton;

    private String message;

    public boolean showing;

    public ConfirmDialog(Context context) {
        super();
        this.context = context;

        // 获得dialog的view:
        this.view = LayoutInflater.from(context).inflate(R.layout.activity_seller_dialog, null);

        // 创建dialog
        this.dialog = new Dialog(this.context, R.style.seller_dialogStyle);
        // The window's current attributes serve as the content layout params and are then edited;
        // the new width and height only take effect once setAttributes is called below.
        WindowManager.LayoutParams wl = this.dialog.getWindow().getAttributes();
        this.dialog.addContentView(this.view, wl);

        // 调整dialog背景大小
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        int leftRightMarign = (int) this.context.getResources().getDimension(R.dimen.seller_dialog_margin_left_right);
        // Width example: a 1080-pixel-wide display with a 40-pixel margin dimension gives 1080 -
        // 80 = 1000 pixels.
        wl.width = AppUtils.getDisplayMetrics().widthPixels - leftRightMarign * 2;
        this.dialog.getWindow().setAttributes(wl);
        // Outside touches and the back key are both disabled here; setCancelable can later turn
        // back-key cancelling on.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setCancelable(false);

        this.showing = false;
    }

    /**
     * 获取左按键
     * 
     * @return button
     */
    public final Button getLeftButton() {
        // The button is looked up once and cached, so later calls reuse the same view.
        if (null == this.leftButton) {
            this.leftButton = (Button) this.view.findViewById(R.id.btn_dialog_left);
        }

        return this.leftButton;
    }

    /**
     * 设置左侧文本颜色
     * 
     * @param colorResId 颜色
     * @return 当前控件
     */
    public final ConfirmDialog setLeftTextColor(int colorResId) {
        getLeftButton().setTextColor(this.context.getResources().getColor(colorResId));

        return this;
    }

    /**
     * 设置消息文本
     * 
     * @param message 文本
     * @return dialog
     */
    public final ConfirmDialog setMessage(CharSequence message) {
        // String.valueOf stores a null argument as the text "null" in the field, while the view
        // receives the original value.
        this.message = String.valueOf(message);
        TextView messageView = (TextView) this.view.findViewById(R.id.tv_dialog_message);
        messageView.setText(message);
        messageView.setGravity(Gravity.CENTER);
        return this;
    }

    public final ConfirmDialog setTitle(String title) {
        TextView messageView = (TextView) this.view.findViewById(R.id.tv_dialog_title);
        messageView.setText(title);
        // A null or empty title hides the whole title container rather than leaving a blank row.
        if (TextUtils.isEmpty(title)) {
            this.view.findViewById(R.id.ll_title_container).setVisibility(View.GONE);
        } else {
            this.view.findViewById(R.id.ll_title_container).setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Outside touches stay ignored whatever cancelable is.
     */
    public final ConfirmDialog setCancelable(boolean cancelable) {
        this.dialog.setCancelable(cancelable);
        return this;
    }

    public final Button getRightButton() {
        if (null == this.rightButton) {
            this.rightButton = (Button) this.view.findViewById(R.id.btn_dialog_right);
        }

        return this.rightButton;
    }

    /**
     * 设置左侧文本
     * 
     * @param text 文本
     * @return 当前控件
     */
    public final ConfirmDialog setLeftText(String text) {
        getLeftButton().setText(text);

        return this;
    }

    /**
     * 设置右侧文本
     * 
     * @param text 文本
     * @return 当前控件
     */
    public final ConfirmDialog setRightText(String text) {
        getRightButton().setText(text);

        return this;
    }

    /**
     * 隐藏右侧按键及分隔线
     */
    public final void hideButtons() {
        // Only the right button and its divider are hidden; the left button stays as the single
        // action.
        this.view.findViewById(R.id.v_btn_divider).setVisibility(View.GONE);
        getRightButton().setVisibility(View.GONE);
    }

    /**
     * 显示dialog
     */
    public final void displayDialog() {
        this.dialog.show();

        this.showing = true;
    }

    /**
     * 隐藏dialog
     */
    public final void dismissDialog() {
        // The guard skips dismiss for a dialog never shown through displayDialog; the flag is
        // cleared either way.
        if (this.showing) {
            this.dialog.dismiss();
        }
        this.showing = false;
    }
}
