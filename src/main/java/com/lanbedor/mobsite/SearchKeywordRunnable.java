/*
 * Passes a search keyword to SearchActivity.saveKeyword after trimming surrounding whitespace; for
 * example, "  shoes " is passed as "shoes".
 */
package com.lanbedor.mobsite;

final class SearchKeywordRunnable implements Runnable {

	final SearchActivity activity;
	final String keyword;
	
	SearchKeywordRunnable(SearchActivity searchActivity, String keyword) {
		this.activity = searchActivity;
		this.keyword = keyword;
	}

	@Override
	public final void run() {
		SearchActivity.saveKeyword(this.activity, keyword.trim());
	}
	
}
