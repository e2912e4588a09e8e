package com.dradelio.mobsite.getway.domain.protocol.common;

import java.io.Serializable;

/**
 * 提交订单时物流订单的结果
 */
public class LogResp implements Serializable {
}
