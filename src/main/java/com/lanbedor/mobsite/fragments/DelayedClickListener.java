/*
 * Handles a button click by scheduling a DelayedRefreshTask on the owner fragment's handler, so
 * the goods list is refreshed or reloaded 500 ms later.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

/**
 * <B>说明：</B>闭包内部类<br>
 */
final class DelayedClickListener implements android.view.View.OnClickListener {
    
    /** 外部类对象 */
    final GoodsListFragment owner;
    
    /**
     * 构造闭包内部类实例
     * 
     * @param owner
     *            外部类对象
     */
    DelayedClickListener(GoodsListFragment owner) {
        super();
        this.owner = owner;
    }
    
    /**
     * 重载点击事件
     */
    @Override
    public final void onClick(View buttonView) {
        owner.handler.postDelayed(new DelayedRefreshTask(this), 500);
    }
}
