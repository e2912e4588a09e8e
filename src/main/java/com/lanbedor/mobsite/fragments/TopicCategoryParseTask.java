/*
 * Parses the topic category response on the owner's handler and fills the home channel list. A
 * result is applied only when it is non-null, its code equals ResultCode.SUCCESS and its category
 * list is present. It then stores the output of buildCategoryItems in categoryItems, gives the
 * categories to channelAdapter and attaches the adapter to channelList. Exceptions are printed and
 * ignored.
 */
package com.lanbedor.mobsite.fragments;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.topic.GetTopicCategoryResp;

final class TopicCategoryParseTask implements Runnable {
	final TopicCategoryResponseHandler handler;
	final byte[] body;

	TopicCategoryParseTask(TopicCategoryResponseHandler handler, byte[] body) {
		this.handler = handler;
		this.body = body;
	}

	@Override
	public final void run() {
		try {
			GetTopicCategoryResp resp = JSON.parseObject(new String(this.body, "utf-8"), GetTopicCategoryResp.class);
			if (resp == null || resp.getCode().intValue() != ResultCode.SUCCESS || resp.getTopicCategorys() == null) return;
			// categoryItems is derived from the same response before the adapter changes, so both
			// hold the same set of categories.
			this.handler.owner.categoryItems = HomeFragment.buildCategoryItems(resp);
			handler.owner.channelAdapter.setItems(resp.getTopicCategorys());
			this.handler.owner.channelList.setAdapter(handler.owner.channelAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
