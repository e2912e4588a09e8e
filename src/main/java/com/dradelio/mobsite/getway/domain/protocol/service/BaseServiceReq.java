/*
 * Adds nothing to BaseReq; it only declares its own type name.
 */
package com.dradelio.mobsite.getway.domain.protocol.service;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class BaseServiceReq extends BaseReq {
}
