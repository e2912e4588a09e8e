/*
 * Fragment base that catches the back key on its root view and passes navigation requests (add,
 * replace, remove, show, hide, back) to a FragmentNavigator listener. onResume makes the root view
 * focusable, requests focus, clears the static backHandled flag and installs a
 * FragmentKeyListener. onPause hides the keyboard and removes that listener. The key listener sets
 * backHandled on the first back key down and calls handleBack, which reaches the navigator unless
 * isBackBlocked returns true. Each forwarding method does nothing while no listener is set.
 */
package com.lanbedor.sdk.common.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lanbedor.sdk.common.activity.BackPressActivity;

/**
 * 子类提供基本的键盘处理，让它们处理后或者进行更复杂的处理
 */
public abstract class KeyHandlingFragment extends BaseFragment {
    /**
     * 界面的导航者
     */
    protected FragmentNavigator listener;
    /**
     * One listener instance per fragment, reused by onResume and bindKeyListener.
     */
    private View.OnKeyListener keyListener = new FragmentKeyListener(this);

    /**
     * 构建{@link com.lanbedor.sdk.common.fragment.FragmentNavigator}类的相关帮助方法，让此方法能够支持链式调用
     *
     * @param listener 要设置的导航者
     * @return 当前帮助类。
     */
    public final KeyHandlingFragment setListener(FragmentNavigator listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 需要将当前Fragment更新为另外的Fragment
     *
     * @param f 新的Fragment
     */
    public final void addFragment(KeyHandlingFragment f) {
        if (this.listener != null)
            this.listener.onFragmentAdded(f);
    }

    /**
     * 当前的BaseFragment被另一个BaseFragment取代
     *
     * @param cur 当前的BaseFragment
     * @param to  另外的BaseFragment
     */
    public final void replaceFragment(KeyHandlingFragment cur, KeyHandlingFragment to) {
        if (this.listener != null)
            this.listener.onFragmentReplaced(cur, to);
    }

    /**
     * 删除子类对应的Fragment
     *
     * @param f 要删除的Fragment引用
     */
    public final void removeFragment(KeyHandlingFragment f) {
        if (this.listener != null)
            this.listener.onFragmentRemoved(f);
    }

    /**
     * 子类想让自己显示另外一个Fragment
     *
     * @param f 要显示的Fragment
     */
    public final void showFragment(KeyHandlingFragment f) {
        if (this.listener != null)
            this.listener.onFragmentShown(f);
    }

    /**
     * 子类想让自己隐藏
     *
     * @param f 隐藏自己的Fragment
     */
    public final void hideFragment(KeyHandlingFragment f) {
        if (this.listener != null)
            this.listener.onFragmentHidden(f);
    }

    /**
     * 重新设置相关控件的键盘事件处理监听器
     *
     * @param view 要设置的视图
     */
    public final void bindKeyListener(View view) {
        // Use this on focusable child views so that a back key pressed while they hold focus
        // reaches the same handler as the root view.
        view.setOnKeyListener(this.keyListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // getView must not be null here, so subclasses need to return a view from onCreateView.
        View view = this.getView();
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // The flag is static, so clearing it re-arms the back key for every KeyHandlingFragment,
        // not just this one.
        backHandled = false;
        this.getView().setOnKeyListener(this.keyListener);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.hideKeyboard();
        // Like hideKeyboard, this needs a non-null view. Removing the listener keeps a paused
        // fragment from reacting to back keys.
        this.getView().setOnKeyListener(null);
    }

    protected void handleBack() {
        if (!this.isBackBlocked() && this.listener != null) {
            this.listener.onBackPressed();
        }
    }

    protected boolean isBackBlocked() {
        return false;
    }

    /**
     * Returns null when there is no activity or it is not a BackPressActivity.
     */
    public final BackPressActivity getHostActivity() {
        FragmentActivity ctx = this.getActivity();
        BackPressActivity hosting = null;
        if (ctx instanceof BackPressActivity) {
            hosting = (BackPressActivity) ctx;
        }
        return hosting;
    }

    /**
     * 判定是否有Back事件正在执行，处理返回事件时使用
     */
    static boolean backHandled = false;

}
