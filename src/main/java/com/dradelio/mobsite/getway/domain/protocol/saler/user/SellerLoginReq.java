package com.dradelio.mobsite.getway.domain.protocol.saler.user;

import com.dradelio.mobsite.getway.domain.protocol.login.LoginReq;

/**
 * Description：商家登录请求协议
 */

public class SellerLoginReq extends LoginReq {
	
}
