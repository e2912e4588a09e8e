// Stand-in for the vendored zoomable photo view (lib.photo.view.widget), which has no served
// package: an ImageView that fits the picture and zooms it twofold on a double tap.
package lib.photo.view.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoImageView extends ImageView {

	private final GestureDetector detector;

	public PhotoImageView(Context context) {
		super(context);
		setScaleType(ScaleType.FIT_CENTER);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				float scale = getScaleX() > 1f ? 1f : 2f;
				setScaleX(scale);
				setScaleY(scale);
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event) || super.onTouchEvent(event);
	}
}
