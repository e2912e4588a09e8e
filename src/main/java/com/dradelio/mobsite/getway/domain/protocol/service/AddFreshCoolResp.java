/*
 * AddFreshCool reply; declares nothing beyond what BaseAddServiceResp already holds.
 */
package com.dradelio.mobsite.getway.domain.protocol.service;

public class AddFreshCoolResp extends BaseAddServiceResp {

}
