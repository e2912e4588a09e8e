/*
 * Parses the ad-picture JSON on the owner's handler and rebuilds the home slideshow from it.
 * AdListResponseHandler posts this task with the raw body. run decodes the body as UTF-8 into
 * GetPicResp. When the picture list is present, it clears and reinitialises the slideshow, stores
 * the list in owner.picInfos and passes the picture URLs in list order to setImageUrlList. Any
 * exception, including the one a null parse result raises at the list check, is printed and
 * swallowed.
 */
package com.lanbedor.mobsite.fragments;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.util.ErrorReporter;
import com.lanbedor.mobsite.widget.SlideShowView;
import com.dradelio.mobsite.getway.domain.protocol.topic.GetPicResp;
import com.dradelio.mobsite.getway.domain.protocol.topic.model.PicInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class AdListParseTask implements Runnable {
	final AdListResponseHandler handler;
	final byte[] body;

	AdListParseTask(AdListResponseHandler handler, byte[] body) {
		this.handler = handler;
		this.body = body;
	}

	@Override
	public final void run() {
		try {
			String startTag = HomeFragment.TAG;
			new StringBuilder("AdList parse start: ").append(System.currentTimeMillis());
			ErrorReporter.logDebug();
			// fastjson maps the whole UTF-8 text onto GetPicResp in one call, so a malformed body
			// throws here, before any view is touched.
			GetPicResp resp = JSON.parseObject(new String(this.body, "utf-8"), GetPicResp.class);
			String endTag = HomeFragment.TAG;
			new StringBuilder("AdList parse end: ").append(System.currentTimeMillis());
			ErrorReporter.logDebug();
			// A null picture list leaves the current slideshow and picInfos exactly as they were.
			if (resp.getPicInfoList() != null) {
				SlideShowView slideShow = this.handler.owner.slideShow;
				// Existing image views are dropped before initViews rebuilds the slideshow.
				slideShow.imageViews.clear();
				slideShow.initViews(slideShow.context);
				this.handler.owner.picInfos = resp.getPicInfoList();
				List<String> picUrls = new ArrayList<String>();
				if (this.handler.owner.picInfos != null) {
					Iterator iterator = this.handler.owner.picInfos.iterator();
					while (iterator.hasNext()) {
						PicInfo picInfo = (PicInfo) iterator.next();
						// One URL is added per PicInfo, in iteration order, so index i of picUrls
						// corresponds to entry i of owner.picInfos.
						picUrls.add(picInfo.getPicUrl());
					}
				}
				this.handler.owner.slideShow.setImageUrlList(picUrls);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
