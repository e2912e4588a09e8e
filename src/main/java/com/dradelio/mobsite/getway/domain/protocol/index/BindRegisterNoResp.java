package com.dradelio.mobsite.getway.domain.protocol.index;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 绑定注册号请求响应消息
 */

public class BindRegisterNoResp extends BaseResp {

}
