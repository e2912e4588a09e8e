/*
 * Lookup table from an OrderStateEnum ordinal to a branch number, 1 for not paid through 7 for
 * finished, so callers can switch on plain ints. The array is sized to the whole enum, so any
 * state not listed keeps the default 0. Each assignment has its own try, so a NoSuchFieldError for
 * one constant leaves the others filled.
 */
package com.lanbedor.mobsite;

import com.dradelio.mobsite.getway.domain.common.enums.OrderStateEnum;

/**
 * 订单状态到分支序号的映射
 */
final class ScanOrderStateSwitchMap {

  static final int[] ORDER_STATE_INDEX = new int[OrderStateEnum.values().length];

  static {
    try {
      ORDER_STATE_INDEX[OrderStateEnum.ORDER_STATE_NOT_PAY.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ORDER_STATE_INDEX[OrderStateEnum.ORDER_STATE_WAIT_AUDIT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      ORDER_STATE_INDEX[OrderStateEnum.ORDER_STATE_PAYMENT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      ORDER_STATE_INDEX[OrderStateEnum.ORDER_STATE_STOCKUP.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      ORDER_STATE_INDEX[OrderStateEnum.ORDER_STATE_WAIT_RECEIVE.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      ORDER_STATE_INDEX[OrderStateEnum.ORDER_STATE_PICKUP.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      ORDER_STATE_INDEX[OrderStateEnum.ORDER_STATE_FINISH.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
  }
}
