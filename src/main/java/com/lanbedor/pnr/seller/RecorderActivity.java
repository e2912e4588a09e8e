/*
 * Records a short video, then turns the same screen into a review view with a thumbnail and redo,
 * done and play controls, and hands the thumbnail and video paths back to the caller. An
 * accelerometer listener is registered in onCreate and unregistered in onDestroy, and it keeps the
 * recorder's rotation in step with how the phone is held. Each onResume checks external storage
 * and blocks the screen with a non-cancelable dialog when storage is missing or nearly full. The
 * active flag is set in onResume and cleared in onSaveInstanceState, and it gates showPreview so
 * that a late preview request changes nothing. The header's right button toggles the flash.
 */
package com.lanbedor.pnr.seller;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.componets.MovieRecorderView;

import java.io.File;
import java.util.List;

public class RecorderActivity extends ThrottledActivity implements SensorEventListener, View.OnClickListener{
   /**
    * Cleared once instance state is saved and set again in onResume; showPreview does nothing
    * while it is false.
    */
   boolean active = true;
   /**
    * Assumed video frame size. Only the ratio of the two values is used, to size the preview
    * container in onCreate.
    */
   private int videoWidth = 640;
   private int videoHeight = 480;
   MovieRecorderView recorderView;
   Button shootButton;
   private FrameLayout container;
   Button playButton;
   TextView redoView, doneView;
   ImageView thumbnailView;
   long startTime;
   ConfirmDialog dialog;
   boolean flashEnabled = false;
   /**
    * Threshold in megabytes, compared in onResume against free space on external storage.
    */
   private final int minFreeMb = 10;


   private SensorManager sensorManager = null;
   private final int stateRecord = 1;
   private final int stateReview = 2;
   private final int stateUpload = 3;

   //录制结束后显示缩略图及重拍、完成、播放按钮
   static void showPreview(RecorderActivity activity) {
      // Skipped while active is false, which is from onSaveInstanceState until the next onResume.
      if (activity.active) {
         activity.recorderView.setVisibility(View.GONE);
         activity.recorderView.reset();
         activity.redoView.setVisibility(View.VISIBLE);
         activity.doneView.setVisibility(View.VISIBLE);
         activity.shootButton.setVisibility(View.GONE);
         activity.thumbnailView.setImageBitmap(activity.recorderView.getVideoThumbnail());
         activity.thumbnailView.setVisibility(View.VISIBLE);
         activity.playButton.setVisibility(View.VISIBLE);
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_seller_recorder);   
      initHeaderBar(R.layout.activity_seller_recorder);
      recorderView = (MovieRecorderView) findViewById(R.id.movieRecorderView);
      shootButton = (Button) findViewById(R.id.shoot_button);
      recorderView.setInfoListener(new RecorderErrorCallback(this));
      // A touch listener rather than a click listener, so the helper receives both the press and
      // the release of the shoot button.
      shootButton.setOnTouchListener(new RecordButtonTouchListener(this));
      playButton = (Button) findViewById(R.id.btn_play);
      playButton.setOnClickListener(this);
      redoView = (TextView) findViewById(R.id.tv_redo);
      redoView.setOnClickListener(this);
      doneView = (TextView) findViewById(R.id.tv_done);
      doneView.setOnClickListener(this);
      RelativeLayout header = (RelativeLayout) findViewById(R.id.header);
      header.setBackgroundColor(getResources().getColor(R.color.seller_black));
      thumbnailView = (ImageView) findViewById(R.id.iv_thumbnail);
      DisplayMetrics metrics = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(metrics);
      int screenWidth = metrics.widthPixels;
      container = (FrameLayout) findViewById(R.id.fl_container);
      container.getLayoutParams().width = metrics.widthPixels;
      // Height = screen width × videoWidth / videoHeight. With the 640 by 480 defaults and a
      // screen 1080 pixels wide this is 1080 × 1.333… = 1440 pixels, a portrait 3:4 box. The 1.0f
      // factor keeps the division in floating point; integer division would give 1.
      container.getLayoutParams().height =(int)(screenWidth*(videoWidth/(1.0f*videoHeight)));
      container.invalidate();
      sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
      Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
      // Readings then arrive in onSensorChanged at the rate the platform uses for UI updates.
      sensorManager.registerListener(this, sensor,SensorManager.SENSOR_DELAY_UI);
   }
   
