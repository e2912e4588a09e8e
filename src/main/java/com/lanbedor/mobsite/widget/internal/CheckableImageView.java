/*
 * ImageView that keeps a checked flag and exposes it to its drawables as state_checked. setChecked
 * and toggle change the flag and refresh the drawable state. onCreateDrawableState then adds the
 * checked state, so selectors switch images.
 */
package com.lanbedor.mobsite.widget.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

/**
 * ImageView with a checked state, drawn through the state_checked state of its drawables.
 */
public class CheckableImageView extends ImageView implements Checkable {

	/**
	 * One-element state set merged into the drawable state while checked.
	 */
	private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

	private boolean checked;

	public CheckableImageView(Context context) {
		super(context);
	}

	public CheckableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// The extra slot requested here is where mergeDrawableStates writes state_checked.
		int[] state = super.onCreateDrawableState(extraSpace + 1);
		if (checked) {
			mergeDrawableStates(state, CHECKED_STATE_SET);
		}
		return state;
	}

	@Override
	public void setChecked(boolean checked) {
		// The drawable state is refreshed only when the flag actually changes.
		if (this.checked != checked) {
			this.checked = checked;
			refreshDrawableState();
		}
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}
}
