package com.lanbedor.pnr.seller;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of the seller screens that name the blank (empty-state) view's parts themselves. It is the
 * app's BaseActivity: setBaseLayout finds the header and the blank view of the layout just set,
 * and the empty* fields are that blank view and its picture, tip and button.
 */
public class BaseActivity extends com.lanbedor.mobsite.BaseActivity {

	protected View emptyLayout;
	protected ImageView emptyImage;
	protected TextView emptyText;
	protected Button emptyButton;

	public void setBaseLayout(int layoutId) {
		initHeaderBar(layoutId);
		emptyLayout = mBlankV;
		emptyImage = mBlankPicIV;
		emptyText = mBlankTipTV;
		emptyButton = mBlankBtn;
	}

	/** Shows the blank view with the no-data tip; a screen may show its own instead. */
	protected void showEmptyState() {
		setBlankData();
	}
}
