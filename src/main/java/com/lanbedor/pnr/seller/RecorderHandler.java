/*
 * Runs the recorder's steps by message code: 1 shows the preview, 2 configures and starts a
 * MediaRecorder on the MovieRecorderView's camera, and 3 checks the length of a running recording
 * once the button is released. It shares state with RecorderActivity and MovieRecorderView. A
 * start clears flashEnabled, and once flashEnabled is set again, a stop no longer posts a preview.
 * When a start fails, the code goes to the view's infoListener as 100, 102 or 103 and the recorder
 * is released.
 */
package com.lanbedor.pnr.seller;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.componets.MovieRecorderView;
import com.lanbedor.pnr.seller.componets.RecorderInfoListener;
import com.lanbedor.pnr.seller.util.ToastUtil;

import java.io.File;
import java.util.List;

final class RecorderHandler extends Handler {

	final RecorderActivity activity;

	RecorderHandler(RecorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			RecorderActivity.showPreview(activity);
			break;
		case 2: {
			activity.flashEnabled = false;
			MovieRecorderView recorderView = activity.recorderView;
			// A start while already recording does nothing except hide the header-bar view further
			// down.
			if (!recorderView.recording) {
				// An existing recorder is reset for reuse instead of being replaced.
				if (recorderView.recorder == null) {
					recorderView.recorder = new MediaRecorder();
				} else {
					recorderView.recorder.reset();
				}
				if (recorderView.cameraParams != null) {
					List<Camera.Size> supportedVideoSizes = recorderView.cameraParams
							.getSupportedVideoSizes();
					if (supportedVideoSizes != null) {
						boolean sizeSupported = false;
						for (Camera.Size size : supportedVideoSizes) {
							if (size.width == recorderView.previewWidth
									&& size.height == recorderView.previewHeight) {
								sizeSupported = true;
								break;
							}
						}
						// 不支持当前尺寸时取列表中间的尺寸
						if (!sizeSupported) {
							// Example: with five supported sizes, the one at index 2 is used; with
							// four, index 2 as well (4 / 2). A null list keeps the preview size
							// unchanged.
							Camera.Size size = supportedVideoSizes
									.get(supportedVideoSizes.size() / 2);
							recorderView.previewWidth = size.width;
							recorderView.previewHeight = size.height;
						}
					}
				}
				if (recorderView.camera != null) {
					// MediaRecorder can take the camera only after Camera.unlock(). Without a
					// camera, code 100 is reported, and the break also skips hiding the header-bar
					// view.
					recorderView.camera.unlock();
					recorderView.recorder.setCamera(recorderView.camera);
				} else {
					recorderView.infoListener.onRecordProgress(100);
					recorderView.releaseRecorder();
					break;
				}
				recorderView.recorder.setOnErrorListener(recorderView);
				recorderView.recorder.setPreviewDisplay(recorderView.surfaceHolder.getSurface());
				// MediaRecorder needs its sources set before setOutputFormat, and the size, bit
				// rate and encoders after it; out of order, these calls throw
				// IllegalStateException.
				recorderView.recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
				recorderView.recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
				recorderView.recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
				recorderView.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
				recorderView.recorder.setVideoSize(recorderView.previewWidth, recorderView.previewHeight);
				// 5000000 bits per second, i.e. 5 Mbit/s.
				recorderView.recorder.setVideoEncodingBitRate(5000000);
				// setOrientationHint is only available on API levels above FROYO.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
					recorderView.recorder.setOrientationHint(recorderView.rotation);
				}
				recorderView.recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
				recorderView.recorder.setMaxDuration(recorderView.maxDuration);
				// Every recording goes to the same file, video.mp4 under the app's folder in
				// external storage, and any earlier file is deleted first.
				String videoDirPath = Environment.getExternalStorageDirectory() + "/Android/data/"
						+ recorderView.context.getPackageName() + "/video";
				File videoDir = new File(videoDirPath);
				// Evaluates as (exists && isDirectory) || mkdirs(), so the directory is created
				// only when it is not already present as a directory; if creation fails, code 103
				// is reported.
				if (videoDir.exists() && videoDir.isDirectory() || videoDir.mkdirs()) {
					recorderView.videoFile = new File(videoDir, "video.mp4");
					if (recorderView.videoFile.exists()) {
						recorderView.videoFile.delete();
					}
					recorderView.recorder.setOutputFile(recorderView.videoFile.getAbsolutePath());
					recorderView.recorder.setOnInfoListener(new RecorderInfoListener(recorderView));
					try {
						// recording and startTime are set only after start() returns; a throw from
						// prepare or start reports code 102 and releases the recorder.
						recorderView.recorder.prepare();
						recorderView.recorder.start();
						recorderView.startTime = System.currentTimeMillis();
						recorderView.recording = true;
					} catch (Exception e) {
						recorderView.infoListener.onRecordProgress(102);
						e.printStackTrace();
						recorderView.releaseRecorder();
					}
				} else {
					recorderView.infoListener.onRecordProgress(103);
					recorderView.releaseRecorder();
				}
				recorderView.progressBar.setCurrentState(1);
			}
			activity.findViewById(R.id.tv_haderbar_right).setVisibility(View.GONE);
			break;
		}
		case 3:
			// Shows the header-bar view again, which was hidden when recording began.
			activity.findViewById(R.id.tv_haderbar_right).setVisibility(View.VISIBLE);
			// A start that failed has reported its error and left no recording to stop or check.
			if (!activity.flashEnabled && activity.recorderView.recording) {
				// A recording whose time count exceeds 4000 is passed to message 1, the same path
				// onRecordComplete takes; a shorter one is reset, and a toast asks for at least
				// four seconds.
				if (activity.recorderView.getTimeCount() > 4000) {
					Message stopMessage = Message.obtain();
					stopMessage.what = 1;
					activity.handler.sendMessage(stopMessage);
				} else {
					activity.recorderView.resetRecorder();
					ToastUtil.show(activity, "拍摄时间太短啦，至少4秒哦", 1000);
				}
			}
			break;
		}

	}
}
