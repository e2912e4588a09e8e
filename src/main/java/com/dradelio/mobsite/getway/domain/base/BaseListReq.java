package com.dradelio.mobsite.getway.domain.base;

import java.io.Serializable;

public class BaseListReq implements Serializable {
}
