/*
 * Reads the ten newest search records of the activity's current search type, ordered by descending
 * id. It posts them through the activity's handler to SearchHistoryPostTask, which shows them. A
 * SQL error is printed, and nothing is posted.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.db.model.SearchHistory;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

final class SearchHistoryLoader implements Runnable {

	final SearchActivity activity;
	
	SearchHistoryLoader(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public final void run() {
		try {
			QueryBuilder<SearchHistory, ?> history = activity.historyDao.queryBuilder();
			history.where().eq("type", activity.searchType);
			List<SearchHistory> results = history.orderBy("id", false).limit(10).query();
			activity.handler.post(new SearchHistoryPostTask(this, results));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
