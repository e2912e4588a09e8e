/*
 * Tags systems with lowercase string values "pnr", "pos" and "pay", returned by getValue. These
 * differ from name() only in case.
 */
package com.dradelio.mobsite.getway.domain.common.enums;

public enum SystemTypeEnum {
    /**
     * pnr
     */
    PNR("pnr"),

    /**
     * pos
     */
    POS("pos"),

    /**
     * pay
     */
    PAY("pay");

    private String value;

    private SystemTypeEnum(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
