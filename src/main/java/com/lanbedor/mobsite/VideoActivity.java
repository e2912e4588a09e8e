/*
 * Plays a product video whose source and title arrive as intent extras, drawing into a VideoView
 * through the remoteplayer VideoPlayerController. The activity registers itself as that player's
 * listener, and each callback adjusts the loading animation, the play button, a once-a-second
 * progress loop and an auto-hide of the controls. Button taps go to small listener classes that
 * each get this activity. All scheduled work goes through one Handler, which onDestroy clears
 * before running registry action 6 on the player.
 */
package com.lanbedor.mobsite;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanbedor.mobsite.remoteplayer.command.CommandRegistry;
import com.lanbedor.mobsite.remoteplayer.iqiyi.IQiyiClient;
import com.lanbedor.mobsite.remoteplayer.media.PlayerListener;
import com.lanbedor.mobsite.remoteplayer.media.view.VideoView;
import com.lanbedor.mobsite.remoteplayer.playinfo.PlaybackInfo;
import com.lanbedor.mobsite.util.AppUtils;

/**
 * 商品视频播放
 */
public class VideoActivity extends BaseActivity implements PlayerListener {

	public static final String EXTRA_VIDEO_URL = "extra_video_url";
	public static final String EXTRA_VIDEO_TITLE = "extra_video_title";
	/**
	 * Milliseconds the controls stay visible before hideControls runs.
	 */
	private static final int HIDE_DELAY = 5000;

	View topBar;
	View bottomBar;
	View controlsLayout;
	View playButton;
	View seekBarLayout;
	View timeLayout;
	SeekBar seekBar;
	TextView currentTimeText;
	TextView totalTimeText;
	TextView titleText;
	AnimationDrawable loadingIndicator;
	/**
	 * Holds the value of the EXTRA_VIDEO_URL extra.
	 */
	String videoId;
	String videoTitle;
	IQiyiClient iqiyiClient;
	VideoPlayerController playerController;
	CommandRegistry commandRegistry;
	/**
	 * Fully qualified because this package's own VideoPlayerController, held in playerController,
	 * has the same simple name.
	 */
	com.lanbedor.mobsite.remoteplayer.VideoPlayerController player;
	/**
	 * Created with the activity, so its posted runnables run on the main thread's looper.
	 */
	final Handler handler = new Handler();
	private final Runnable hideControls = new HideControlsRunnable(this);
	/**
	 * Reads offset and length, updates the views at once through VideoProgressRunnable, then
	 * reposts itself every 1000 ms until removed.
	 */
	private final Runnable progressUpdate = new Runnable() {
		@Override
		public void run() {
			PlaybackInfo info = player.getPlaybackInfo();
			new VideoProgressRunnable(VideoActivity.this, info.offset, info.length, videoTitle).run();
			handler.postDelayed(this, 1000);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);
		videoId = getIntent().getStringExtra(EXTRA_VIDEO_URL);
		videoTitle = getIntent().getStringExtra(EXTRA_VIDEO_TITLE);
		topBar = findViewById(R.id.video_top_bar);
		bottomBar = findViewById(R.id.video_bottom_bar);
		controlsLayout = findViewById(R.id.video_controls_layout);
		playButton = findViewById(R.id.video_play_btn);
		seekBarLayout = findViewById(R.id.video_seekbar_layout);
		timeLayout = findViewById(R.id.video_time_layout);
		seekBar = (SeekBar) findViewById(R.id.video_seekbar);
		currentTimeText = (TextView) findViewById(R.id.video_current_time);
		totalTimeText = (TextView) findViewById(R.id.video_total_time);
		titleText = (TextView) findViewById(R.id.video_title);
		titleText.setText(videoTitle);
		ImageView loadingImage = (ImageView) findViewById(R.id.video_loading);
		// The loading image's background must be an AnimationDrawable for this cast to work.
		loadingIndicator = (AnimationDrawable) loadingImage.getBackground();

		VideoView videoView = (VideoView) findViewById(R.id.video_view);
		player = new com.lanbedor.mobsite.remoteplayer.VideoPlayerController(this, videoView);
		// Makes the player call back into the PlayerListener methods below.
		player.listener = this;
		commandRegistry = CommandRegistry.getInstance(player);
		playerController = new VideoPlayerController(this);
		iqiyiClient = new IQiyiClient();

		playButton.setOnClickListener(new VideoPlayClickListener(this));
		findViewById(R.id.video_back_btn).setOnClickListener(new VideoStopClickListener(this));
		findViewById(R.id.video_pause_btn).setOnClickListener(new VideoModeFourClickListener(this));
		findViewById(R.id.video_resume_btn).setOnClickListener(new VideoModeOneClickListener(this));
		findViewById(R.id.video_volume_up_btn).setOnClickListener(new VideoModeTwoOneClickListener(this));
		findViewById(R.id.video_volume_down_btn).setOnClickListener(new VideoModeTwoNegOneClickListener(this));
		findViewById(R.id.video_forward_btn).setOnClickListener(new VideoModeFiveTenClickListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the first touch of a gesture counts; moves and lifts just go to the default
		// handling.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			new ShowControlsRunnable(this).run();
			handler.postDelayed(hideControls, HIDE_DELAY);
		}
		return super.onTouchEvent(event);
	}

	void cancelHideTimer() {
		// Removes a pending hideControls, so the controls stay up until the next post.
		handler.removeCallbacks(hideControls);
	}

	void showPlayError() {
		// Stopping only while running avoids restarting state on an already stopped animation.
		if (loadingIndicator.isRunning()) {
			loadingIndicator.stop();
		}
		playButton.setVisibility(View.VISIBLE);
		AppUtils.showToast("视频播放失败");
	}

	/** 秒数显示为 分:秒，如 75 -> "01:15" */
	static String formatSeconds(int seconds) {
		// Minutes are not folded into hours, e.g. 3725 seconds gives "62:05".
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	@Override
	public void onPreparing() {
		// The player callbacks go through runOnUiThread so view changes happen on the UI thread
		// whichever thread calls them.
		runOnUiThread(new ShowControlsAnimRunnable(this));
	}

	@Override
	public void onPlaying() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadingIndicator.stop();
				playButton.setVisibility(View.GONE);
				// Removing before posting keeps a single progress loop even if onPlaying is called
				// more than once.
				handler.removeCallbacks(progressUpdate);
				handler.post(progressUpdate);
				handler.postDelayed(hideControls, HIDE_DELAY);
			}
		});
	}

	@Override
	public void onPaused() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				playButton.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void onStopped() {
		// Stops the progress loop; removeCallbacks can be called from any thread.
		handler.removeCallbacks(progressUpdate);
	}

	@Override
	public void onCompleted() {
		handler.removeCallbacks(progressUpdate);
		// Controls are shown at the end with no hide scheduled, so they stay visible.
		runOnUiThread(new ShowControlsRunnable(this));
	}

	@Override
	public void onPlaybackError() {
		handler.removeCallbacks(progressUpdate);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showPlayError();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// A null token clears every pending callback and message, including the progress loop and
		// hideControls.
		handler.removeCallbacksAndMessages(null);
		commandRegistry.getAction(6).perform();
		super.onDestroy();
	}
}
