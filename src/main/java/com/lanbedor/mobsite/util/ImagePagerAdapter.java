/*
 * Pager adapter that builds one image page per URL up front in the constructor and starts loading
 * each image through the shared ImageLoader. It then hands the prebuilt views to the pager on
 * request. Each page opens the preview screen with the whole URL array, so every listener shares
 * one array.
 */
package com.lanbedor.mobsite.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * <p><b>功能描述：</b>
 * <pre> 分页展示图片的Adapter
 * </pre>
 * </p>
 */
public final class ImagePagerAdapter
        extends android.support.v4.view.PagerAdapter {

    final PagerHolder holder;

    private List<String> imageUrls;

    private List<View> pageViews = new ArrayList<View>();

    /**
     * holder.context must be an Activity, because its layout inflater is used. The root of
     * paged_view_item must be an ImageView, or the cast below throws. imageUrls must hold Strings.
     */
    public ImagePagerAdapter(final PagerHolder holder, final List imageUrls) {
        super();
        this.holder = holder;
        this.imageUrls = imageUrls;

        final String[] urls = new String[imageUrls.size()];
        imageUrls.toArray(urls);

        for (int i = 0; i < imageUrls.size(); i++) {
            final View view = ((Activity) holder.context).getLayoutInflater()
                    .inflate(R.layout.paged_view_item, null, false);
            final ImageView imageView = (ImageView) view;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage((String) imageUrls.get(i),
                    imageView, BaseApplication.imageOptions);

            imageView.setOnClickListener(new ImageClickListener(this, holder, i, urls));

            pageViews.add(view);
        }
    }

    @Override
    public Object instantiateItem(final ViewGroup view, final int position) {
        // Views are built once and reused. Index 0 places the view first among the container's
        // children.
        view.addView(pageViews.get(position), 0);
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(final ViewGroup view,
            final int position,
            final Object object) {
        // The view is removed from the container but kept in pageViews, so instantiateItem can add
        // it back later.
        view.removeView(pageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(final View view,
            final Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // Count comes from imageUrls. It matches pageViews only while the list passed in stays
        // unchanged after construction.
        return imageUrls.size();
    }
}
