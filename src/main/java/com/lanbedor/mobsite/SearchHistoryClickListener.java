/*
 * Click handler for one search-history row. It puts the stored keyword into SearchActivity's input
 * and then calls submitSearch, in that order, so the input shows the keyword being searched.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.db.model.SearchHistory;

final class SearchHistoryClickListener implements View.OnClickListener {

    final SearchHistoryAdapter adapter;
    final SearchHistory history;
    
    SearchHistoryClickListener(SearchHistoryAdapter adapter, SearchHistory history) {
        this.adapter = adapter;
        this.history = history;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.activity.searchInput.setText(history.getKeyword());
        this.adapter.activity.submitSearch();
    }

}
