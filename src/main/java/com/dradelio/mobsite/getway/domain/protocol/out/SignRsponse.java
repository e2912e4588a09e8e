/*
 * Adds no fields of its own and takes all of its content from BaseResp.
 */
package com.dradelio.mobsite.getway.domain.protocol.out;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class SignRsponse extends BaseResp {
}
