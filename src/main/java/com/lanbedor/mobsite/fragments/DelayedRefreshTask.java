/*
 * Runs the refresh that DelayedClickListener schedules, reaching the GoodsListFragment through the
 * listener's owner field.
 */
package com.lanbedor.mobsite.fragments;

/**
 * <B>说明：</B>闭包内部类<br>
 */
final class DelayedRefreshTask implements Runnable {
    
    /** 外部类对象 */
    final DelayedClickListener listener;
    
    /**
     * 构造闭包内部类实例
     * 
     * @param listener
     *            外部类对象
     */
    DelayedRefreshTask(DelayedClickListener listener) {
        super();
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        // Without a current request nothing happens; with no adapter yet it shows loading and
        // searches again, otherwise the list view's own refresh is started.
        if (listener.owner.currentRequest != null) {
            if (listener.owner.goodsAdapter == null) {
                listener.owner.showLoading(listener.owner.contentView);
                listener.owner.search(listener.owner.currentRequest, false);
            } else {
                listener.owner.listView.startRefresh();
            }
        }
    }
}