   @Override
   public void onDestroy(){
	 // Pairs with the registration in onCreate; without it the sensor manager would keep a
	 // reference to this activity.
	 if (sensorManager != null) sensorManager.unregisterListener(this);
	 if (dialog != null) dialog.dismissDialog();
	 super.onDestroy();
   }

   @Override
   public void onHeaderRightClicked() {//闪光灯按钮
	   // On a device without a flash the button does nothing; onResume also removes its icon.
	   if (!recorderView.hasFlash()) return; 
	   HeaderBar headerBar  = (HeaderBar) findViewById(R.id.headerbar);
	   // Flash state lives in the recorder view's flashOn field, which the play button handler
	   // also turns off.
	   if (recorderView.flashOn) {
		 recorderView.turnOffFlash();
		 headerBar.setRightBtnDrawable(getResources().getDrawable(R.drawable.ic_flash_on));
	   } else  {
		 // The flash can only be set while the camera and its parameters exist; otherwise flashOn
		 // stays false, but the icon below still switches.
		 if (recorderView.camera != null && recorderView.cameraParams != null && !recorderView.flashOn) {
			 List<String> supportedFlashModes = recorderView.cameraParams.getSupportedFlashModes();
			 if (supportedFlashModes != null) {
				 // Torch keeps the light on continuously during video, and on is the fallback. If
				 // neither mode is supported, the parameters are still reapplied and flashOn is
				 // set to true.
				 if (supportedFlashModes.contains("torch")) {
					 recorderView.cameraParams.setFlashMode("torch");
				 } else if (supportedFlashModes.contains("on")) {
					 recorderView.cameraParams.setFlashMode("on");
				 }
			 }
			 recorderView.camera.setParameters(recorderView.cameraParams);
			 recorderView.flashOn = true;
		 }
		 // The icon shows the action the next tap will take: the flash-off icon while the light is
		 // on.
		 headerBar.setRightBtnDrawable(getResources().getDrawable(R.drawable.ic_flash_off));
	   }
   }
   
   @Override
   public void onPause() {
	  super.onPause();
	  // Drops pending messages with what 2 from the shared handler so none is handled while the
	  // activity is paused.
	  handler.removeMessages(2);
   }
   
   @Override
   public void onResume() {
	  super.onResume();
	  // Cleared again on resume so that no stale message with what 2 runs when the screen returns.
	  handler.removeMessages(2);
	  if (!recorderView.hasFlash()) {
		HeaderBar headerBar = (HeaderBar) this.findViewById(R.id.headerbar);
		headerBar.setRightBtnDrawable(null);
	  }
	  // Re-enables showPreview after onSaveInstanceState turned it off.
	  active = true;
	  if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){//设备正常插入
		  File path = Environment.getExternalStorageDirectory();
		  StatFs stat = new StatFs(path.getPath());
		  long blockSize = stat.getBlockSize();
		  long availableBlockcices = stat.getAvailableBlocks();
          // Both factors are long, so the product cannot overflow int. For example, 2,000 free
          // blocks of 4,096 bytes give 8,192,000 bytes, which is 7 MB after the two integer
          // divisions and so under the limit.
          long availableSize = availableBlockcices * blockSize/1024/1024;
          if (availableSize < minFreeMb ) {//SD卡剩余空间不足10M
        	// Any earlier dialog is dismissed first, so repeated resumes do not stack dialogs.
        	if (dialog != null) dialog.dismissDialog();
        	dialog = new ConfirmDialog(this);
        	dialog.setMessage("您的SD卡空间不足，请清除后重试！");
        	dialog.setLeftText("好的");
        	// The dialog is not cancelable and hideButtons is called, which leaves the left
        	// button's listener, set below, as the way out.
        	dialog.setCancelable(false);
        	dialog.hideButtons();
        	dialog.displayDialog();
        	dialog.getLeftButton().setOnClickListener(new RecorderCloseClickListener(RecorderActivity.this));
          }
      } else {//SD卡被拔出
    	if (dialog != null) dialog.dismissDialog();
    	dialog = new ConfirmDialog(RecorderActivity.this);
  	    dialog.setMessage("您还没有插入SD卡！");
  	    dialog.setLeftText("好的");
  	    dialog.setCancelable(false);
  	    dialog.hideButtons();
  	    dialog.displayDialog();
  	    // The missing-storage case uses a different left-button listener from the low-space case
  	    // above.
  	    dialog.getLeftButton().setOnClickListener(new RecorderCancelClickListener(RecorderActivity.this));
      }
   }
   @Override
   public void onSaveInstanceState(Bundle savedInstanceState) {
	  super.onSaveInstanceState(savedInstanceState);
	  // A save of instance state resets the recorder and blocks showPreview until onResume.
	  active = false;
	  recorderView.reset();
   }
   @Override
	public void onSensorChanged(SensorEvent event) {
	  if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
		 float x = event.values[0];
		 float y = event.values[1];
		 // Compares the absolute X and Y acceleration. When |x| exceeds |y| by more than 1.2 m/s²,
		 // the phone counts as landscape and the sign of x picks 0 or 180 degrees; any other
		 // reading, including a phone lying near flat, gives 90. Examples: x = 9.0, y = 1.0 gives
		 // 8.0 > 1.2 and rotation 0; x = -9.0, y = 1.0 gives 180; x = 1.0, y = 9.0 gives 90.
		 if(Math.abs(x)-Math.abs(y)>1.2) {
			if(x>0.0f){//横向 横屏状态
			  recorderView.setRotation(0);
			} else {//横屏 横屏状态 倒置
			  recorderView.setRotation(180);
			}
		  }else{
			recorderView.setRotation(90);
		 }
	  }
   }

