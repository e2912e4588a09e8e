/*
 * Request that adds nothing to BaseReq; only its type marks the call.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetIdentityAuthReq extends BaseReq {}
