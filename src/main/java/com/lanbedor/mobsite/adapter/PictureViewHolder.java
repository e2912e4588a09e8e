/*
 * Holds a preview row's picture and its delete icon.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;

/**
 * 上传图片视图
 */
final class PictureViewHolder {

	ImageView picture;
	ImageView deleteButton;
}
