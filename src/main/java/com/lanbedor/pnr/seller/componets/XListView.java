/*
 * A ListView with a pull-down header for refreshing and a pull-up footer for loading more.
 * onTouchEvent stretches the header or footer at 1/1.8 of the drag distance and, on release,
 * either starts a refresh or load through the ListListener or springs back. The springs share one
 * Scroller, whose scrollMode tells computeScroll to animate the header height (0) or the footer
 * bottom margin (1). The refreshing and loading flags block repeat triggers until stopRefresh or
 * stopLoadMore is called, and the footer is added on the first setAdapter call.
 */
package com.lanbedor.pnr.seller.componets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

public class XListView extends ListView implements AbsListView.OnScrollListener {

    private float lastY = -1;
    private Scroller scroller;
    private OnScrollListener scrollListener;
    private ListListener listener;
    private boolean footerAdded = false;
    private ListHeader headerView;
    private ListFooter footerView;
    private LinearLayout footerContainer;
    RelativeLayout headerContent;
    private TextView headerHintTime;

    /**
     * Not assigned within this class; it is the height a pull must exceed to arm a refresh and the
     * height the header snaps to while refreshing.
     */
    int headerHeight;
    private int scrollMode;

    /**
     * Latest total from onScroll, header and footer rows included, used to tell when the last row
     * is visible.
     */
    private int totalItemCount;
    private boolean pullRefreshEnable = true;
    private boolean refreshing = false;
    private boolean pullLoadEnable = true;
    private boolean autoLoadEnable = false;
    private boolean loading = false;


    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    final void startLoadMore() {
        // The loading flag blocks repeat loads until stopLoadMore; the footer shows state 2 even
        // when pull loading is off or no listener is set, though onLoadMore is then skipped.
        if (!loading) {
            loading = true;
            footerView.setState(2);
            if (pullLoadEnable && listener != null) {
            	listener.onLoadMore();
            }
        }
    }
    
    private void init(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // super is used because this class's setOnScrollListener override only stores a relay
        // target, while the list itself must report to this object.
        super.setOnScrollListener(this);

        headerView = new ListHeader(context);
        headerContent = (RelativeLayout) headerView.findViewById(R.id.header_content);
        headerHintTime = (TextView) headerView.findViewById(R.id.header_hint_time);
        addHeaderView(headerView);

        footerView = new ListFooter(context);
        footerContainer = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                           LinearLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        footerContainer.addView(footerView, lp);

        ViewTreeObserver observer = headerView.getViewTreeObserver();
        if (observer != null) {
            observer.addOnGlobalLayoutListener(new HeaderLayoutListener(this));
        }
    }

    private void resetHeaderHeight() {
        int height = headerView.getVisibleHeight();
        if (height == 0) {

            return;
        }

        // While refreshing, a header at or under its full height is left alone; only an overpull
        // is trimmed back.
        if (refreshing && height <= headerHeight) {
            return;
        }
        int finalHeight = 0;

        if (refreshing && height > headerHeight) {
            finalHeight = headerHeight;
        }

        scrollMode = 0;
        // Animates over 400 ms: refreshing with height 180 and headerHeight 120 scrolls by -60 to
        // 120, otherwise the header collapses to 0.
        scroller.startScroll(0, height, 0, finalHeight - height, 400);
        invalidate();
    }

    private void invokeOnRefresh() {
        if (pullRefreshEnable && listener != null) {
        	listener.onRefresh();
        }
    }

