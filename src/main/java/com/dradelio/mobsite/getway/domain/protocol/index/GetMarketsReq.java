package com.dradelio.mobsite.getway.domain.protocol.index;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 推荐市场列表请求消息
 */
public class GetMarketsReq extends BaseReq {
}
