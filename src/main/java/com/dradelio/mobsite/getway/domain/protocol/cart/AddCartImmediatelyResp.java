package com.dradelio.mobsite.getway.domain.protocol.cart;

/**
 * 立即购买response
 *
 */
public class AddCartImmediatelyResp extends ConfirmCartResp {

}
