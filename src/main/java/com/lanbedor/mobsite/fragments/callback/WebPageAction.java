/*
 * An Action that opens WebViewContainerActivity for one page, passing the url, title, picture url
 * and description as intent extras. The values are fixed at construction, so each execute starts a
 * new activity with the same four extras.
 */
package com.lanbedor.mobsite.fragments.callback;

import android.content.Context;
import android.content.Intent;

import com.lanbedor.mobsite.WebViewContainerActivity;

public final class WebPageAction implements Action {
	private Context context;
	private String url;
	private String title;
	private String picUrl;
	private String description;

	public WebPageAction(Context context, String url, String title,
			String picUrl, String description) {
		this.url = url;
		this.context = context;
		this.title = title;
		this.picUrl = picUrl;
		this.description = description;
	}

	@Override
	public final void execute() {
		Intent intent = new Intent(context, WebViewContainerActivity.class);
		// The receiving activity has to read these exact key strings, or it gets no value.
		intent.putExtra("ICBCWapBankActivity.extra.key.url", url);
		intent.putExtra("ICBCWapBankActivity.extra.key.title", title);
		intent.putExtra("ICBCWapBankActivity.extra.key.pic", picUrl);
		intent.putExtra("ICBCWapBankActivity.extra.key.desc", description);
		context.startActivity(intent);
	}
}
