/*
 * Deferred request posted by loadOrders; it fetches page pageNo for curStatus and the credit pay
 * types.
 */
package com.lanbedor.mobsite.fragments;

final class OrderLoadTask implements Runnable {
    final OrderListFragment owner;

    OrderLoadTask(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.orderPresenter.getOrders(Integer.valueOf(owner.curStatus), owner.pageNo, owner.payTypes);
    }
}
