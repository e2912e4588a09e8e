package com.lanbedor.sdk.common.fragment;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.view.inputmethod.InputMethodManager;

import com.lanbedor.sdk.common.volleyext.RequestManager;

/**
 * 带有基本功能的可处理监听器的DialogFragment类
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * 监听器
     */
    protected FragmentNavigator listener;

    /**
     * 设置监听器，能让精化的界面能处理相关的事情
     *
     * @return BaseDialogFragment 当前的DialogFragment
     */
    public final BaseDialogFragment setListener(FragmentNavigator listener) {
        // May be null; every navigation call below is then silently dropped.
        this.listener = listener;
        return this;
    }

    /**
     * 当前Fragment需要加入一个新的Fragment。此操作会发出处理Fragment加入的事件
     *
     * @param f 新的Fragment
     */
    public final void addFragment(BaseDialogFragment f) {
        if (this.listener != null)
            this.listener.onFragmentAdded(f);
    }

    /**
     * 当前Fragment需要加入一个新的Fragment，此操作会发出处理Fragment替换的事件
     *
     * @param cur 当前的Fragment
     * @param to  要移入到的Fragment
     */
    public final void replaceFragment(BaseDialogFragment cur, BaseDialogFragment to) {
        if (this.listener != null)
            this.listener.onFragmentReplaced(cur, to);
    }

    /**
     * 当前Fragment需要显示为另外的BaseDialogFragment
     *
     * @param f 新的BaseDialogFragment
     */
    public final void showFragment(BaseDialogFragment f) {
        if (this.listener != null)
            this.listener.onFragmentShown(f);
    }

    /**
     * 需要将相关的BaseDialogFragment隐藏
     *
     * @param f 新的BaseDialogFragment
     */
    public final void hideFragment(BaseDialogFragment f) {
        if (this.listener != null)
            this.listener.onFragmentHidden(f);
    }

    /**
     * Hides the soft keyboard shown for the dialog's window.
     */
    public final void hideKeyboard() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getDialog().getWindow().getDecorView().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Static, so one flag covers all dialog fragments. Once it is set, DialogKeyListener ignores
     * further back keys.
     */
    static boolean backPressed = false;

    @Override
    public final void onResume() {
        // Installs the back handler on the dialog from getDialog(). This throws if that is null.
        super.onResume();
        Dialog dialog = this.getDialog();
        dialog.setOnKeyListener(new DialogKeyListener(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancels requests tagged with the object getActivity() returns.
        RequestManager.cancel(getActivity());
    }

    /**
     * 如果按下返回按钮，需要相关的DialogFragment能处理返回事件
     */
    protected final void handleBack() {
        // Subclasses override isBackBlocked to keep the dialog open on back.
        if (!this.isBackBlocked()) {
            if (this.listener != null) {
                this.listener.onBackPressed();
            }
        }
    }

    /**
     * 当前的DialogFragment是否需要禁止返回事件，默认为返回事件是可达的
     *
     * @return 是否禁用返回事件
     */
    protected boolean isBackBlocked() {
        // Default allows back.
        return false;
    }
}
