/*
 * Wraps the inflated header in a container that starts with height 0, so the header stays hidden
 * until setVisibleHeight grows it. setState swaps the hint text and shows the progress bar only in
 * state 2.
 */
package com.lanbedor.pnr.seller.componets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

/**
 * XListView's pull header. Its visible height follows the drag; state 0 asks to pull, 1 to
 * release, 2 shows that the list is refreshing.
 */
public class ListHeader extends LinearLayout {

	private final LinearLayout container;
	private final TextView hintView;
	private final View progressBar;

	public ListHeader(Context context) {
		super(context);
		container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.seller_xlistview_header, null);
		// The zero height hides the header at first. setVisibleHeight later edits these same
		// params.
		addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		// The lookups search this view's own tree, so they must run after the container is added.
		hintView = (TextView) findViewById(R.id.header_hint_text);
		progressBar = findViewById(R.id.header_progressbar);
	}

	public void setState(int state) {
		progressBar.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
		if (state == 1) {
			hintView.setText(R.string.seller_xlistview_header_ready);
		} else if (state == 2) {
			hintView.setText(R.string.seller_xlistview_header_loading);
		} else {
			hintView.setText(R.string.seller_xlistview_header_normal);
		}
	}

	public void setVisibleHeight(int height) {
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		// Negative heights are clamped to 0, so a drag that works out to -12 hides the header.
		lp.height = Math.max(height, 0);
		container.setLayoutParams(lp);
	}

	public int getVisibleHeight() {
		// Returns the stored layout height, which is 0 before any setVisibleHeight call.
		return container.getLayoutParams().height;
	}
}
