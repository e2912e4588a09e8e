/*
 * Shows a list of image paths from the launching intent as swipeable pages. The intent's
 * "position" picks the first page, and the title shows that page's number and the total count.
 */
package com.lanbedor.pnr.seller;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.HeaderBar;

import java.util.ArrayList;

/**
 * 退款申述图片浏览页面
 */
public class PhotoWallActivity extends ThrottledActivity{

	/**
	 * 来自外界传过来的图片资源信息
	 */
	ArrayList<String> photos;
	/**
	 * 头部标题栏
	 */
	HeaderBar headerBar;
	
	private ViewPager photoPager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seller_photo_wall);
		initHeaderBar(R.layout.activity_seller_photo_wall);
		int position = getIntent().getIntExtra("position", 0);
		// A missing extra becomes an empty list, so the size() call in the title still works and
		// shows 0 pages.
		photos = (ArrayList<String>) getIntent().getSerializableExtra("photos");
		if(photos == null){
			photos = new ArrayList<String>();
		}
		headerBar = (HeaderBar) findViewById(R.id.headerbar);
	    photoPager = (ViewPager)findViewById(R.id.seller_photo_wall);
	   	photoPager.setOnPageChangeListener(new PhotoPageChangeListener(this));
		photoPager.setAdapter(new PhotoPagerAdapter(this));
		// Passing false jumps straight to the starting page with no scroll animation; later title
		// changes are left to the page change listener.
		photoPager.setCurrentItem(position, false);
		// The index is zero-based, so the number shown is one higher: position 2 with 5 photos
		// gives "(3/5)".
		headerBar.setTitle("退款申述图片("+(position+1)+"/"+photos.size()+")");
	}
}
