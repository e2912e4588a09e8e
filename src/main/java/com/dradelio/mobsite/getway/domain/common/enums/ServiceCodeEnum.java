/*
 * Maps service code strings to Long ids. Each code string equals its constant's name, which is
 * what lets getServiceId resolve codes with valueOf.
 */
package com.dradelio.mobsite.getway.domain.common.enums;

public enum ServiceCodeEnum {

    SERVICE_FRESH_PRECOOLING("SERVICE_FRESH_PRECOOLING", 1L),
    SERVICE_LOGISTICS_DISTRIBUTION("SERVICE_LOGISTICS_DISTRIBUTION", 2L),
    SERVICE_FINISH_PACKAGE("SERVICE_FINISH_PACKAGE", 4L),
    SERVICE_AGENT_BUY("SERVICE_AGENT_BUY", 5L),
    SERVICE_AGENT_SALE("SERVICE_AGENT_SALE", 6L),
    SERVICE_COMBINE_SALE("SERVICE_COMBINE_SALE", 7L),
    SERVICE_WAREHOUSING("SERVICE_WAREHOUSING", 8L);

    private String code;
    private Long id;

    private ServiceCodeEnum(String code, Long id) {
        this.code = code;
        this.id = id;
    }

    /**
     * Relies on Enum.valueOf, so the code must exactly match a constant name. Example:
     * "SERVICE_AGENT_BUY" gives 5. An unknown string throws IllegalArgumentException and null
     * throws NullPointerException.
     */
    public static Long getServiceId(String code) {
        return ServiceCodeEnum.valueOf(code).getId();
    }

    public final String getCode() {
        return code;
    }

    public final Long getId() {
        return id;
    }
    
    /**
     * Prints 7, the id of SERVICE_COMBINE_SALE.
     */
    public static void main(String[] args) {
        System.out.println(ServiceCodeEnum.valueOf("SERVICE_COMBINE_SALE").getId());
    }
}
