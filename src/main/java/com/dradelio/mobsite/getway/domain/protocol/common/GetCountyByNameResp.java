/*
 * Response with no fields of its own, so only inherited response data is returned.
 */
package com.dradelio.mobsite.getway.domain.protocol.common;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class GetCountyByNameResp extends BaseResp {

}