    public final void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            resetHeaderHeight();
        }
    }

    public final void stopLoadMore() {
        if (loading) {
            loading = false;
            footerView.setState(0);
        }
    }

    public final void startRefresh() {
        // Sets refreshing and header state 2 whatever pullRefreshEnable is, but invokeOnRefresh
        // only calls the listener when pull refresh is enabled; calling this while already
        // refreshing calls onRefresh again.
        headerView.setVisibleHeight(headerHeight);

        if (pullRefreshEnable && !refreshing) {

            if (headerView.getVisibleHeight() > headerHeight) {
                headerView.setState(1);
            } else {
                headerView.setState(0);
            }
        }

        refreshing = true;
        headerView.setState(2);
        invokeOnRefresh();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {

            // Each frame applies the scroller's current value to the part chosen by scrollMode and
            // asks for another frame until the animation ends.
            if (scrollMode == 0) {
                headerView.setVisibleHeight(scroller.getCurrY());
            } else {
                footerView.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                                    totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }

        // Auto-load fires when scrolling stops with the last row in view.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && autoLoadEnable
                && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }

        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastY = ev.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            final float deltaY = ev.getRawY() - lastY;
            lastY = ev.getRawY();
            // At the top of the list a drag resizes the header; this branch wins when both ends
            // are visible.
            if (getFirstVisiblePosition() == 0
                    && (headerView.getVisibleHeight() > 0 || deltaY > 0)) {

                // Damping: a 90-pixel finger move changes the header height by 50.
                float newHeight = deltaY / 1.8F;
                headerView.setVisibleHeight((int) newHeight
                                               + headerView.getVisibleHeight());
                if (pullRefreshEnable && !refreshing) {
                    if (headerView.getVisibleHeight() > headerHeight) {
                        headerView.setState(1);
                    } else {
                        headerView.setState(0);
                    }
                }
                setSelection(0);

            } else if (getLastVisiblePosition() == totalItemCount - 1
                       && (footerView.getBottomMargin() > 0 || deltaY < 0)) {

                float offset = -deltaY / 1.8F;
                int newBottomMargin = (int) offset + footerView.getBottomMargin();
                if (pullLoadEnable && !loading) {
                    // A bottom margin over 50 pixels arms loading (state 1); dragging up 108
                    // pixels from 0 gives a margin of 60.
                    if (newBottomMargin > 50) {
                        footerView.setState(1);
                    } else {
                        footerView.setState(0);
                    }
                }
                footerView.setBottomMargin(newBottomMargin);
            }
            break;

        // Any other action, such as up or cancel, ends the gesture and decides whether to trigger
        // and how to spring back.
        default:
            lastY = -1;

            if (getFirstVisiblePosition() == 0) {

                if (pullRefreshEnable && !refreshing) {

                    // Releasing past the full header height starts a refresh; resetHeaderHeight
                    // then snaps to headerHeight or collapses to 0.
                    if (headerView.getVisibleHeight() > headerHeight) {
                        refreshing = true;
                        headerView.setState(2);
                        invokeOnRefresh();
                    }
                }
                resetHeaderHeight();
            } else if (getLastVisiblePosition() == totalItemCount - 1) {

                // Loading starts only when the margin passed 50; a positive margin then animates
                // back to 0 over 400 ms.
                if (pullLoadEnable && footerView.getBottomMargin() > 50) {
                    startLoadMore();
                }
                int bottomMargin = footerView.getBottomMargin();
                if (bottomMargin > 0) {
                    scrollMode = 1;
                    scroller.startScroll(0, bottomMargin, 0,
                                         -bottomMargin, 400);
                    invalidate();
                }
            }
            break;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added only once, on the first setAdapter, before the adapter is attached.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerContainer);
        }
        super.setAdapter(adapter);
    }

    public void setAutoLoadEnable(boolean enable) {
        this.autoLoadEnable = enable;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stored and relayed from onScroll and onScrollStateChanged instead of passed to super, so
        // this view stays the list's real scroll listener.
        scrollListener = l;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (!pullLoadEnable) {
            footerView.setBottomMargin(0);
            footerView.setVisibility(View.GONE);
            footerView.setPadding(0, 0, 0, footerView.getHeight()*-1);

            footerView.setOnClickListener(null);
        } else {
            // Re-enabling clears loading so a new load can start, resets the footer to state 0 and
            // attaches a FooterClickListener.
            loading = false;

            footerView.setPadding(0, 0, 0, 0);
            footerView.setVisibility(View.VISIBLE);
            footerView.setState(0);

            footerView.setOnClickListener(new FooterClickListener(this));
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!pullRefreshEnable) {
            // INVISIBLE rather than GONE hides the header content while the header keeps its
            // layout space.
            headerContent.setVisibility(View.INVISIBLE);
        } else {
            headerContent.setVisibility(View.VISIBLE);
        }
    }

    public void setRefreshTime(String time) {
        headerHintTime.setText(time);
    }

    public void setXListViewListener(ListListener l) {
        listener = l;
    }
}
