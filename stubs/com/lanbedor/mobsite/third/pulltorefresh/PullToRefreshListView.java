// Stand-in for the vendored pull-to-refresh list (com.lanbedor.mobsite.third.pulltorefresh): a
// frame holding the ListView that shows the rows; onRefreshComplete() ends a refresh and hides
// the refreshing header.
package com.lanbedor.mobsite.third.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends FrameLayout {

    private final ListView listView;
    private final TextView header;
    private boolean refreshing;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        header = new TextView(context);
        header.setVisibility(View.GONE);
        listView.addHeaderView(header, null, false);
    }

    public ListView getRefreshableView() {
        return listView;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Marks the refresh as finished. */
    public void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(View.GONE);
    }
}
