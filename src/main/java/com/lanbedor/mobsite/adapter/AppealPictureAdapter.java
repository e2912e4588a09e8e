/*
 * Shows appeal evidence bitmaps, reusing each row view through a DualImageViewHolder kept as the
 * view's tag. Each bind attaches a PositionClickListener, holding this adapter and the row
 * position, to the row's second image. showDeleteDialog builds a CommonDialog for one position,
 * giving its left button a RemoveItemClickListener and its right button an
 * AppealPictureDialogDismissListener. The bitmaps list is the caller's own list, not a copy, so
 * its changes show once the adapter is notified.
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
import com.lanbedor.mobsite.componets.CommonDialog;

import java.util.List;

/**
 * 申诉凭证图片
 */
public final class AppealPictureAdapter extends BaseAdapter {

	/**
	 * Read directly by getCount and getView; a null element is allowed and skips that row's bitmap
	 * and visibility updates.
	 */
	List<Bitmap> bitmaps;
	Context context;

	public AppealPictureAdapter(List<Bitmap> bitmaps, Context context) {
		this.bitmaps = bitmaps;
		this.context = context;
	}

	/**
	 * 弹出删除图片确认对话框
	 */
	static void showDeleteDialog(AppealPictureAdapter adapter, int position) {
		// The left button is the confirm action, so the removal listener goes there, with the
		// position fixed at the moment the dialog opens.
		CommonDialog dialog = new CommonDialog(adapter.context);
		dialog.setTitle("提示");
		dialog.setCenteredMessage("确定删除图片");
		dialog.setLeftButtonText("确定");
		dialog.setRightButtonText("取消");
		dialog.getRightButton().setOnClickListener(new AppealPictureDialogDismissListener(adapter, dialog));
		dialog.getLeftButton().setOnClickListener(new RemoveItemClickListener(adapter, dialog, position));
		dialog.show();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		DualImageViewHolder viewHolder = null;
		// A null convertView means a fresh row, so it is inflated and its holder stored; otherwise
		// the holder from the earlier inflate is reused.
		if (convertView == null) {
			viewHolder = new DualImageViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.appeal_drawback_pic_item, null);
			viewHolder.firstImage = (ImageView) convertView.findViewById(R.id.iv_pic);
			viewHolder.secondImage = (ImageView) convertView.findViewById(R.id.iv_del);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (DualImageViewHolder) convertView.getTag();
		}
		if (bitmaps.get(position) != null) {
			viewHolder.firstImage.setImageBitmap(bitmaps.get(position));
			viewHolder.firstImage.setVisibility(View.VISIBLE);
			viewHolder.secondImage.setVisibility(View.VISIBLE);
		}
		// The last row never shows the delete icon; with exactly four items the last row, index 3,
		// also hides its picture.
		if (position == getCount() - 1) {
			// 最后一项不显示删除按钮
			viewHolder.secondImage.setVisibility(View.GONE);
			if (position == 3) {
				viewHolder.firstImage.setVisibility(View.GONE);
			}
		}
		// The listener is replaced on every bind so a recycled row carries its current position,
		// not the one it had before.
		viewHolder.secondImage.setOnClickListener(new PositionClickListener(this, position));
		return convertView;
	}

}
