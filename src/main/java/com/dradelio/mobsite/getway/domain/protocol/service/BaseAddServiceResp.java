/*
 * Adds nothing to BaseResp; it only declares its own type name.
 */
package com.dradelio.mobsite.getway.domain.protocol.service;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class BaseAddServiceResp extends BaseResp {
}
