/*
 * Holds a GetTopicResp; RESP_NAME is that class's simple name, and the no-argument constructor
 * leaves the response null until it is assigned.
 */
package com.lanbedor.mobsite.response;

import com.dradelio.mobsite.getway.domain.protocol.topic.GetTopicResp;

public class TopicHolder extends ResponseHolder<GetTopicResp> {

	private static final String TAG = TopicHolder.class.getSimpleName();
	public static final String RESP_NAME = GetTopicResp.class.getSimpleName();

	public TopicHolder() {
	}

	public TopicHolder(GetTopicResp resp) {
		super(resp);
	}

}
