/*
 * Fragment base that enables or disables a button, supplied by the subclass, according to
 * shouldEnableButton. onCreate links a ButtonEnableWatcher, which asks shouldEnableButton, to a
 * ButtonStateListener, which sets the button's enabled state. bindTextView passes text views to
 * that helper, and refreshButton asks it to decide again.
 */
package com.lanbedor.sdk.common.fragment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

/**
 * 提交按钮Fragment界面。此Fragment可处理背景按钮的状态，如自动禁用或启用按钮的功能
 */
public abstract class SubmitButtonFragment extends KeyHandlingFragment {

    /**
     * 用于管理按钮状态的帮助器
     */
    private com.lanbedor.sdk.common.ui.helper.ButtonStateHelper buttonStateHelper;
    /**
     * 用于处理按钮显示状态
     */
    private com.lanbedor.sdk.common.ui.helper.ButtonStateCallback buttonStateListener = new ButtonStateListener(SubmitButtonFragment.this);

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        //构建状态帮助器类并设置监听器
        this.buttonStateHelper = new ButtonEnableWatcher(this);
        // The helper reports its decisions through this callback, which applies them to
        // getButton's button.
        this.buttonStateHelper.listener = buttonStateListener;
    }

    /**
     * 返回要处理的按钮
     *
     * @return 要处理的按钮
     */
    protected abstract Button getButton();

    /**
     * 子类需要处理此方法判断此按钮是否需要按下
     *
     * @return 按钮是否需要按下
     */
    protected boolean shouldEnableButton() {
        // By default the button stays enabled. Override to add checks such as required input.
        return true;
    }

    /**
     * 绑定一个TextView，当此视图的内容发生改变，则自动处理按钮的显示和禁用
     */
    public final void bindTextView(TextView textView) {
        // Before onCreate the helper is null, so calls made then are ignored, as are null views.
        if(this.buttonStateHelper!=null) {
            if (textView != null) {
                this.buttonStateHelper.bind(textView);
            }
        }
    }

    /**
     * 强制刷新按钮的状态
     */
    public final void refreshButton() {
        // Does nothing if called before onCreate has built the helper.
        if(this.buttonStateHelper!=null) {
            this.buttonStateHelper.refresh();
        }
    }
}
