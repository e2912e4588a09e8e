package com.dradelio.mobsite.getway.domain.protocol.saler.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * Description：删除资料响应协议
 */
public class DeleteSellerInfoResp extends BaseResp {

}
