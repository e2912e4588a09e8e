/*
 * Adds no fields; everything it carries comes from BaseResp.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class SellerProductCommonResp extends BaseResp{

}
