/*
 * Lets the user take a photo or pick one from the gallery, shows it in a preview, and can write it
 * to a cache PNG whose path goes back to the caller. onCreate starts the camera when the ACTION
 * extra is ACTION_CAMERA and the gallery for any other value. onActivityResult decodes the
 * returned picture into picked and, if isCrop is set, cuts out the centre square. cameraFile and
 * pickedUri survive recreation through onSaveInstanceState, and restorePicked rebuilds the preview
 * from pickedUri without starting the picker again.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.lanbedor.mobsite.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 选择图片：拍照或从相册选取，可裁成正方形，确认后返回保存的图片路径
 */
public class ImageCropActivity extends BaseActivity {

	static final String ACTION_CAMERA = "action-camera";
	static final String ACTION_GALLERY = "action-gallery";
	static final String EXTRA_RESULT_PATH = "cropped-image-path";
	/**
	 * Request codes that onActivityResult uses to tell a camera result from a gallery result.
	 */
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_GALLERY = 2;

	ImageView previewImage;
	/**
	 * Target file the camera app writes into; the path is saved in onSaveInstanceState because
	 * this object may be recreated while the camera is open.
	 */
	File cameraFile;
	/**
	 * URI of the current picture (a file URI for a camera shot), kept so restorePicked can decode
	 * it again after recreation.
	 */
	Uri pickedUri;
	Bitmap picked;
	boolean isCrop;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_crop);
		previewImage = (ImageView) findViewById(R.id.iv_crop_image);
		findViewById(R.id.btn_crop_cancel).setOnClickListener(new ImageCropCancelListener(this));
		findViewById(R.id.btn_crop_confirm).setOnClickListener(new ImageCropConfirmListener(this));
		// Callers send "false" as a string to keep the whole picture.
		isCrop = !"false".equals(getIntent().getStringExtra("isCrop"));
		// A non-null bundle means the picker was already started, so state is restored and nothing
		// is launched a second time.
		if (savedInstanceState != null) {
			String cameraPath = savedInstanceState.getString("cameraFile");
			if (cameraPath != null) {
				cameraFile = new File(cameraPath);
			}
			pickedUri = savedInstanceState.getParcelable("pickedUri");
			if (pickedUri != null) {
				restorePicked(pickedUri);
			}
			return;
		}
		if (ACTION_CAMERA.equals(getIntent().getStringExtra("ACTION"))) {
			// Uses the external cache directory if there is one, else internal cache; the
			// timestamp gives each shot its own file name.
			cameraFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
					"camera_" + System.currentTimeMillis() + ".jpg");
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// With EXTRA_OUTPUT the camera writes the full picture to cameraFile, which
			// onActivityResult then decodes from that path.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
			startActivityForResult(intent, REQUEST_CAMERA);
		} else {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			startActivityForResult(intent, REQUEST_GALLERY);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (cameraFile != null) {
			outState.putString("cameraFile", cameraFile.getAbsolutePath());
		}
		if (pickedUri != null) {
			outState.putParcelable("pickedUri", pickedUri);
		}
	}

	/**
	 * Decodes the picture again from its URI and applies the same centre-square crop as
	 * onActivityResult; if decoding fails the preview gets a null bitmap.
	 */
	private void restorePicked(Uri uri) {
		try {
			InputStream in = getContentResolver().openInputStream(uri);
			picked = BitmapFactory.decodeStream(in);
			in.close();
		} catch (IOException e) {
			picked = null;
		}
		if (picked != null && isCrop) {
			int size = Math.min(picked.getWidth(), picked.getHeight());
			picked = Bitmap.createBitmap(picked, (picked.getWidth() - size) / 2,
					(picked.getHeight() - size) / 2, size, size);
		}
		previewImage.setImageBitmap(picked);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed picker closes this screen with no result set.
		if (resultCode != RESULT_OK) {
			finish();
			return;
		}
		try {
			if (requestCode == REQUEST_CAMERA) {
				picked = BitmapFactory.decodeFile(cameraFile.getAbsolutePath());
				pickedUri = Uri.fromFile(cameraFile);
			} else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
				InputStream in = getContentResolver().openInputStream(data.getData());
				picked = BitmapFactory.decodeStream(in);
				in.close();
				pickedUri = data.getData();
			}
		} catch (IOException e) {
			picked = null;
		}
		// Covers a failed decode, an I/O error and a gallery result with no data URI, since picked
		// then stays null.
		if (picked == null) {
			AppUtils.showToast("读取图片失败");
			finish();
			return;
		}
		if (isCrop) {
			// Centre-square crop, e.g. an 800x600 picture gives size 600, x offset (800-600)/2 =
			// 100 and y offset 0, so a 600x600 square.
			int size = Math.min(picked.getWidth(), picked.getHeight());
			picked = Bitmap.createBitmap(picked, (picked.getWidth() - size) / 2,
					(picked.getHeight() - size) / 2, size, size);
		}
		previewImage.setImageBitmap(picked);
	}

	/**
	 * Saves the picture as PNG and returns its path ("cropped-image-path") and file URI.
	 */
	void handleConfirm() {
		// With nothing picked, the screen closes without a result.
		if (picked == null) {
			finish();
			return;
		}
		// A new timestamped file each time, so an earlier result file is never overwritten.
		File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
		try {
			FileOutputStream fos = new FileOutputStream(out);
			picked.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
		} catch (IOException e) {
			AppUtils.showToast("保存图片失败");
			return;
		}
		Intent result = new Intent();
		result.setData(Uri.fromFile(out));
		result.putExtra(EXTRA_RESULT_PATH, out.getAbsolutePath());
		setResult(RESULT_OK, result);
		finish();
	}
}
