package com.dradelio.mobsite.getway.domain.protocol.msg;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 消息已读标记
 *
 */
public class MarkStationMsgResp extends BaseResp {
}
