/*
 * Wraps an Android Dialog around an inflated layout holding a message, an optional title, an
 * EditText and confirm/cancel buttons, sized to the screen width minus side margins and not
 * cancelable until enableCancel is called. Setters return this for chaining; callers attach
 * listeners to the buttons from getConfirmButton and getCancelButton and read the typed text with
 * getInput. The private showing flag records whether displayDialog ran, so dismissDialog only
 * dismisses a shown dialog.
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
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;

/**
 * 带有输入框的弹出框
 */
public final class InputDialog {
    public View view;
    private Dialog dialog;
    private Context context;
    private Button cancelButton;
    private Button confirmButton;

    public EditText inputEdit;
    public String message;
    private boolean showing;

    public InputDialog(Context context) {
        super();
        this.context = context;

        // 获得dialog的view:
        this.view = LayoutInflater.from(context).inflate(R.layout.input_dialog_layout, null);

        // 创建dialog
        this.dialog = new Dialog(this.context, R.style.seller_dialogStyle);
        // The window attributes double as the content layout params; the width and height set
        // below are applied by setAttributes.
        WindowManager.LayoutParams wl = this.dialog.getWindow().getAttributes();
        this.dialog.addContentView(this.view, wl);

        // 调整dialog背景大小
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        int leftRightMarign = (int) this.context.getResources().getDimension(R.dimen.seller_dialog_margin_left_right);
        // For a 720-pixel display and a 30-pixel margin the dialog is 720 - 60 = 660 pixels wide.
        wl.width = AppUtils.getDisplayMetrics().widthPixels - leftRightMarign * 2;
        this.dialog.getWindow().setAttributes(wl);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setCancelable(false);

        // 获取输入框
        this.inputEdit = (EditText) this.view.findViewById(R.id.et_input);

        this.showing = false;
    }

    /**
     * 设置忘记密码的操作
     * 
     * @param listener 忘记密码的链接事件
     * @return 当前的提示框
     */
    public final InputDialog setForgetPwdListener(View.OnClickListener listener) {
        // Makes the forgot-password link visible and routes its clicks to the given listener.
        View link = this.view.findViewById(R.id.tv_link_forgetpwd);
        link.setVisibility(View.VISIBLE);
        link.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置消息文本
     * 
     * @param message 文本
     * @return dialog
     */
    public final InputDialog setMessage(CharSequence message) {
        // A null message is stored as the text "null", while the view receives the original value.
        this.message = String.valueOf(message);
        TextView messageView = (TextView) view.findViewById(R.id.tv_dialog_message);
        messageView.setText(message);
        messageView.setGravity(Gravity.CENTER);
        return this;
    }
    
    public final InputDialog setHint(String message) {
        this.inputEdit.setHint(message);
        return this;
    }

    public final String getInput() {
        // Returns the text exactly as typed, with no trimming.
        return this.inputEdit.getEditableText().toString();
    }

    public final Button getConfirmButton() {
        if (null == this.confirmButton) {
            this.confirmButton = (Button) this.view.findViewById(R.id.btn_dialog_ok);
        }

        return this.confirmButton;
    }

    public final InputDialog setTitle(String title) {
        TextView messageView = (TextView) this.view.findViewById(R.id.tv_dialog_title);
        messageView.setText(title);
        // A null or empty title hides the title container.
        if (TextUtils.isEmpty(title)) {
            this.view.findViewById(R.id.ll_title_container).setVisibility(View.GONE);
        } else {
            this.view.findViewById(R.id.ll_title_container).setVisibility(View.VISIBLE);
        }
        return this;
    }

    public final Button getCancelButton() {
        if (null == this.cancelButton) {
            this.cancelButton = (Button) this.view.findViewById(R.id.btn_dialog_cancel);
        }
        return this.cancelButton;
    }

    public final InputDialog setConfirmText(String text) {
        getConfirmButton().setText(text);
        return this;
    }

    public final InputDialog setCancelText(String text) {
        getCancelButton().setText(text);
        return this;
    }

    public final void displayDialog() {
        this.dialog.show();
        this.showing = true;
    }

    public final void dismissDialog() {
        // Dismiss is skipped unless displayDialog ran first, and the flag is cleared either way.
        if (this.showing) {
            this.dialog.dismiss();
        }
        this.showing = false;
    }
    
    public final InputDialog enableCancel() {
    	// Only the back key is enabled; the constructor's setCanceledOnTouchOutside(false) still
    	// blocks outside touches.
    	dialog.setCancelable(true);
    	return this;
    }
}
