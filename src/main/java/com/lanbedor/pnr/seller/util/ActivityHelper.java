/*
 * Shows a full-width popup at the bottom of the screen, inflated from seller_popup_media_picker,
 * with each button wired to the caller's click listener. Mode 1 hides the video button, mode 2
 * hides camera and gallery, and any other value shows all of them. The buttons do not close the
 * popup themselves, so the caller closes it through dismiss(). Every close, whether by dismiss(),
 * an outside touch or back, calls listener.onComplete if a listener is set.
 */
package com.lanbedor.pnr.seller.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanbedor.mobsite.R;

/**
 * Bottom menu for adding media to goods: record a video, take a picture, pick from the gallery,
 * cancel. Mode 0 shows every choice, 1 only the picture ones, 2 only the video one. The listener
 * is told whenever the menu closes.
 */
public class ActivityHelper {

	final Activity activity;
	private PopupWindow popup;
	/**
	 * Read when the popup closes, not when show is called, so it may be set or replaced after
	 * show.
	 */
	public ActionListener listener;

	public ActivityHelper(Activity activity) {
		this.activity = activity;
	}

	public void show(View anchor, int mode, View.OnClickListener videoListener, View.OnClickListener cameraListener,
			View.OnClickListener galleryListener, View.OnClickListener cancelListener) {
		View content = LayoutInflater.from(activity).inflate(R.layout.seller_popup_media_picker, null);
		View video = content.findViewById(R.id.btn_picker_video);
		View camera = content.findViewById(R.id.btn_picker_camera);
		View gallery = content.findViewById(R.id.btn_picker_gallery);
		video.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
		camera.setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
		gallery.setVisibility(mode == 2 ? View.GONE : View.VISIBLE);
		video.setOnClickListener(videoListener);
		camera.setOnClickListener(cameraListener);
		gallery.setOnClickListener(galleryListener);
		content.findViewById(R.id.btn_picker_cancel).setOnClickListener(cancelListener);

		// Each show builds a new popup and overwrites the field, so dismiss() only reaches the
		// most recent one.
		popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background, here transparent, is set so that the outside-touch setting can close the
		// popup.
		popup.setBackgroundDrawable(new ColorDrawable(0));
		popup.setOutsideTouchable(true);
		popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (listener != null) {
					listener.onComplete();
				}
			}
		});
		// The anchor only supplies the window to attach to; the popup sits at the bottom edge with
		// no offset.
		popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Does nothing if show was never called or the popup has already closed.
	 */
	public void dismiss() {
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}
	}
}
