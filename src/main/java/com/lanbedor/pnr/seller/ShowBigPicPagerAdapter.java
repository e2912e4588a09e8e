/*
 * Pages through the activity's images list for ShowBigPicActivity, inflating one view per page
 * that shows the picture and, for a video, a play button that opens it. Each page view is its own
 * key, so paging adds views to the container and removes them directly. notifyDataSetChanged arms
 * skipCount so that the next getItemPosition calls report POSITION_NONE, making the pager rebuild
 * its pages instead of keeping the old ones.
 */
package com.lanbedor.pnr.seller;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.beans.ImageEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

final class ShowBigPicPagerAdapter extends PagerAdapter {

	/**
	 * Number of upcoming getItemPosition calls that still answer POSITION_NONE.
	 */
	private int skipCount = 0;
	final ShowBigPicActivity adapterActivity;
	
	ShowBigPicPagerAdapter(ShowBigPicActivity activity) {
		this.adapterActivity = activity;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = View.inflate(adapterActivity, R.layout.view_show_big_pic,
				null);
		ImageView iv_BigPic = (ImageView) view.findViewById(R.id.ivBigPic);
		ImageView iv_BigPlay = (ImageView) view.findViewById(R.id.ivBigPlay);
		ImageEntity image = adapterActivity.images.get(position);
		if (image.isVideo()) {
			String videoUrl = image.getVideoPath();
			iv_BigPlay.setVisibility(View.VISIBLE);
			iv_BigPlay.setOnClickListener(new ShowBigPicVideoClickListener(this, videoUrl));
		} else {
			iv_BigPlay.setVisibility(View.GONE);
		}
		if (image.getLocalUrl() != null) {
			ImageLoader.getInstance().displayImage(
					"file://" + image.getLocalUrl(), iv_BigPic);
		} else if (image.getUrl() != null) {
			ImageLoader.getInstance().displayImage(image.getUrl(), iv_BigPic,
					BaseApplication.imageOptions);
		}

		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return adapterActivity.images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		if (skipCount > 0) {
			skipCount--;
			// Example: after a refresh with 3 images, the next 3 calls return POSITION_NONE, and
			// after that the default answer from super applies again.
			return POSITION_NONE;
		}

		return super.getItemPosition(object);
	}

	@Override
	public void notifyDataSetChanged() {
		// 刷新时让所有页面重新创建
		skipCount = getCount();
		super.notifyDataSetChanged();
	}
	
}
