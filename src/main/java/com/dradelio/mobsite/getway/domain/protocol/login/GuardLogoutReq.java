/*
 * Logout request that adds nothing to GuardOperateCommonReq and reuses its fields unchanged.
 */
package com.dradelio.mobsite.getway.domain.protocol.login;

import com.dradelio.mobsite.getway.domain.protocol.saler.order.GuardOperateCommonReq;

public class GuardLogoutReq extends GuardOperateCommonReq {

}
