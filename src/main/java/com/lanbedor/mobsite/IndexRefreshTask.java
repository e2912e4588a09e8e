/*
 * Delayed task from IndexRefreshListener that calls refreshList(true) on the category activity.
 */
package com.lanbedor.mobsite;

final class IndexRefreshTask implements Runnable {
	final IndexRefreshListener listener;
	
	IndexRefreshTask(IndexRefreshListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		this.listener.activity.refreshList(true);
	}
}
