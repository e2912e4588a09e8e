/*
 * Carries a query result from SearchHistoryLoader to the handler's thread, where it calls
 * SearchActivity.showHistory with the loader's activity and those results.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.db.model.SearchHistory;

import java.util.List;

final class SearchHistoryPostTask implements Runnable {

	final SearchHistoryLoader task;
	final List<SearchHistory> results;
	
	SearchHistoryPostTask(SearchHistoryLoader loader, List<SearchHistory> results) {
		this.task = loader;
		this.results = results;
	}

	@Override
	public final void run() {
		SearchActivity.showHistory(task.activity, results);
	}

}
