/*
 * Shows upload preview bitmaps, reusing each row through a PictureViewHolder stored as the view's
 * tag. Each bind gives the row's delete icon a PictureDeleteListener for its position. That
 * listener opens a confirm dialog whose ConfirmDeleteListener removes the entry from this
 * adapter's bitmaps list and calls notifyDataSetChanged.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanbedor.mobsite.R;

import java.util.List;

/**
 * 上传图片预览信息
 */
public final class PicturePreviewAdapter extends BaseAdapter {

	/**
	 * This is the caller's list, not a copy, and ConfirmDeleteListener removes entries from it by
	 * index.
	 */
	List<Bitmap> bitmaps;
	Context context;

	public PicturePreviewAdapter(List<Bitmap> bitmaps, Context context) {
		this.bitmaps = bitmaps;
		this.context = context;
	}

	@Override
	public int getCount() {
		return bitmaps.size();
	}

	@Override
	public Object getItem(int position) {
		return bitmaps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PictureViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new PictureViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.supply_msg_pic_item, null);
			viewHolder.picture = (ImageView) convertView.findViewById(R.id.iv_pic);
			viewHolder.deleteButton = (ImageView) convertView.findViewById(R.id.iv_del);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (PictureViewHolder) convertView.getTag();
		}
		// A null entry skips the bitmap and visibility updates, so the row keeps its layout or
		// recycled state.
		if (bitmaps.get(position) != null) {
			viewHolder.picture.setImageBitmap(bitmaps.get(position));
			viewHolder.picture.setVisibility(View.VISIBLE);
			viewHolder.deleteButton.setVisibility(View.VISIBLE);
		}
		// Example: with seven items, index 6 is the last row, so it loses both the delete icon and
		// the picture; with fewer items only the icon is hidden.
		if (position == getCount() - 1) {
			// 最后一项不显示删除按钮
			viewHolder.deleteButton.setVisibility(View.GONE);
			if (position == 6) {
				viewHolder.picture.setVisibility(View.GONE);
			}
		}
		// Replaced on each bind so a recycled row deletes its current position.
		viewHolder.deleteButton.setOnClickListener(new PictureDeleteListener(this, position));
		return convertView;
	}

}
