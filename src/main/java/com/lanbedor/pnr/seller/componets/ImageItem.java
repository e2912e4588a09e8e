package com.lanbedor.pnr.seller.componets;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * One photo in a RichEditText: its view, the local file and, once uploaded, the remote url. A tap
 * or a long press makes it the editor's current picture and tells the editor's listener.
 */
public final class ImageItem implements View.OnClickListener, View.OnLongClickListener {

	final RichEditText editor;
	public final ImageView imageView;
	public String filePath;
	public String remoteUrl;

	ImageItem(RichEditText editor, byte unused) {
		this.editor = editor;
		imageView = new ImageView(editor.context);
		imageView.setLayoutParams(new LinearLayout.LayoutParams(editor.photoSize, editor.photoSize));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setOnClickListener(this);
		imageView.setOnLongClickListener(this);
	}

	/** Shows the picture at path, scaled down to the photo size. */
	public void setImage(String path) {
		filePath = path;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (editor.photoSize > 0 && Math.max(options.outWidth, options.outHeight) / (sample * 2) >= editor.photoSize) {
			sample *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		imageView.setImageBitmap(bitmap);
	}

	@Override
	public void onClick(View v) {
		editor.picPosition = editor.photos.indexOf(this);
		if (editor.richListener != null) {
			editor.richListener.onItemClick(editor.picPosition);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		editor.picPosition = editor.photos.indexOf(this);
		if (editor.richListener != null) {
			editor.richListener.onItemLongClick(editor.picPosition);
		}
		return true;
	}
}
