package com.dradelio.mobsite.getway.domain.protocol.login;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class LoginReq extends BaseReq {
}
