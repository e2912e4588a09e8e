package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 修改手机号
 */
public class UpdateMobileResp extends BaseResp {
}
