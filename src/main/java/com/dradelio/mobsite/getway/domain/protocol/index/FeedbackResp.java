package com.dradelio.mobsite.getway.domain.protocol.index;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 事情反馈请求响应消息
 */
public class FeedbackResp extends BaseResp {

}
