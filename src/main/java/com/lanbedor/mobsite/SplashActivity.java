/*
 * Shows a full-screen splash that uses either the bundled image or a downloaded home image and
 * logo. It also starts a cache-directory task when external storage is mounted, schedules a
 * repeating ADReceriver broadcast, and starts a wait thread with this activity and a main-thread
 * handler.
 */
package com.lanbedor.mobsite;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanbedor.mobsite.castreciver.ADReceriver;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;

/**
 * Splash介面
 */
public class SplashActivity extends BaseActivity {

	int splashDelay = 0;

	Handler handler;

	/**
	 * Window features must be requested before setContentView, so the title and fullscreen flags
	 * come first.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_splash);

		// 控件
		RelativeLayout home_bg = (RelativeLayout) findViewById(R.id.home_bg);
		ImageView iv_bg = (ImageView) findViewById(R.id.iv_bg);

		// The delay is 3000 ms on both branches.
		splashDelay = 3000;
		//清除数据后第一次启动，显示定义好的启动图
		if (PrefsUtil.getBooleanOrDefault("logo_IsDelete", true)
				|| PrefsUtil.getBooleanOrDefault("home_IsDelete", true)) {
			splashDelay = 3000;
			home_bg.setVisibility(View.VISIBLE);
			home_bg.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.splash));
			iv_bg.setVisibility(View.INVISIBLE);
		} else {
			// Downloaded images are read from "download" under the app files directory; each file
			// is used only if it exists.
			String share = getFilesDir().getAbsolutePath();
			File file_splash = new File(share + "/download/home.png");
			if (file_splash.exists()) {
				// 取得图片
				Drawable d = Drawable.createFromPath(file_splash
						.getAbsolutePath());
				// 设置背景图
				home_bg.setBackgroundDrawable(d);
			}
			File file_logo = new File(share + "/download/logo.png");
			if (file_logo.exists()) {
				home_bg.setVisibility(View.VISIBLE);
				iv_bg.setVisibility(View.VISIBLE);
				
				// Wraps the path as a file URI so that ImageLoader can load a local file.
				String uri_logo = ImageDownloader.Scheme.FILE
						.wrap(file_logo.getAbsolutePath());
				ImageLoader.getInstance().displayImage(uri_logo, iv_bg);
			}
		}
		// 如果SDCard存在


		String sdcardState = Environment.getExternalStorageState();
		// The cache-directory runnable only starts when external storage is mounted.
		if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
			new Thread(new SplashCacheDirRunnable(this)).start();
		}

		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		Intent intent = new Intent(this, ADReceriver.class);
		// Request code 0 and flags 0 make this PendingIntent match any earlier one for the same
		// receiver.
		PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, 0);

		// Uses elapsed time and wakes the device: first firing 5 ms from now, then every
		// 4*60*60*1000 = 14,400,000 ms (four hours).
		am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				SystemClock.elapsedRealtime() + 5, 4 * 60 * 60 * 1000, pi);

		// Created in onCreate, so it is bound to the main thread's looper and is set before the
		// wait thread starts.
		handler = new Handler();
		new Thread(new SplashWaitRunnable(this)).start();
	}
}
