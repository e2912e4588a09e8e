/*
 * Full-screen pager over a list of images passed in the intent, from which the user can delete
 * images one at a time. Entries flagged as the add button are removed first. The header shows
 * position/total, and each delete removes the current entry and records its id. finish is
 * overridden so that every exit returns RESULT_OK with the list of removed ids, which is null if
 * nothing was deleted.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.beans.ImageEntity;

import java.util.ArrayList;
import java.util.Iterator;

public class ShowBigPicActivity extends ThrottledActivity implements ViewPager.OnPageChangeListener{
	private ViewPager viewPager;
		
	/**
	 * The list the pager pages through; it shrinks as images are deleted.
	 */
	ArrayList<ImageEntity> images;
	
	private ImageEntity currentImage;
	
	private ArrayList<Integer> removedIds;
	
    private ShowBigPicPagerAdapter pagerAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_goods_show_big_pic);
		initHeaderBar(R.layout.activity_post_goods_show_big_pic);
		
		
		int imgPosition = getIntent().getIntExtra("imgPosition", 0);
		images = (ArrayList<ImageEntity>) getIntent().getExtras().get("imgList");
		//去掉增加按钮图片,防止误删
		Iterator<ImageEntity> iterator = images.iterator();
		while (iterator.hasNext()) {
			if (iterator.next().isAdd()) {
				iterator.remove();
			}
		}
		// The title is 1-based: a start position of 0 over 5 images shows 1/5.
		headerBar.setTitle((imgPosition + 1) + "/" + images.size());
		headerBar.setRightBtnText("删除");
		
		viewPager = (ViewPager)findViewById(R.id.mViewPager);
        if (pagerAdapter  == null)  {
        	pagerAdapter = new ShowBigPicPagerAdapter(this);
        	viewPager.setAdapter(pagerAdapter);
        } else pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(imgPosition);
        viewPager.setOnPageChangeListener(this);
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {
		headerBar.setTitle((position + 1) + "/" + images.size());
	}

	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onHeaderRightClicked() {
		if(removedIds == null) {
			removedIds = new ArrayList<Integer>();
		}
		int index = viewPager.getCurrentItem();
		// For example, removing index 2 of 5 leaves 4 images, and after notifyDataSetChanged the
		// pager shows the entry now at index 2.
		currentImage = images.remove(index);
		int removedImgId = currentImage.getId();
		removedIds.add(removedImgId);
		// Deleting the last image finishes with the result; the remaining steps still run on the
		// empty list.
		if(images.size() == 0) {
			finish();
		}
		pagerAdapter.notifyDataSetChanged();
		headerBar.setTitle((viewPager.getCurrentItem() + 1) + "/" + images.size());
	}
	
	@Override
	public void finish() {
		Intent data = new Intent();
		// removedIds is created on the first delete, so this extra is null when nothing was
		// removed.
		data.putExtra("removedImgIds", removedIds);
		setResult(RESULT_OK, data);
		super.finish();
	}
}
