/*
 * Holds one int per OrderStateEnum constant, indexed by ordinal. The two listed states get 1 and
 * 2, and all others keep 0. If either constant is missing from the enum at runtime, the
 * NoSuchFieldError is caught and that entry is skipped.
 */
package com.lanbedor.mobsite;

import com.dradelio.mobsite.getway.domain.common.enums.OrderStateEnum;

// Maps order states to the case indices of a switch on OrderStateEnum.
final class OrderStateSwitchMap {
    static final int[] $SwitchMap$com$dradelio$mobsite$getway$domain$common$enums$OrderStateEnum = new int[OrderStateEnum.values().length];

    static {
        try {
            $SwitchMap$com$dradelio$mobsite$getway$domain$common$enums$OrderStateEnum[OrderStateEnum.ORDER_STATE_WAIT_RECEIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dradelio$mobsite$getway$domain$common$enums$OrderStateEnum[OrderStateEnum.ORDER_STATE_PICKUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
