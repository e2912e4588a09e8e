package com.dradelio.mobsite.getway.domain.protocol.register;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class UserRegisterReq extends BaseReq {
}
