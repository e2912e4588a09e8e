/*
 * A banner carousel: a ViewPager of FIT_XY ImageViews, one per URL, with a row of dot views,
 * loaded through the shared Universal Image Loader. The constructor configures the loader if it is
 * not yet initialised. setImageUrlList stores the URLs and calls initViews, which inflates the
 * layout once, rebuilds the images and dots, and installs a pager adapter and page listener. From
 * construction on, a single-thread scheduler runs AutoScrollTask every four seconds. A tap on an
 * image passes its position and URL to the OnBannerClickListener.
 */
package com.lanbedor.mobsite.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanbedor.mobsite.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SlideShowView extends FrameLayout implements View.OnClickListener
{

    private static final String   TAG  = SlideShowView.class.getSimpleName();

    ImageLoader            imageLoader            = ImageLoader.getInstance();

    public List<String>    imageUrls              = new ArrayList<String>();

    public List<ImageView> imageViews;

    List<View>             dotViews;

    ViewPager              viewPager;

    int                    currentPosition        = 0;

    private ScheduledExecutorService scheduler;

    private boolean              isViewsInflated = false;

    public Context         context;

    private OnBannerClickListener         imageClickListener;

    Handler                mHandler               = new SlideShowHandler(this);

    public SlideShowView(Context context)
    {
        this(context, null);

    }

    public SlideShowView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public SlideShowView(Context pcontext, AttributeSet attrs, int defStyle)
    {
        super(pcontext, attrs, defStyle);
        this.context = pcontext;
        // The singleton is configured only once, so later views reuse whatever configuration is
        // already set.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(pcontext)
                    .threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
                    .discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO)
                    .writeDebugLogs()
                    .build();
            // Initialize ImageLoader with configuration.
            ImageLoader.getInstance().init(config);

        }

        imageViews = new ArrayList<ImageView>();
        dotViews = new ArrayList<View>();
        startAutoScroll();
    }

    final synchronized void startAutoScroll()
    {
        // A new executor is made only when none exists or the last one was shut down, so repeated
        // calls do not schedule the task twice.
        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            // The first run comes after 4 seconds and then every 4 seconds, on the executor's
            // thread rather than the UI thread.
            scheduler.scheduleAtFixedRate(new AutoScrollTask(this, (byte) 0), 4, 4, TimeUnit.SECONDS);
        }

    }

    public final synchronized void stopAutoScroll()
    {
        // Stops later periodic runs. startAutoScroll can then create a fresh executor.
        scheduler.shutdown();
    }

    /**
     * 初始化Views等UI
     */
    public final synchronized void initViews(Context context)
    {

        // With no URLs, nothing is inflated and the existing pages stay as they are.
        if (imageUrls == null || imageUrls.size() == 0)
            return;
        // Inflated only on the first call, so repeated lists do not stack copies of the layout.
        if (!isViewsInflated) {
            LayoutInflater.from(context).inflate(R.layout.layout_slideshow, this, true);
            isViewsInflated = true;
        }

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.dotLayout);
        linearLayout.removeAllViews();
        // removeAll on the list itself empties it before the rebuild.
        dotViews.removeAll(dotViews);
        imageViews.removeAll(imageViews);

        for (int i = 0; i < imageUrls.size(); i++)
        {

            ImageView view = new ImageView(context);

            // The tag gives onClick this page's index and URL.
            view.setTag(new SlideBanner(this, i, imageUrls.get(i)));

            if (i == 0) {
                // Only the first page gets the placeholder background.
                view.setBackgroundResource(R.drawable.no_banner);
            }
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(view);

            view.setOnClickListener(this);

            ImageView dotView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Layout margins are raw pixels, so the dots sit 4 px apart on each side.
            params.leftMargin = 4;
            params.rightMargin = 4;
            linearLayout.addView(dotView, params);
            dotViews.add(dotView);
        }

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setFocusable(true);

        // A fresh adapter on each call so the pager picks up the rebuilt imageViews.
        viewPager.setAdapter(new SlideShowPagerAdapter(this, (byte) 0));

        ViewPager.OnPageChangeListener pageListener = new SlideShowPageListener(this, (byte) 0);
        viewPager.setOnPageChangeListener(pageListener);
        // Called by hand so the dots match the current page before any swipe.
        pageListener.onPageSelected(viewPager.getCurrentItem());

    }

    @Override
    public void onClick(View v)
    {
        // 抛出点击事件给外层监听器activity/fragment
        SlideBanner bannerInfo = (SlideBanner) v.getTag();

        // Only image views get this listener, and each carries a SlideBanner tag from initViews.
        if (null != imageClickListener)
        {
            imageClickListener.onBannerClick(bannerInfo.position, bannerInfo.imageUrl);
        }
    }

    public void setImageUrlList(List<String> imageUrlList)
    {
        // The list is kept as given, not copied, and drives the rebuild.
        imageUrls = imageUrlList;
        initViews(this.context);
    }


    /**
     * 暴露给调用者点击事件的接口函数
     * 
     * @param imageClickListener
     */
    public void setOnImageClickedListener(OnBannerClickListener imageClickListener)
    {
        this.imageClickListener = imageClickListener;
    }
}
