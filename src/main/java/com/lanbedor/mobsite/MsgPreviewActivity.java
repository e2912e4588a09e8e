/*
 * Full-screen image gallery. It turns the key_url string array extra into one centre-cropped
 * ImageView per URL, loads each through ImageLoader with the app's shared options, and pages them
 * in a ViewPager. A dot indicator is sized to the URL count. The page listener is created with the
 * activity and attached before the adapter.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.lanbedor.mobsite.third.greendroid.widget.PageIndicator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MsgPreviewActivity extends BaseActivity {
	private ViewPager pager;
	PageIndicator pageIndicator;
	private String[] imageUrls;
	private android.support.v4.view.ViewPager.OnPageChangeListener pageChangeListener = new MsgPreviewPageListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_preview_activity);
        pager = (ViewPager) this.findViewById(R.id.view_pic_preview);
        pager.setOnPageChangeListener(pageChangeListener);
        pageIndicator = (PageIndicator) findViewById(R.id.page_indicator);
        pageIndicator.setDotDrawable(getResources().getDrawable(R.drawable.gd_page_indicator_dot));
		pageIndicator.setDotSpacing(7);
		imageUrls = this.getIntent().getStringArrayExtra("key_url");
		// With no URLs or an empty array, no adapter is set, the dot count is not set and no page
		// is selected.
		if(imageUrls != null&& imageUrls.length > 0) {
			List<ImageView> views = new ArrayList<ImageView>();
			for(String url:imageUrls) {
				ImageView view = new ImageView(this);
				ImageLoader.getInstance().displayImage(url, view, BaseApplication.imageOptions);
				view.setScaleType(ImageView.ScaleType.CENTER_CROP);
				views.add(view);
			}
	        pager.setAdapter(new MsgPreviewPagerAdapter(this, views));
	        pageIndicator.setDotCount(imageUrls.length);
	        // key_index defaults to 0, the first image.
	        int index = getIntent().getIntExtra("key_index", 0);
	        pager.setCurrentItem(index);
		}
	}
}
