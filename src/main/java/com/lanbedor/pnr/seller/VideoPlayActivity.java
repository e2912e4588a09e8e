/*
 * Plays a local video file given by the video_path extra. onCreate checks the path, loads the
 * file, hides the play button and starts playback right away. A background-reset task is posted
 * 300 ms later. onPause pauses playback and shows the play button again, and onDestroy removes the
 * pending task and releases the view and any held bitmap.
 */
package com.lanbedor.pnr.seller;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.util.ToastUtil;

import java.io.File;

/**
 * <pre>
 * 
 * 视频播放
 * </pre>
 *
 */
public class VideoPlayActivity extends ThrottledActivity {

	VideoView videoView;
	ImageView playButton;
	
	/**
	 * Path from the intent. A null value, an empty string or the text "null" closes the screen at
	 * once.
	 */
	private String videoPath="";
	private Bitmap thumbnail=null;
	/**
	 * Kept so onDestroy can remove it if it has not run yet.
	 */
	private Runnable backgroundResetTask=null;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_play);
		
		initHeaderBar(R.layout.activity_video_play);
		
		videoPath = getIntent().getStringExtra("video_path");
        // The literal "null" is checked too, so a path made by joining a null value with a string
        // also counts as missing.
        if(videoPath == null || "".equals(videoPath) || "null".equals(videoPath)){
            finish();
            return;
        }

        videoView = (VideoView) findViewById(R.id.video_play_video);
        playButton = (ImageView) findViewById(R.id.video_play_play);
        File file = new File(videoPath);
        // A missing file only shows a toast; the screen stays open with nothing loaded.
        if (!file.exists()) {
            ToastUtil.show(VideoPlayActivity.this, "视频文件路径错误", 0);
        } else {
            videoView.setVideoPath(file.getAbsolutePath());
            ((RelativeLayout)findViewById(R.id.header)).setBackgroundColor(getResources().getColor(R.color.seller_black));
            playButton.setOnClickListener(new VideoCloseListener(this));
            
            playButton.setVisibility(View.GONE);
            backgroundResetTask = new VideoBackgroundResetTask(this);
            // Posted on the video view so that removeCallbacks on the same view can cancel it in
            // onDestroy.
            videoView.postDelayed(backgroundResetTask,300);
            
            startPlayback();
            
        }

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (videoView != null) {
            if (backgroundResetTask != null) {
                // Removes the delayed task so it does not run after the activity is torn down.
                videoView.removeCallbacks(backgroundResetTask);
            }
            videoView.setBackgroundDrawable(null);
            videoView = null;
        }
		// The bitmap is recycled only if it is held and not already recycled, then cleared so it
		// is not recycled twice.
		if (thumbnail != null && !thumbnail.isRecycled()) {
			thumbnail.recycle();
			thumbnail = null;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		
		if(videoView!=null){
			// Playback is paused so the player stays open for a later start.
			if(videoView.isPlaying()){
				videoView.pause();
			}
		}
		if (playButton != null) {
			// The play button is shown again after a pause, undoing the GONE set in onCreate.
			playButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		
	}
	
/**
 * 开始播放视频
 */
protected final void startPlayback() {
        
		// Playback starts first, then seeks to 0, so it always begins from the start. Any
		// exception from either call is caught and only logged.
		try {   
			videoView.start();  
			videoView.seekTo(0);
         
		} catch (Exception e) {  
			e.printStackTrace();  
		}  

        // The completion and error listeners are attached after start, each with a reference to
        // this activity.
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setOnErrorListener(new VideoErrorListener(this));

    }

}
