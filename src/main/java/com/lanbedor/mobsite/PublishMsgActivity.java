/*
 * Builds a supply post from a category, an area, a description, a grid of pictures and an optional
 * voice clip, and uploads the pictures and the clip. The bitmaps list holds the picked pictures
 * followed by an add-picture tile, and the grid, the full-screen pager and the upload loop all
 * skip that last tile. Recording writes to a fresh file on external storage, and one MediaPlayer,
 * reset before each play, plays it back. uploadPictures and uploadVoice each send one request per
 * file, and every result returns through onHttpFinish. That method counts callbacks against the
 * number of expected files and, once all have arrived, offers a retry dialog if any upload failed.
 */
package com.lanbedor.mobsite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.adapter.PicturePreviewAdapter;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.PhotoSelectPopup;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.AudioUploadHandler;
import com.lanbedor.mobsite.net.OrderUserRequester;
import com.lanbedor.mobsite.third.greendroid.widget.PageIndicator;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.ImageUtils;
import com.lanbedor.mobsite.util.StringUtil;
import com.dradelio.mobsite.getway.domain.protocol.common.UploadFileResp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 用户发布供应消息
 * 
 */
public class PublishMsgActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener {

	private HeaderBar headerBar;
	private TextView categoryText;
	private TextView areaText;
	private GridView picGrid;
	private com.lanbedor.mobsite.adapter.PicturePreviewAdapter picAdapter;
	private ViewPager picturePreview;
	private PageIndicator pageIndicator;

	PhotoSelectPopup pickPhotoPopup;

	EditText descEdit;
	/**
	 * The last element is the add-picture tile decoded in onCreate, and picked pictures are
	 * inserted in front of it, so the number of real pictures is size() - 1.
	 */
	ArrayList<Bitmap> bitmaps;

	Long categoryId;
	Long areaId;

	OrderUserRequester uploader;
	Uri cameraImageUri;
	int uploadIndex = 0;
	/**
	 * Counts every onHttpFinish callback, successful or failed, and is compared with the expected
	 * number of files to detect the end of an upload round.
	 */
	int finishedUploadCount = 0;
	/**
	 * Set from requestCodes.size() only when a callback reaches the completion part of
	 * onHttpFinish.
	 */
	int failedUploadCount;

	/**
	 * Holds the rqCode of each failed picture upload; a voice failure is tracked in voiceStatus
	 * instead.
	 */
	List<Integer> requestCodes;
	/**
	 * Full URLs of successful picture uploads, in the order their callbacks arrive, not in grid
	 * order.
	 */
	private List<String> uploadedUrls;

	/**
	 * Created once in onCreate, reused for every playback through reset(), and released in
	 * onDestroy.
	 */
	MediaPlayer mediaPlayer = null;
	MediaRecorder mediaRecorder = null;
	Dialog loadingDialog;
	CountDownTimer countdownTimer;
	/**
	 * Path of the current clip; null means there is no clip, and onHttpFinish then expects one
	 * file fewer.
	 */
	String voicePath;
	long voiceDuration;
	View voiceAnimView;
	ImageView playIcon;
	ImageView deleteVoiceIcon;
	Button voiceButton;
	View dialogView;
	TextView dialogText;
	View pagePreviewLayout;

	Handler handler;

	/**
	 * onHttpFinish sets 1 when the voice upload fails and 2 when it succeeds, and any value other
	 * than 2 at completion triggers the retry dialog.
	 */
	int voiceStatus = 2;// 2表示录音上传状态
	/**
	 * Set from the fullUrl of a successful voice upload.
	 */
	private String voiceUrl = null;
	View.OnClickListener galleryClickListener = new GalleryClickListener(this);
	View.OnClickListener cameraClickListener = new PublishMsgCameraClickListener(this);

	private ViewPager.OnPageChangeListener pageChangeListener = new PublishMsgPageChangeListener(
			this);

