/*
 * Adapts a VideoView and the music audio stream to the PlayerControl calls that the remote
 * commands make. It keeps one PlaybackInfo holding source, volume percent, position, length and
 * state, updates it in place and hands back that same object from getPlaybackInfo. It registers
 * itself as the view's error and state listener and forwards those events to an optional
 * PlayerListener. Volume is tracked as a percent of the stream maximum, which getVolumePercent
 * computes while also caching that maximum.
 */
package com.lanbedor.mobsite.remoteplayer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.lanbedor.mobsite.remoteplayer.media.PlayerControl;
import com.lanbedor.mobsite.remoteplayer.media.PlayerListener;
import com.lanbedor.mobsite.remoteplayer.media.view.StateChangeListener;
import com.lanbedor.mobsite.remoteplayer.media.view.VideoView;
import com.lanbedor.mobsite.remoteplayer.playinfo.PlaybackInfo;

public final class VideoPlayerController implements MediaPlayer.OnErrorListener,
		PlayerControl, StateChangeListener {

	private PlaybackInfo playbackState = new PlaybackInfo();

	private VideoView videoView = null;
	private Context context = null;
	private int maxVolume = 0;

	/**
	 * Optional; every callback checks it for null before calling it.
	 */
	public PlayerListener listener = null;

	public VideoPlayerController(Context context, VideoView videoView) {
		this.context = context;
		this.videoView = videoView;
		// Seeds the volume percent and fills maxVolume before the first adjustVolume, which needs
		// both.
		playbackState.index = getVolumePercent();
		this.videoView.setOnErrorListener(this);
		this.videoView.setMediaStateChangeListener(this);
	}

	private int getVolumePercent() {
		AudioManager audio = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// With volume 7 of max 15, 7/15*100 truncates to 46. This also
		// caches maxVolume for adjustVolume.
		int percent = (int) (1.0 * audio.getStreamVolume(AudioManager.STREAM_MUSIC) / maxVolume * 100.0);
		return percent;
	}

	// Starts playback.
	@Override
	public final void start() {
		videoView.start();
	}

	// Seeks to the given position in seconds.
	@Override
	public final void seekToSeconds(int i) {
		// Converts seconds to milliseconds, so 30 becomes 30000; the seek happens only if that
		// value lies in [0, duration), and otherwise it is silently ignored.
		i *= 1000;
		if (i >= 0 && i < videoView.getDuration())
			videoView.seekTo(i);
	}

	@Override
	public final void setSource(String url, String title) {
		playbackState.url = url;
		playbackState.title = title;
		videoView.setVideoPath(playbackState.url);
	}

	// Mutes or unmutes the music stream.
	@Override
	public final void setMuted(boolean mute) {
		AudioManager audio = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamMute(AudioManager.STREAM_MUSIC, mute);
	}

	@Override
	public final void pause() {
		videoView.pause();
	}

	// Raises or lowers the music volume by one step, depending on the sign of i.
	@Override
	public final void adjustVolume(int i) {
		if (i > 0) {
			// Turns the stored percent back into a step: 46% of 15 is 6.9, which rounds to 7, so
			// the stream is set to 8 unless it is already at the maximum.
			int currentVolume = Math.round(playbackState.index / 100F * maxVolume);
			AudioManager audio = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);
			if (currentVolume < maxVolume) {
				currentVolume++;
				audio.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume,
						AudioManager.FLAG_SHOW_UI);
			}
		} else if (i < 0) {
			int index = playbackState.index;
			// Rounds the same way as the raise branch: 46% of 15 gives 7.
			int currentVolume = Math.round(index / 100F * maxVolume);
			AudioManager audio = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);
			if (currentVolume > 0) {
				currentVolume--;
				audio.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume,
						AudioManager.FLAG_SHOW_UI);
			}
		}
		// Re-reads the real system volume so the index matches it even when no step was taken, for
		// example when i is 0 or the limit was reached.
		playbackState.index = getVolumePercent();
	}

	// Stops playback and releases the media player.
	@Override
	public final void stop() {
		// Clears the view's path first; the release steps below run only when a media player
		// exists.
		videoView.setVideoPath("");
		if (videoView.mediaPlayer != null) {
			videoView.mediaPlayer.stop();
			videoView.mediaPlayer.release();
			videoView.mediaPlayer = null;
			// Resets both current and target state to 0, the value that onStateChanged reports as
			// stopped.
			videoView.changeState(0);
			videoView.targetState = 0;
		}
	}

	@Override
	public final void onStateChanged(int i) {
		// View states 0, 1, 3, 4 and 5 map to stopped, preparing, playing, paused and completed;
		// state 2 and any other value produce no callback.
		switch (i) {
		case 0:
			if (listener != null) {
				listener.onStopped();
			}
			break;
		case 1:
			if (listener != null) {
				listener.onPreparing();
			}
			break;
		case 3:
			if (listener != null) {
				listener.onPlaying();
			}
			break;
		case 4:
			if (listener != null) {
				listener.onPaused();
			}
			break;
		case 5:
			if (listener != null) {
				listener.onCompleted();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public final PlaybackInfo getPlaybackInfo() {
		// Default for view states not listed below, so a stopped view (0) is reported as 4.
		int state = 4;
		// Milliseconds become whole seconds by truncation, so 90500 becomes 90.
		playbackState.length = videoView.getDuration() / 1000;
		playbackState.offset = videoView.getCurrentPosition() / 1000;
		// Map the view's state to the remote playback state
		switch (videoView.getCurrentState()) {
		case 1:
			state = 1;
			break;
		case 3:
			state = 2;
			break;
		case 4:
			state = 3;
			break;
		default:
			break;
		}
		playbackState.state = state;
		return playbackState;
	}

	@Override
	public final boolean onError(MediaPlayer player, int what, int extra) {
		if (listener != null)
			listener.onPlaybackError();
		// Returns false, reporting the error to the caller as not handled.
		return false;
	}
}
