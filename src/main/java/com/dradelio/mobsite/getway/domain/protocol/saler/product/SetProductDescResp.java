/*
 * Adds no fields; a reply carries only what BaseResp defines.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class SetProductDescResp extends BaseResp {

}
