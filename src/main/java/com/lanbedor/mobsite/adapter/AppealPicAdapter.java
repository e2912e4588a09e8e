/*
 * Adapter over a list of image path strings that inflates one picture row per entry and reuses
 * recycled rows through an AppealPicViewHolder kept in each row's tag.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Shows image paths through the shared ImageLoader instance, passing BaseApplication.imageOptions.
 */
public final class AppealPicAdapter extends BaseAdapter {

	/**
	 * Read directly by getCount and getItem, so a null list makes them throw.
	 */
	private List<String> picPaths;
	private Context context;

	public AppealPicAdapter(List<String> picPaths, Context context) {
		this.picPaths = picPaths;
		this.context = context;
	}

	@Override
	public int getCount() {
		return picPaths.size();
	}

	@Override
	public Object getItem(int position) {
		return picPaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppealPicViewHolder holder = null;
		// Only a fresh row is inflated and has its ImageView looked up; a recycled row brings its
		// holder in the tag.
		if (null == convertView) {
			holder = new AppealPicViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.appeal_drawback_pic_item, null);
			holder.picView = (ImageView) convertView.findViewById(R.id.iv_pic);
			convertView.setTag(holder);
		} else {
			holder = (AppealPicViewHolder) convertView.getTag();
		}

		String path = picPaths.get(position);
		// A null path skips loading, so a recycled row keeps showing the image it last displayed.
		if (null != path) {
			ImageLoader.getInstance().displayImage(
					path,
					holder.picView,
					BaseApplication.imageOptions);
		}
		
		return convertView;
	}

}
