/*
 * Wraps one MediaPlayer in a SurfaceView and tracks two states: currentState, what the player is
 * in, and targetState, what the caller asked for. setVideoPath builds a fresh player and prepares
 * it asynchronously; a start call before preparation ends only records the target, and the
 * prepared listener then starts playback. The surface may appear before or after the player
 * exists, so both openVideo and surfaceCreated attach the display, whichever runs second. Queries
 * and seeks do nothing unless the player has finished preparing.
 */
package com.lanbedor.mobsite.remoteplayer.media.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Video surface playing one path through a MediaPlayer. States: -1 error, 0 idle, 1 preparing,
 * 2 prepared, 3 playing, 4 paused, 5 playback completed. Every change is reported to the state
 * change listener.
 */
public class VideoView extends SurfaceView implements SurfaceHolder.Callback {

	public static final int STATE_ERROR = -1;
	public static final int STATE_IDLE = 0;
	public static final int STATE_PREPARING = 1;
	public static final int STATE_PREPARED = 2;
	public static final int STATE_PLAYING = 3;
	public static final int STATE_PAUSED = 4;
	public static final int STATE_PLAYBACK_COMPLETED = 5;

	public MediaPlayer mediaPlayer;

	/** The state asked for; playback starts once prepared if this is STATE_PLAYING. */
	public int targetState = STATE_IDLE;

	/**
	 * Written only through changeState, so the state change listener sees every transition.
	 */
	private int currentState = STATE_IDLE;

	private String path;

	private SurfaceHolder surfaceHolder;

	private MediaPlayer.OnErrorListener onErrorListener;

	private StateChangeListener stateChangeListener;

	public VideoView(Context context) {
		super(context);
		getHolder().addCallback(this);
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
		onErrorListener = listener;
	}

	public void setMediaStateChangeListener(StateChangeListener listener) {
		stateChangeListener = listener;
	}

	public void changeState(int state) {
		currentState = state;
		if (stateChangeListener != null) {
			stateChangeListener.onStateChanged(state);
		}
	}

	public int getCurrentState() {
		return currentState;
	}

	/** An empty path only forgets the current one. */
	public void setVideoPath(String path) {
		this.path = path;
		if (!TextUtils.isEmpty(path)) {
			openVideo();
		}
	}

	/**
	 * True in the prepared, playing, paused and completed states, the ones in which the
	 * MediaPlayer has finished preparing and accepts start, seek and query calls.
	 */
	private boolean isInPlaybackState() {
		return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
				&& currentState != STATE_PREPARING;
	}

	private void openVideo() {
		// The previous player is released before it is replaced, so each path change leaves one
		// MediaPlayer.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				changeState(STATE_PREPARED);
				// A start call made while preparing set targetState to PLAYING, so playback begins
				// here without another call.
				if (targetState == STATE_PLAYING) {
					start();
				}
			}
		});
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Completion also moves targetState off PLAYING.
				targetState = STATE_PLAYBACK_COMPLETED;
				changeState(STATE_PLAYBACK_COMPLETED);
			}
		});
		mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				targetState = STATE_ERROR;
				changeState(STATE_ERROR);
				// The outer listener decides whether the error counts as handled; when it is
				// absent or returns false, MediaPlayer goes on to call the completion listener,
				// which moves the state to PLAYBACK_COMPLETED.
				return onErrorListener != null && onErrorListener.onError(mp, what, extra);
			}
		});
		try {
			mediaPlayer.setDataSource(path);
			// With no surface yet the display is left unset, and surfaceCreated attaches it later.
			if (surfaceHolder != null) {
				mediaPlayer.setDisplay(surfaceHolder);
			}
			mediaPlayer.prepareAsync();
			// The state becomes PREPARING only after prepareAsync returns; an exception from
			// setDataSource or prepareAsync goes to the catch instead.
			changeState(STATE_PREPARING);
		} catch (Exception e) {
			targetState = STATE_ERROR;
			changeState(STATE_ERROR);
			if (onErrorListener != null) {
				// A synchronous failure reaches the outer listener as MEDIA_ERROR_UNKNOWN with
				// extra 0; its return value is ignored.
				onErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
			}
		}
	}

	public void start() {
		// Before preparation this only records the wish, and onPrepared calls start again.
		if (isInPlaybackState()) {
			mediaPlayer.start();
			changeState(STATE_PLAYING);
		}
		targetState = STATE_PLAYING;
	}

	public void pause() {
		// Pausing needs the player to be playing, but targetState is updated anyway, so a pause
		// during preparation stops onPrepared from starting playback.
		if (isInPlaybackState() && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			changeState(STATE_PAUSED);
		}
		targetState = STATE_PAUSED;
	}

	public int getDuration() {
		// -1 for the duration and 0 for the position are returned while no prepared player exists.
		return isInPlaybackState() ? mediaPlayer.getDuration() : -1;
	}

	public int getCurrentPosition() {
		return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
	}

	public void seekTo(int msec) {
		// A seek made before preparation is dropped, not remembered.
		if (isInPlaybackState()) {
			mediaPlayer.seekTo(msec);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceHolder = holder;
		if (mediaPlayer != null) {
			mediaPlayer.setDisplay(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the holder stops openVideo from attaching a destroyed surface to a new player.
		surfaceHolder = null;
	}
}
