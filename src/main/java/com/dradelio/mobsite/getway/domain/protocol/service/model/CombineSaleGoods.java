/*
 * Declares no fields of its own, so a combined-sale goods entry carries only the base goods
 * fields.
 */
package com.dradelio.mobsite.getway.domain.protocol.service.model;

public class CombineSaleGoods extends BaseServiceGoods {
}
