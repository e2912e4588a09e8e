/*
 * Opens VideoPlayActivity for one page's video, passing the path captured when the page was built
 * as the "video_path" extra and using the adapter's activity to start it.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.view.View;

final class ShowBigPicVideoClickListener implements View.OnClickListener {
	
	final ShowBigPicPagerAdapter adapter;
	final String videoPath;
	
	ShowBigPicVideoClickListener(ShowBigPicPagerAdapter adapter, String videoPath) {
		this.adapter = adapter;
		this.videoPath = videoPath;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.adapterActivity, VideoPlayActivity.class);
		intent.putExtra("video_path", videoPath);
		adapter.adapterActivity.startActivity(intent);
		
	}
}
