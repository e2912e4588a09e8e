package com.dradelio.mobsite.getway.domain.protocol.msg;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 首页消息
 *
 */
public class GetHomeInfoReq extends BaseReq {

}