	/**
	 * 描述: 结束录音.
	 */
	final void stopRecording() {
		if (mediaRecorder != null) {
			mediaRecorder.setOnErrorListener(null);
			try {
				// MediaRecorder.stop() throws if no audio data has been recorded yet. The recorder
				// is released and nulled whether or not stop succeeds.
				mediaRecorder.stop();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			mediaRecorder.release();
			mediaRecorder = null;
		}
	}

	/**
	 * Releases a recorder that has already been stopped.
	 */
	final void releaseMediaRecorder() {
		// Requires a non-null recorder; startRecording calls it when prepare() or start() throws.
		mediaRecorder.release();
		mediaRecorder = null;
	}

	/**
	 * Deletes the recorded clip, if any, and forgets its path, so it is neither counted nor
	 * uploaded.
	 */
	final void deleteVoiceFile() {
		if (voicePath != null) {
			File file = new File(voicePath);
			if (file.exists()) {
				file.delete();
			}
			// The path is cleared even if delete() fails, so the clip is no longer counted as an
			// upload.
			voicePath = null;
		}
	}

	/**
	 * 描述: 选择预览圆点.
	 * 
	 * @param position
	 */
	final void selectPreviewDot(int position) {
		pageIndicator.setActiveDot(position);
	}

	/**
	 * 描述: 停止语音播放.
	 */
	final void stopVoicePlayback() {
		// Swaps the animation back to the play icon, and the stop() then reset() sequence returns
		// the player to idle so that playVoice can set a new data source.
		playIcon.setVisibility(View.VISIBLE);
		voiceAnimView.setVisibility(View.GONE);
		mediaPlayer.stop();
		mediaPlayer.reset();
	}

	/**
	 * 描述: 上传已选图片（最后一项为添加按钮，不上传）.
	 */
	static void uploadPictures(PublishMsgActivity activity) {
		// A size of at least 2 means at least one real picture; the loop condition i != size - 1
		// skips the tile. For example, 3 pictures plus the tile give size 4, so uploads run with
		// indices 0, 1 and 2, and each index is the request code that identifies the picture in
		// its callback.
		if (activity.bitmaps != null && activity.bitmaps.size() > 1) {
			for (int i = 0; i < activity.bitmaps.size()
					&& i != activity.bitmaps.size() - 1; i++) {
				activity.uploader.uploadImage(
						AppUtils.bitmapToJpegBytes(activity.bitmaps.get(i)), i);
			}
		}
	}

	/**
	 * 描述: 上传录音文件.
	 */
	static void uploadVoice(PublishMsgActivity activity) {
		if (activity.voicePath != null) {
			File file = new File(activity.voicePath);
			if (file.exists()) {
				try {
					FileInputStream stream = new FileInputStream(file);
					// The buffer is sized to the whole file, so the clip is sent as one byte
					// array.
					byte[] data = new byte[(int) file.length()];
					stream.read(data);
					stream.close();
					OrderUserRequester requester = activity.uploader;
					// When offline, no request is sent. The listener is told directly, with the
					// voice code 55 and no bundle.
					if (!OrderUserRequester.isNetworkAvailable()) {
						if (OrderUserRequester.isActivityAlive(requester.activity)) {
							requester.activity.onHttpFinish(55, null);
						}
					} else {
						ApiClient.postBytes(requester.activity,
								"/mobsiteApp/common/uploadAudio.do", data,
								new AudioUploadHandler(requester));
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					// Any exception while reading or sending is reported as a finished voice
					// upload with no bundle, which onHttpFinish counts as a voice failure.
					activity.onHttpFinish(55, null);
				}
			}
		}
	}

	/**
	 * 描述: 开始录音.
	 */
	static void startRecording(PublishMsgActivity activity) {
		// Stops and releases any earlier recorder first, so only one recorder exists at a time.
		if (activity.mediaRecorder != null) {
			activity.stopRecording();
		}
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			ToastUtil.show(BaseApplication.getInstance(), "没有SD卡");
		} else {
			// Each recording gets a new random file name under the Record cache directory, so an
			// earlier clip's file is never reused.
			activity.voicePath = Environment.getExternalStorageDirectory()
					+ "/dili/cache/Record/" + UUID.randomUUID().toString()
					+ ".3gp";
			File parentFile = new File(activity.voicePath).getParentFile();
			// The directory is created only when absent; if creation fails, a toast is shown and
			// no recorder is built.
			if (!parentFile.exists() && !parentFile.mkdirs()) {
				ToastUtil.show(BaseApplication.getInstance(), "创建目录失败");
			} else {
				// The calls follow MediaRecorder's required order: audio source, then output
				// format, then output file and encoder, and only then prepare() and start().
				activity.mediaRecorder = new MediaRecorder();
				activity.mediaRecorder
						.setAudioSource(MediaRecorder.AudioSource.MIC);
				activity.mediaRecorder
						.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
				activity.mediaRecorder.setOutputFile(activity.voicePath);
				activity.mediaRecorder
						.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
				try {
					activity.mediaRecorder.prepare();
					activity.mediaRecorder.start();
				} catch (IOException ex) {
					// When preparation fails, the recorder is released and the partial file is
					// deleted, which also clears voicePath.
					activity.releaseMediaRecorder();
					activity.deleteVoiceFile();
				}
			}
		}
	}

	/**
	 * 描述: 播放录音.
	 */
	static void playVoice(PublishMsgActivity activity) {
		// Shows the animation before playback starts; the completion listener set below handles
		// the end of playback.
		activity.playIcon.setVisibility(View.GONE);
		activity.voiceAnimView.setVisibility(View.VISIBLE);
		((AnimationDrawable) activity.voiceAnimView.getBackground()).start();
		try {
			// reset() returns the player to idle whether it was playing, had finished or was never
			// used, which setDataSource requires.
			activity.mediaPlayer.reset();
			activity.mediaPlayer.setDataSource(activity.voicePath);
			activity.mediaPlayer.prepare();
			activity.mediaPlayer.start();
			activity.mediaPlayer
					.setOnCompletionListener(new PublishMsgCompletionListener(
							activity));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Code 108 carries an image URI in the result intent. Code 109 reads the file path of
		// cameraImageUri from MediaStore. Code 1007 returns from SelectCategoryActivity and code 3
		// from CountrySelectionActivity, both started in onClick.
		switch (requestCode) {
		case 108:
			if (data != null) {
				Bitmap bitmap = ImageUtils.loadCompressedBitmap(this,
						data.getData());
				if (bitmap != null) {
					// Inserting at size() - 1 keeps the tile last; for example, [tile] becomes
					// [pic, tile].
					bitmaps.add(bitmaps.size() - 1, bitmap);
					picAdapter.notifyDataSetChanged();
				}
			}
			break;
		case 109:
			Cursor cursor = managedQuery(cameraImageUri,
					new String[] { MediaStore.Images.Media.DATA }, null, null,
					null);
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();

			String imagePath = cursor.getString(column_index);
			Bitmap bitmap = ImageUtils.loadRotatedBitmap(imagePath);
			if (bitmap != null) {
				bitmaps.add(bitmaps.size() - 1, bitmap);
				picAdapter.notifyDataSetChanged();
			}

			break;
		case 1007:
			if (data != null) {
				String categoryName = data.getStringExtra("key_category_name");
				// Falls back to 0 when the result carries no category id.
				categoryId = data.getLongExtra("key_category_id", 0);
				categoryText.setText(categoryName);
			}
			break;
		case 3:
			if (data != null) {
				String area = data.getStringExtra("chainName");
				areaId = Long.parseLong(data.getStringExtra("chainId"));
				// Commas are stripped for display, so "A,B,C" is shown as "ABC".
				areaText.setText(area.replace(",", ""));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// 当显示图片预览时，用于关闭预览
		if (pagePreviewLayout.getVisibility() == View.VISIBLE) {
			pagePreviewLayout.setVisibility(View.GONE);
		}
		// 默认物理回退
		else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_category:
			Intent categoryIntent = new Intent(this,
					SelectCategoryActivity.class);
			startActivityForResult(categoryIntent, 1007);
			break;
		case R.id.ll_area:
			Intent intent = new Intent(this, CountrySelectionActivity.class);
			intent.putExtra("chooseLastAddress", "CHOOSEALL");
			intent.putExtra("productPlace", "productPlace");
			startActivityForResult(intent, 3);
			break;
		case R.id.iv_del_voice:
			// Confirmation before the clip is removed: the left button goes to
			// PublishMsgDeleteVoiceListener and the right one only dismisses the dialog.
			final CommonDialog voiceDialog = new CommonDialog(this);
			voiceDialog.setTitle("提示");
			voiceDialog.setCenteredMessage("确定删除录音");
			voiceDialog.setLeftButtonText("确定");
			voiceDialog.setRightButtonText("取消");
			voiceDialog.getRightButton().setOnClickListener(
					new PublishMsgDismissListener(this, voiceDialog));
			voiceDialog.getLeftButton().setOnClickListener(
					new PublishMsgDeleteVoiceListener(this, voiceDialog));
			voiceDialog.show();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publish_msg_activity);

		// The tile is added before any picture can be added, which sets up the tile-last layout
		// that the rest of the class relies on.
		bitmaps = new ArrayList<Bitmap>();
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.add_picture3x);
		bitmaps.add(bitmap);
		pickPhotoPopup = new PhotoSelectPopup(this);
		voiceAnimView = findViewById(R.id.view_anim);
		playIcon = (ImageView) findViewById(R.id.iv_play_icon);

		headerBar = (HeaderBar) this.findViewById(R.id.header_bar);
		headerBar.setTitle("发布供应消息");
		headerBar.setRightBtn2Text("发布");
		headerBar.setSetRightTextColor(getResources().getColor(
				R.color.pulish_color));
		headerBar.setBackLeftBtnClickListener(new PublishMsgFinishListener(this));
		headerBar.setRightBtn2ClickListener(new PublishMsgSubmitListener(this));

		findViewById(R.id.ll_category).setOnClickListener(this);
		categoryText = (TextView) findViewById(R.id.tv_category);

		findViewById(R.id.ll_area).setOnClickListener(this);
		areaText = (TextView) findViewById(R.id.tv_area);

		descEdit = (EditText) findViewById(R.id.et_desc);

		picGrid = (GridView) findViewById(R.id.gridview_pic);
		picGrid.setOnItemClickListener(this);
		picAdapter = new PicturePreviewAdapter(bitmaps, this);
		picGrid.setAdapter(picAdapter);

		deleteVoiceIcon = (ImageView) findViewById(R.id.iv_del_voice);
		deleteVoiceIcon.setOnClickListener(this);

		voiceButton = (Button) findViewById(R.id.btn_voice);
		voiceButton
				.setOnTouchListener(new PublishMsgRecordTouchListener(this));

		dialogView = findViewById(R.id.view_dialog);
		dialogText = (TextView) findViewById(R.id.tv_dialog_text);
		// Created here so that stopVoicePlayback and playVoice can use the player without a null
		// check.
		mediaPlayer = new MediaPlayer();
		handler = new Handler();
		countdownTimer = new PublishMsgCountdownTimer(this);

		pagePreviewLayout = findViewById(R.id.view_page_layout);
		pagePreviewLayout
				.setOnTouchListener(new PublishMsgTouchListener(this));
		picturePreview = (ViewPager) findViewById(R.id.view_pic_preview);
		picturePreview.setOnPageChangeListener(pageChangeListener);

		pageIndicator = (PageIndicator) findViewById(R.id.page_indicator);
		pageIndicator.setDotDrawable(getResources().getDrawable(
				R.drawable.gd_page_indicator_dot));
		pageIndicator.setDotSpacing(7);

		/* 获取OrderUserRequester对象，用于上传文件 */
		uploader = new OrderUserRequester(this);
		requestCodes = new ArrayList<Integer>();
		uploadedUrls = new ArrayList<String>();
	}

	@Override
	protected void onDestroy() {
		// Recycles every bitmap, including the tile.
		if (bitmaps != null && bitmaps.size() > 0) {
			for (Bitmap bitmap : bitmaps) {
				bitmap.recycle();
			}
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onHttpFinish(int callbackRequestCode, Bundle bundle) {
		super.onHttpFinish(callbackRequestCode, bundle);
		// Expected callbacks are the real pictures plus one if a clip exists; for example, 2
		// pictures and a clip give (3 - 1) + 1 = 3.
		int totalUploadFiles = (bitmaps.size() - 1)
				+ (voicePath != null ? 1 : 0);
		// Incremented before any check, so every callback counts exactly once toward the total.
		finishedUploadCount++;
		// A missing bundle yields error code 0, and the check below still treats it as a failure.
		int errorCode = bundle != null ? bundle.getInt("errorCode") : 0;
		// Offline picture uploads report at once, in upload order, with no bundle.
		int rqCode = bundle != null ? bundle.getInt("rqCode") : finishedUploadCount - 1;
		String json = bundle != null ? bundle.getString("json") : null;
		// A callback with no bundle, or with no error code but empty json, counts as a failure.
		// Picture failures record their rqCode; code 55 is the voice upload and marks voiceStatus
		// 1. While other callbacks are still expected, this callback returns before the
		// completion check.
		if (bundle == null || (errorCode == 0 && StringUtil.isEmpty(json))) {
			if (callbackRequestCode != 55) {
				requestCodes.add(rqCode);
			} else {
				voiceStatus = 1;
			}
			if (totalUploadFiles > finishedUploadCount) {
				return;
			}
		}
		// 上传出现错误
		if (errorCode > 0) {
			if (callbackRequestCode != 55) {
				requestCodes.add(rqCode);
			} else {
				voiceStatus = 1;
			}
			if (totalUploadFiles > finishedUploadCount) {
				return;
			}
		}
		// Trace for 2 pictures with no clip: picture 0 succeeds (finished = 1, its URL is stored,
		// no completion yet), then picture 1 returns errorCode 3 (finished = 2, rqCode 1 is
		// added), so failedUploadCount becomes 1 and the dialog appears.
		failedUploadCount = requestCodes.size();
		// Non-empty json is parsed as an UploadFileResp, and its fullUrl goes to uploadedUrls, or
		// to voiceUrl for code 55.
		if (json != null && json.length() > 0) {
			UploadFileResp uploadFileResp = JSON.parseObject(json,
					UploadFileResp.class);
			String fullUrl = uploadFileResp.getFullUrl();
			if (callbackRequestCode != 55) {
				System.out.println("上传图片成功url--->" + fullUrl);
				uploadedUrls.add(fullUrl);
			} else {
				System.out.println("上传语音成功url--->" + fullUrl);
				voiceUrl = fullUrl;
				voiceStatus = 2;
			}
		}
		// 所有图片都成功或失败后提示用户
		if (totalUploadFiles == finishedUploadCount) {
			if (failedUploadCount != 0 || voiceStatus != 2) {
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				// Retry prompt: the left button goes to PublishMsgResetListener and the right one
				// to PublishMsgCloseListener.
				CommonDialog confirmDialog = new CommonDialog(this);
				confirmDialog.setTitle("提示");
				confirmDialog.setCenteredMessage("存在文件上传失败，是否重新提交");
				confirmDialog.setLeftButtonText("确定");
				confirmDialog.setRightButtonText("放弃");
				confirmDialog.getRightButton().setOnClickListener(
						new PublishMsgCloseListener(this, confirmDialog));
				confirmDialog.getLeftButton().setOnClickListener(
						new PublishMsgResetListener(this, confirmDialog));
				confirmDialog.show();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long itemId) {
		// 隐藏软键盘
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}

		// Tapping the last cell (the tile) opens the camera/gallery chooser. Any other cell opens
		// the pager over all real pictures, and the pager always starts at dot 0 whichever picture
		// was tapped.
		if (position == bitmaps.size() - 1) {
			pickPhotoPopup.show(findViewById(R.id.content_main),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
					cameraClickListener, galleryClickListener);
		} else {
			pagePreviewLayout.setVisibility(View.VISIBLE);
			List<View> pics = new ArrayList<View>();
			for (int i = 0; i < bitmaps.size() - 1; i++) {
				ImageView imageView = new ImageView(this);
				imageView.setImageBitmap(bitmaps.get(i));
				// CENTER shows each picture at its own size without scaling it.
				imageView.setScaleType(ScaleType.CENTER);
				pics.add(imageView);
			}
			picturePreview.setAdapter(new PublishMsgImagePagerAdapter(this,
					pics));
			pageIndicator.setDotCount(bitmaps.size() - 1);
			selectPreviewDot(0);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the screen stops playback and ends any recording; stopRecording does nothing
		// when no recorder exists.
		if (mediaPlayer != null) {
			stopVoicePlayback();
		}
		stopRecording();
	}

}
