package com.dradelio.mobsite.getway.domain.protocol.index;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 供应消息列表请求请求消息
 */
public class GetIndexProvideMessageReq extends BaseReq {
}
