/*
 * A frame holding a ViewFlipper that cycles one text row per ChannelInfo name with slide
 * animations, and reports the shown entry when the flipper is tapped. setNewsList replaces the
 * list and refreshFlipper rebuilds every row from it. An empty list shows one untagged placeholder
 * row, and flipping starts unless that placeholder is the only row.
 */
package com.lanbedor.mobsite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lanbedor.mobsite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新公告消息
 */
public class NewsFlipperView extends FrameLayout implements View.OnClickListener {

    private ViewFlipper flipper;

    public List<ChannelInfo> newsList = new ArrayList<ChannelInfo>();

    private Context context;

    private ItemCallback onNewsClickedListener;

    public NewsFlipperView(Context pContext, AttributeSet attrs) {
        this(pContext, attrs, 0);
    }

    public NewsFlipperView(Context pContext, AttributeSet attrs, int defStyle) {
        super(pContext, attrs, defStyle);
        context = pContext;
        LayoutInflater inflater = LayoutInflater.from(pContext);
        View layout = inflater.inflate(R.layout.view_news_flipper, this, true);
        flipper = (ViewFlipper) layout.findViewById(R.id.flipper);
        flipper.setInAnimation(pContext, R.anim.news_bottom_in);
        flipper.setOutAnimation(pContext, R.anim.news_bottom_out);
        flipper.setOnClickListener(this);

        // Stretches the flipper to fill this frame.
        FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) flipper.getLayoutParams();
        llp.height = LayoutParams.MATCH_PARENT;
        llp.width = LayoutParams.MATCH_PARENT;

        refreshFlipper();
    }

    private synchronized void refreshFlipper() {

        flipper.stopFlipping();

        // All rows are dropped first, so each refresh rebuilds them from newsList.
        flipper.removeAllViews();

        if ((flipper.getChildCount() == 1) && (flipper.getChildAt(0).getTag() == null)) {
            flipper.removeAllViews();
        }

        // The placeholder row carries no tag. The check at the end uses that to keep it from
        // flipping.
        if (newsList == null || newsList.size() == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_news, null, false);
            TextView tvContent = ((TextView) view.findViewById(R.id.tv_content));
            tvContent.setText("暂时没有消息");
            flipper.addView(view);
        }

        for (ChannelInfo news : newsList) {
            // Each row's tag is its ChannelInfo, so an entry equal to one already shown gets no
            // second row.
            if (flipper.findViewWithTag(news) == null) {
                View view = LayoutInflater.from(context).inflate(R.layout.view_news, null, false);
                TextView tvContent = ((TextView) view.findViewById(R.id.tv_content));
                tvContent.setText(news.name);
                view.setTag(news);
                flipper.addView(view);
            }

        }

        if (flipper.getChildCount() != 1 || flipper.getChildAt(0).getTag() != null) {
            flipper.startFlipping();
        }
    }

    @Override
    public void onClick(View v) {
        // Fires only with a non-empty list, so the untagged placeholder is never reported.
        if (v.equals(flipper) && onNewsClickedListener != null && newsList != null && newsList.size() > 0
                && flipper.getCurrentView() != null) {
            // The tag is the ChannelInfo set in refreshFlipper.
            onNewsClickedListener.onSelected((ChannelInfo) flipper.getCurrentView().getTag());
        }
    }

    /**
     * The old list is cleared before being replaced. A null argument becomes an empty list, which
     * shows the placeholder.
     */
    public synchronized void setNewsList(List<ChannelInfo> newsList) {
        this.newsList.clear();
        if (newsList == null) {
            this.newsList = new ArrayList<ChannelInfo>();
        } else {
            this.newsList = newsList;
        }

        refreshFlipper();
    }

    public void setOnNewsClickedListener(ItemCallback onNewsClickedListener) {
        this.onNewsClickedListener = onNewsClickedListener;
    }
    
}
