/*
 * Shows a full-screen, swipeable guide before shopping. onCreate builds one page from a shared
 * layout for each guide image except the last; each of these pages has a skip link. It then
 * appends a final page from a separate layout, whose button uses the same skip listener. The pages
 * sit in order in pageViews, and the pager's adapter is given this activity.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
	private ViewPager viewPager;
	private int [] guideImages = new int[]{R.drawable.pic_guide_1, R.drawable.pic_guide_2, R.drawable.pic_guide_3};
	List<View> pageViews = new ArrayList<View>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws at runtime.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_guide);
		LayoutInflater inflater=LayoutInflater.from(this);
		// With three images this builds two standard pages; the last page uses its own layout.
		for(int i = 0; i < guideImages.length-1 ; i ++){
			View view = inflater.inflate(R.layout.guide_pager_layout, null);
			view.findViewById(R.id.skip_guide).setOnClickListener(new GuideSkipListener(this));
			ImageView guideImage = (ImageView)(view.findViewById(R.id.guide_pic));
			guideImage.setImageResource(guideImages[i]);
			pageViews.add(view);
		}
		View view = inflater.inflate(R.layout.guide_pager_last_layout, null);
		Button startShoppingButton = (Button)view.findViewById(R.id.btn_buy_goods);
		startShoppingButton.setOnClickListener(new GuideSkipListener(this));
		pageViews.add(view);
		viewPager = (ViewPager)findViewById(R.id.guide_pager);
		viewPager.setAdapter(new GuidePagerAdapter(this));
	}

}
