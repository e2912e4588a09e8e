package com.lanbedor.mobsite.widget.internal.imagecrop.photoview.gestures;

import android.view.MotionEvent;

/** 手势识别器 */
public interface TouchDetector {

	/** true表示当前正缩放中 */
	boolean isScaling();

	/** 设置监听器 */
	void setListener(MatrixListener listener);
	
	/** 返回true表示已处理 */
	boolean onTouchEvent(MotionEvent event);

}
