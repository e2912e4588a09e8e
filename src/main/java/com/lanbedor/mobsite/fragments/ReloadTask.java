/*
 * Repeats the top-level category request. CategoryFragment's reload button posts it after making
 * sure apiPresenter exists.
 */
package com.lanbedor.mobsite.fragments;

final class ReloadTask implements Runnable {
	final CategoryFragment owner;
	
	ReloadTask(CategoryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.apiPresenter.getCategories();
	}
}
