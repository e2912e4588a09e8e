package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class DelCareCategoryReq extends BaseReq {
}
