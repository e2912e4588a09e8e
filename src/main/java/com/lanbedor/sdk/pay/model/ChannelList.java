/*
 * Response body listing the payment channels together with the total record count.
 */
package com.lanbedor.sdk.pay.model;

import com.lanbedor.sdk.common.model.ApiResponse;

import java.util.List;

public class ChannelList extends ApiResponse {
	/**
	 * 支付渠道列表
	 */
	public List<Channel> channelList;

	/** 总记录数 */
	public int total;
}
