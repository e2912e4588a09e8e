/*
 * A TextView that always reports itself focused, so focus-gated behaviour such as marquee
 * scrolling of single-line text runs without the view ever receiving real focus.
 */
package com.lanbedor.mobsite.componets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlwaysMarqueeTextView extends TextView {

	 public AlwaysMarqueeTextView(Context context) {
		  super(context);
		 }

		 public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
		  super(context, attrs);
		 }

		 public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		  super(context, attrs, defStyle);
		 }

		 //重写该方法，使isFocused()方法永远返回true
		 @Override
		 public boolean isFocused() {
		  return true;
		 }
}
