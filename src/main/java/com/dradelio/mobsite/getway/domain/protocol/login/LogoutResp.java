/*
 * Logout response with no fields of its own beyond BaseResp.
 */
package com.dradelio.mobsite.getway.domain.protocol.login;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class LogoutResp extends BaseResp {

}
