/*
 * Gives user types int codes, 1 for personal and 2 for enterprise, read through getType.
 */
package com.dradelio.mobsite.getway.domain.common.enums;

/**
 * 用户类型枚举类型
 */
public enum UserTypeEnum {
    
    /**
     * 个人
     */
    PERSONAL(1),
    
    /**
     * 企业
     */
    ENTERPRISE(2);

    private int type;

    private UserTypeEnum(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

}
