/*
 * Runnable that reloads categories through the category select fragment's categoryRequest each
 * time it runs.
 */
package com.lanbedor.pnr.seller.logistics;

final class RefreshCategoryListTask implements Runnable {
	
	final CategorySelectFragment fragment;
	
	RefreshCategoryListTask(CategorySelectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.categoryRequest.loadCategories();
	}

}
