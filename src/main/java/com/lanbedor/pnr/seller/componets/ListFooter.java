/*
 * Inflates the footer layout into itself, then finds the content area, hint text and progress bar
 * inside it. setState switches between the hint and the progress bar. The margin methods read and
 * write the content area's bottom margin, which is what grows as the footer is pulled.
 */
package com.lanbedor.pnr.seller.componets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbedor.mobsite.R;

/**
 * XListView's load-more footer. Pulling up raises its bottom margin; state 0 offers more, 1 asks
 * to release, 2 shows that the next page is loading.
 */
public class ListFooter extends LinearLayout {

	private final View content;
	private final TextView hintView;
	private final View progressBar;

	public ListFooter(Context context) {
		super(context);
		LinearLayout footer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.seller_xlistview_footer, null);
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// These lookups search this view's own tree, which contains the footer only after addView,
		// so they must come after it.
		content = findViewById(R.id.footer_content);
		hintView = (TextView) findViewById(R.id.footer_hint_text);
		progressBar = findViewById(R.id.footer_progressbar);
	}

	/**
	 * Any state other than 1 or 2 shows the normal hint. State 2 still sets the normal text, but
	 * the hint is hidden, so only the bar shows.
	 */
	public void setState(int state) {
		progressBar.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
		hintView.setVisibility(state == 2 ? View.GONE : View.VISIBLE);
		hintView.setText(state == 1 ? R.string.seller_xlistview_footer_ready : R.string.seller_xlistview_footer_normal);
	}

	public void setBottomMargin(int height) {
		// A negative height is ignored and the last margin is kept, so a drag that works out to -5
		// changes nothing.
		if (height < 0) {
			return;
		}
		LayoutParams lp = (LayoutParams) content.getLayoutParams();
		lp.bottomMargin = height;
		content.setLayoutParams(lp);
	}

	public int getBottomMargin() {
		return ((LayoutParams) content.getLayoutParams()).bottomMargin;
	}
}
