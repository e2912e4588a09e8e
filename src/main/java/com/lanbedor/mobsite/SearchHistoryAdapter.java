/*
 * Adapter that lists saved search keywords for SearchActivity. Each row shows one keyword, and a
 * click on the row repeats that search through SearchHistoryClickListener. The list stays null
 * until it is assigned, and getCount reports 0 for a null list, so an empty list shows until
 * history is set.
 */
package com.lanbedor.mobsite;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.db.model.SearchHistory;
import com.lanbedor.mobsite.util.ViewHolder;

import java.util.List;

final class SearchHistoryAdapter extends BaseAdapter {
    
    final SearchActivity activity;
    
    /** 显示的搜索记录列表 */
    List<SearchHistory> histories = null;
    
    private Context context;
    
    public SearchHistoryAdapter(SearchActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return histories == null ? 0 : histories.size();
    }

    @Override
    public final Object getItem(int position) {
        // When no list is set, this returns an Integer 0 instead of a SearchHistory.
        return histories == null ? 0 : histories.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent gives the row no layout parameters from the list, and
            // the lint warning about that is suppressed above.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.history_list_item_layout, null);
            holder.textViews = new TextView[1];
            holder.textViews[0] = (TextView) convertView.findViewById(R.id.search_key_word);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        SearchHistory history = histories.get(position);
        holder.textViews[0].setText(history.getKeyword());
        // The listener is replaced on every bind, so a recycled row searches the keyword it now
        // shows.
        convertView.setOnClickListener(new SearchHistoryClickListener(this, history));
        
        return convertView;
    }
}
