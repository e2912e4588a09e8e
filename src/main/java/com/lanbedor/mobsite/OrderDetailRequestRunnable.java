/*
 * Runnable that asks the activity's order controller to fetch the order whose id the activity
 * holds in orderId.
 */
package com.lanbedor.mobsite;

/**
 * 创建“订单详情”请求
 */
final class OrderDetailRequestRunnable implements Runnable {
    
    final OrderDetailActivity activity;
    
    OrderDetailRequestRunnable(final OrderDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        activity.orderController.getOrderById(activity.orderId);
    }
}