@Override
public void onAccuracyChanged(Sensor sensor, int accuracy) {}

/**
 * Shared handler that holds this activity; its messages with what 2 are cleared in onPause and
 * onResume.
 */
Handler handler = new RecorderHandler(RecorderActivity.this);

@Override
public void onClick(View v){
	switch(v.getId()){
	case R.id.btn_play:
		// The flash is switched off and its icon reset before playback opens on another screen.
		if (recorderView.flashOn){
			recorderView.turnOffFlash();
			((HeaderBar) findViewById(R.id.headerbar)).setRightBtnDrawable(getResources().getDrawable(R.drawable.ic_flash_on));
		}
		Intent intent = new Intent();
	    intent.putExtra("video_path", recorderView.getVideoPath());
		intent.setClass(this, VideoPlayActivity.class);
	    startActivity(intent);
		break;
	case R.id.tv_redo:
		// Reverses what showPreview did and brings back the recording controls. The recorder was
		// already reset there.
		recorderView.setVisibility(View.VISIBLE);
		redoView.setVisibility(View.GONE);
		doneView.setVisibility(View.GONE);
		shootButton.setVisibility(View.VISIBLE);
		thumbnailView.setVisibility(View.GONE);
		playButton.setVisibility(View.GONE);
		break;
	case R.id.tv_done:
		boolean wifiConnected = false;
		ConnectivityManager connManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo info = connManager.getActiveNetworkInfo();
	    // Only an active Wi-Fi network counts. With no network or with mobile data, the user is
	    // asked before the result is returned.
	    if (info!=null && info.getType() == ConnectivityManager.TYPE_WIFI) wifiConnected = true;
	    if (wifiConnected) {
	    	intent = new Intent();
		    intent.putExtra("imgPath", recorderView.getThumbnailPath());
		    intent.putExtra("videoPath", recorderView.getVideoPath());
		    // The caller receives the paths under imgPath and videoPath with RESULT_OK.
		    this.setResult(RESULT_OK, intent);
		    this.finish();
	     } else {
		   // A cancelable dialog: the right button is labelled to continue uploading and the left
		   // one to cancel, and each gets its own listener below.
		   dialog = new ConfirmDialog(RecorderActivity.this);
		   dialog.setMessage("当前网络无Wi-Fi,继续上传视频可能产生流量资费！");
		   dialog.setLeftText("取消");
		   dialog.setRightText("继续上传");
		   dialog.setCancelable(true);
		   dialog.displayDialog();
		   dialog.getRightButton().setOnClickListener(new RecorderDoneClickListener(RecorderActivity.this));
		   dialog.getLeftButton().setOnClickListener(new RecorderDismissClickListener(RecorderActivity.this));
		 }
		break;
	}
}
}
