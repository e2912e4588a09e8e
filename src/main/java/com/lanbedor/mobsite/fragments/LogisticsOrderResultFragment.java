/*
 * Shows the outcome of a logistics order action, read from a LogisticsResult in the arguments: a
 * success or failure icon, a title, an optional description and up to two buttons, themed blue or
 * green. onCreateView reads the result, and initViews binds the header and views only when it is
 * present. The header back button and the two buttons each finish the activity with their own
 * result code (20001, 10001, 10002). The back key is watched only between onResume and onPause; it
 * sets 20001 once per resume and is not consumed.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.PickerModes;
import com.lanbedor.sdk.common.util.StringUtils;

/**
 * 车货全程订单-操作结果
 * 
 * 此Fragment用于展示操作结果页面
 */
public class LogisticsOrderResultFragment extends ActionFragment {
	private static final String TAG = LogisticsOrderResultFragment.class.getSimpleName();
	/**
	 * Argument key for the Serializable LogisticsResult read in onCreateView.
	 */
	public static final String EXTRA_LOGISTICS_RESULT = TAG + ".extra.key.logistics_order_result";
	private HeaderBar header;
	@Override public final HeaderBar getHeaderBar() {
		return header;
	}
	private LogisticsResult result;
	/**
	 * If the arguments or the LogisticsResult are missing, the view is returned unpopulated.
	 * header then stays null, so getHeaderBar returns null.
	 */
	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		super.onCreateView(inflater, container, savedInstanceState);
		
		View view = inflater.inflate(R.layout.activity_logistics_order_result, container, false);
		
		boolean valid = true;
		if (getArguments() == null) {
			valid = false;
		} else if (getArguments().getSerializable(EXTRA_LOGISTICS_RESULT) == null) {
			valid = false;
		} else {
			result = (LogisticsResult) getArguments().getSerializable(EXTRA_LOGISTICS_RESULT);
		}

		if (valid) {
			initViews(inflater, view);
		}
		return view;
	}

	private void initViews(LayoutInflater inflater, View view) {

		header = (HeaderBar) view.findViewById(R.id.header);
		header.setBackLeftBtnClickListener(new ResultBackClickListener(LogisticsOrderResultFragment.this));
		
		// The colour tints the positive button: BLUE_COLOR goes with the modeTwo header theme and
		// GREEN_COLOR with modeOne.
		int color = 0;
		if (result.blueTheme) {
			color = LogisticsResult.BLUE_COLOR;
			header.setThemeStyle(PickerModes.modeTwo);
		} else {
			color = LogisticsResult.GREEN_COLOR;
			header.setThemeStyle(PickerModes.modeOne);
		}

		ImageView imv = (ImageView) view.findViewById(R.id.imv_result);
		imv.setImageResource(result.successful ? R.drawable.icon_successful : R.drawable.icon_failed);

		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_title.setText(result.title);

		TextView tv_description = (TextView) view.findViewById(R.id.tv_description);
		// Only null hides the description, whereas each button below is hidden whenever
		// StringUtils.isEmpty holds for its text.
		if (result.description != null) {
			tv_description.setText(result.description);
			tv_description.setVisibility(View.VISIBLE);
		} else {
			tv_description.setVisibility(View.GONE);
		}

		Button btn_positive = (Button) view.findViewById(R.id.btn_positive);
		// The background is set before the text check, so a hidden positive button is still
		// tinted.
		btn_positive.setBackgroundColor(color);
		if (!StringUtils.isEmpty(result.positiveText)) {
			btn_positive.setText(result.positiveText);
			btn_positive.setOnClickListener(new ResultPositiveClickListener(LogisticsOrderResultFragment.this));
		} else {
			btn_positive.setVisibility(View.GONE);
		}

		Button btn_negative = (Button) view.findViewById(R.id.btn_negative);
		if (!StringUtils.isEmpty(result.negativeText)) {
			btn_negative.setText(result.negativeText);
			btn_negative.setOnClickListener(new ResultNegativeClickListener(LogisticsOrderResultFragment.this));
		} else {
			btn_negative.setVisibility(View.GONE);
		}
	}
	/* 监听返回键 */
	boolean exitHandled = false;

	/**
	 * Created once per fragment, so the same listener is attached in onResume() and removed in onPause().
	 */
	private View.OnKeyListener keyListener = new ResultKeyListener(LogisticsOrderResultFragment.this);
	@Override public final void onResume() {
		super.onResume();
		if (header != null) {
			// result is non-null here because header is assigned only by initViews, which runs
			// only after a result has been read.
			header.setTitle(result.headerTitle);
		}
		// The root view must be focusable and hold focus to receive the key events the listener
		// below handles.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		// The flag is reset so that after each onResume() the next back press sets result 20001 once.
		exitHandled = false;
		getView().setOnKeyListener(keyListener);
	}
	@Override public final void onPause() {
		super.onPause();
		// Detaching stops back presses from being handled while paused; onResume attaches the same
		// listener instance again.
		getView().setOnKeyListener(null);
	}
}
