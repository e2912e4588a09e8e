/*
 * Opens VideoActivity with a video URL and title that are fixed when the listener is built.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

final class VideoClickListener implements View.OnClickListener {

	final GoodsDetailActivity activity;

	final String videoUrl;

	final String videoTitle;

	/**
	 * URL and title are captured once, so a listener made for one video always opens that video.
	 */
	VideoClickListener(GoodsDetailActivity goodsDetailActivity, String url, String title) {
		activity = goodsDetailActivity;
		videoUrl = url;
		videoTitle = title;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(
				activity,
				com.lanbedor.mobsite.VideoActivity.class);
		intent.putExtra(VideoActivity.EXTRA_VIDEO_URL, videoUrl);
		intent.putExtra(VideoActivity.EXTRA_VIDEO_TITLE, videoTitle);
		activity.startActivity(intent);
	}
}
