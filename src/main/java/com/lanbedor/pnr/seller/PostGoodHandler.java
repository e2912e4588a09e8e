/*
 * Runs two UI actions for the post-good screen from messages. Message 1 opens the add-media
 * chooser. It removes the add placeholder, reserves a new pending ImageEntity id, builds the
 * chooser helper once, and picks a popup mode from the video path and photo count. Message 2 opens
 * the full-size viewer at index arg1 with request code 121.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.beans.ImageEntity;
import com.lanbedor.pnr.seller.util.ActivityHelper;

final class PostGoodHandler extends Handler {
	
	final PostGoodActivity activity;
	
	/**
	 * 处理添加图片与显示大图逻辑
	 */
	PostGoodHandler(PostGoodActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) {
		
			case 1 : {
				
				// 如果包含添加图片按钮，先移除
				if (activity.images.contains(activity.addImageEntity)) {
					activity.images.remove(activity.addImageEntity);
				}
				// The post-increment gives each pending image its own id, even if the chooser is
				// later closed without a pick.
				activity.pendingImage = new ImageEntity(activity.imageIdCounter++);
				// The helper and its listener are created on first use and reused for later
				// messages.
				if (activity.dataLoader == null) {
					activity.dataLoader = new ActivityHelper(activity);
					activity.dataLoader.listener = new PostGoodAddListener(activity);
				}
				final String videoPath = activity.videoPath;
				int mode;
				// A null path, an empty path and the literal text "null" all count as no video.
				if (videoPath == null || "".equals(videoPath) || "null".equals(videoPath)) {
					mode = 2;
				} else {
					mode = 0;
				}
				// 统计已添加的图片数量（不含视频与添加按钮）
				int photoCount = 0;
				for (ImageEntity entity : activity.images) {
					if (!entity.isVideo() && !entity.isAdd()) {
						photoCount++;
					}
				}
				// With fewer than 6 photos this gives 0 when mode is 2, else 1. At 6 or more it
				// gives mode unchanged. For example, with a null videoPath, 3 photos give 0 and 6
				// photos give 2.
				final int popupMode = photoCount < 6 ? (mode == 2 ? 0 : 1) : mode;
				activity.dataLoader.show(activity.findViewById(R.id.main_content), popupMode,
						new RecordVideoClickListener(activity), new CameraClickListener(activity),
						new GalleryClickListener(activity), new AddImageClickListener(activity));
			} break;
			
			case 2 : {
				final Intent intent = new Intent(activity, ShowBigPicActivity.class);
				intent.putExtra("imgList", activity.images);
				intent.putExtra("imgPosition", msg.arg1);
				activity.startActivityForResult(intent, 121);
			} break;
		}
	}
}
