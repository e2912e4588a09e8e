package com.lanbedor.sdk.common.fragment;

import android.support.v4.app.Fragment;

/**
 * 用于处理各个窗口之间的切换
 */
public interface FragmentNavigator {
    /**
     * 加入一个新的Fragment到当前界面中
     * @param f 新的Fragment
     */
    void onFragmentAdded(Fragment f);

    /**
     * 替换某个Fragment
     * @param cur 当前的Fragment
     * @param to 要替换为的Fragment
     */
    void onFragmentReplaced(Fragment cur,Fragment to);

    /**
     * 处理Back事件
     */
    void onBackPressed();

    /**
     * 处理某个Fragment的移除
     * @param f 要移除的Fragment
     */
    void onFragmentRemoved(Fragment f);

    /**
     * 处理Fragment的显示工作
     * @param f 想要显示的Fragment
     */
    void onFragmentShown(Fragment f);

    /**
     * 处理Fragment的隐藏工作
     * @param f 想要隐藏的Fragment
     */
    void onFragmentHidden(Fragment f);
}
