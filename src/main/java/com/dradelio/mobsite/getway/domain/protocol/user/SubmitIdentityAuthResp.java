/*
 * Empty response for identity submission; everything comes from BaseResp.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class SubmitIdentityAuthResp extends BaseResp {
}
