package com.dradelio.mobsite.getway.domain.protocol.index;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 绑定设备信息请求响应消息
 */
public class BindDeviceInfoResp extends BaseResp {

}
