/*
 * Camera preview layout that opens the back camera when its surface is created, sets portrait
 * orientation, a preview size and a focus mode, and releases the camera when the surface is
 * destroyed. Recording state lives in public fields (recorder, videoFile, startTime, recording)
 * that callers set; reset, resetRecorder and releaseRecorder stop and free the MediaRecorder.
 * getVideoThumbnail grabs the video's first frame, scales it against the preview size and writes
 * it to a fixed JPEG. Failures reach the RecorderCallback as numeric onRecordProgress codes, so
 * setInfoListener must run before the surface is created.
 */
package com.lanbedor.pnr.seller.componets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import com.lanbedor.mobsite.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MovieRecorderView extends LinearLayout implements MediaRecorder.OnErrorListener, SurfaceHolder.Callback {

	public ProgressView progressBar;// 进度条指示
	public MediaRecorder recorder;// 录制视频的类
	public SurfaceHolder surfaceHolder;// 预览画面的holder
	public int previewWidth = 640, previewHeight = 480;
	public int maxDuration = 10000;
	public long startTime;// 用来计算录像时间
	public boolean recording = false;// 是否录像标志
	public boolean flashOn = false;// 闪光灯是否打开
	public File videoFile;// 录像文件
	private File thumbnailFile;
	public Camera camera;// 相机
	public Camera.Parameters cameraParams;// 相机参数
	public RecorderCallback infoListener;
	public int rotation;
	private SurfaceView surfaceView;
	public final Context context;

	public MovieRecorderView(Context context) {
		this(context, null);
	}

	public MovieRecorderView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public MovieRecorderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.movie_recorder_view, this);
		surfaceView = (SurfaceView) this.findViewById(R.id.surfaceview);
		progressBar = (ProgressView) this.findViewById(R.id.progressBar);
		// The bar takes maxDuration once here, so changing maxDuration later does not update it.
		progressBar.setTotalTime(maxDuration);
		progressBar.setMinTime(4000);
		surfaceView.setFocusable(true);
		surfaceView.setFocusableInTouchMode(true);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		this.context = context;
	}

	/** 取视频第一帧，按预览尺寸缩放后保存为缩略图文件
	 * @param videoPath 视频的路径
	 * @return 缩放后的缩略图，取帧失败时为null
	 */
	private Bitmap extractThumbnail(String videoPath) {
		Bitmap bitmap = null;
		// 检查文件状态
		try {
			FileInputStream is = new FileInputStream(videoPath);
			// An empty file is reported with code 104, but frame extraction is still attempted.
			int count = is.available();
			if (count == 0) {
				infoListener.onRecordProgress(104);
			}
			is.close();
		} catch (IOException e) {
			infoListener.onRecordProgress(104);
			e.printStackTrace();
		}
		
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(videoPath);
			// Time 0 µs asks for the first frame; any failure leaves bitmap null, and null is
			// returned without writing a file.
			bitmap = retriever.getFrameAtTime(0);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		} finally {
			try {
				retriever.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// 按预览尺寸缩放
		if (bitmap != null) {
			int x = bitmap.getWidth();
			int y = bitmap.getHeight();
			int w = surfaceView.getWidth(); 
			int h = surfaceView.getHeight(); 
			float bFactor;
			// A portrait frame takes the smaller of the width and height ratios and scales the
			// view size by it. For example, a 480x640 frame in a 720x1280 view gives ratios 0.667
			// and 0.5, so the factor is 0.5 and the output is 360x640.
			if(x < y){
				 bFactor = Math.min((float) x / (1.0f * w), (float) y / (1.0f * h));	
			}else{
				bFactor = (float) x / (1.0f * w);	
			}
			int bitmapWidth;
			int bitmapHeight;
			// For a landscape frame the width comes back to about the frame width, and the height
			// is derived from it. A 640x480 frame in a 720-wide view gives 640x480.
			if(x<y){
				bitmapWidth = Math.round((float)w * bFactor); 
				bitmapHeight = Math.round((float)h * bFactor); 
			}else{
				bitmapWidth = Math.round((float)w * bFactor); 
				bitmapHeight = Math.round(bitmapWidth / x * y); 
			}
			
			bitmap = Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, true);
			
			// The thumbnail always goes to <external
			// storage>/Android/data/<package>/image/img.jpg, and any earlier file there is deleted
			// first.
			String dir = "/Android/data/" + context.getPackageName() + "/image";
			dir = Environment.getExternalStorageDirectory() + dir;
			File folder = new File(dir);
			if (!folder.exists() || !folder.isDirectory()) {
				folder.mkdirs();
			}
			thumbnailFile = new File(folder, "img.jpg");
			if (thumbnailFile.exists()) {
				thumbnailFile.delete();
			}
			
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(thumbnailFile.getAbsoluteFile());
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// If the file cannot be opened, the scaled bitmap is still returned, but
				// thumbnailFile names a file that was just deleted.
				return bitmap;
			}
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);  
			try {  
				fos.flush();  
				fos.close();  
			} catch (IOException e) {
				e.printStackTrace();
			}  
		}
		return bitmap;
	}

	/* 释放摄像头 */
	private void releaseCamera() {
		if (camera != null) {
			// The camera is locked back before its preview is stopped and it is released. Nulling
			// the field makes repeat calls do nothing.
			camera.setPreviewCallback(null);
			camera.lock();
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/* 关闭闪光灯 */
	public final void turnOffFlash() {
		if (camera != null && cameraParams != null) {
			if (flashOn) {
				cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				camera.setParameters(cameraParams);
				flashOn = false;
			}
		}
	}

	/* 判断是否有闪光灯 */
	public final boolean hasFlash() {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
	}

	/* 释放资源 */
	public final void reset() {
		// Resetting first puts the recorder back to idle before it is released.
		resetRecorder();
		releaseRecorder();
	}

	/* 重置Recorder */
	public final void resetRecorder() {
		recording = false;
		progressBar.setCurrentState(2);
		if (camera != null) {
			try {
				// Reconnecting takes the camera lock back after a recorder has used the camera.
				camera.reconnect();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (recorder != null) {
			// The listener and preview display are cleared so the idle recorder no longer points
			// at this view.
			recorder.reset();
			recorder.setOnErrorListener(null);
			recorder.setPreviewDisplay(null);
		}
	}

	/* 释放Recorder */
	public final void releaseRecorder() {
		recording = false;
		if (recorder != null) {
			try {
				recorder.release();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The field is cleared even when release throws, so a later call skips the release.
		recorder = null;
	}

	public String getThumbnailPath() {
		// Throws unless getVideoThumbnail has produced a bitmap, because thumbnailFile is set only
		// then.
		return thumbnailFile.getAbsolutePath();
	}

	public long getTimeCount() {
		// startTime is never set in this class; callers must set it when recording begins.
		return System.currentTimeMillis() - startTime;
	}

	public String getVideoPath() {
		return videoFile.getAbsolutePath();
	}

	/**
	 * 构建缩略图
	 */
	public Bitmap getVideoThumbnail() {
		Bitmap bitmap = extractThumbnail(videoFile.getAbsolutePath());
		return bitmap;
	}

	@Override
	public void onError(MediaRecorder mr, int what, int extra) {
		// Resets only the recorder that reported the error; the recording flag and infoListener
		// are left untouched.
		if (mr != null) {
			try {
				mr.reset();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setInfoListener(RecorderCallback infoListener) {
		this.infoListener = infoListener;
	}

	public void setRotation(int rotation) {
		this.rotation = rotation;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (camera != null) {
			// Any camera still held from an earlier surface is freed before opening again.
			releaseCamera();
		}
		try {
			// With no argument, open takes the first back-facing camera and returns null if there
			// is none; the null case is reported with code 100 below.
			camera = Camera.open(); // 打开后置摄像头
		} catch (Exception e) {
			infoListener.onRecordProgress(100);
			releaseCamera();
			e.printStackTrace();
			return;
		}

		if (camera != null) {
			cameraParams = camera.getParameters();
			cameraParams.set("orientation", "portrait");// 竖屏方向
			// Preview display and saved-image rotation are both turned 90 degrees for portrait
			// use.
			camera.setDisplayOrientation(90);
			cameraParams.setRotation(90);

			List<Size> supportedPreviewSizes = cameraParams.getSupportedPreviewSizes();

			Size aSize = null;
			boolean isFound = false;
			// Prefers a 640x480 preview. Otherwise it takes the middle entry, so 7 supported sizes
			// give index 3.
			for (int i = 0; i < supportedPreviewSizes.size(); i++) {
				aSize = supportedPreviewSizes.get(i);
				if (aSize != null && aSize.width == 640 && aSize.height == 480) {
					isFound = true;
					break;
				}
			}
			if (!isFound) {
				aSize = supportedPreviewSizes.get(supportedPreviewSizes.size() / 2);
			}
			if (aSize != null) {
				cameraParams.setPreviewSize(aSize.width, aSize.height);
			}

			List<String> ls = new ArrayList<String>();
			List<String> listString = cameraParams.getSupportedFocusModes();
			boolean found = false;
			for (String focusMode : listString) {
				if (focusMode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
					found = true;
					break;
				}
			}
			if (found) {
				cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
			} else {
				// Without continuous-video focus, the first listed mode is used.
				cameraParams.setFocusMode(listString.get(0));
			}
			cameraParams.set("orientation", "portrait");// 竖屏方向
			try {
				camera.setParameters(cameraParams);
			} catch (Exception e) {
				// A rejected parameter set is reported with code 102, yet the preview is still
				// started with the camera's current parameters.
				infoListener.onRecordProgress(102);
				e.printStackTrace();
			}
			try {
				camera.setPreviewDisplay(surfaceHolder);
				camera.startPreview();
			} catch (IOException e) {
				// Code 101 means the preview could not be attached to the surface.
				infoListener.onRecordProgress(101);
				e.printStackTrace();
			}
		} else {
			infoListener.onRecordProgress(100);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Destroying the surface frees the camera; the recorder is left to reset or
		// releaseRecorder.
		releaseCamera();
	}
}
