/*
 * Empty type with no fields or methods, so an instance carries nothing beyond what Object
 * provides.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop.model;

public class ShopCredit {//商铺信用

}
