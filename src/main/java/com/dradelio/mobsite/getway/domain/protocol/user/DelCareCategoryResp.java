/*
 * Response that adds nothing to BaseResp; only its type marks the reply.
 */
package com.dradelio.mobsite.getway.domain.protocol.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class DelCareCategoryResp extends BaseResp {}
