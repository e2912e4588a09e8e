/*
 * Gives shop audit states int codes: 1 pending review, 2 approved and 3 rejected, read through
 * getAuditState.
 */
package com.dradelio.mobsite.getway.domain.common.enums;

public enum ShopStateEnum {
    /**
     * 待审核
     */
    AUDIT_PROCESS(1),

    /**
     * 审核通过
     */
    AUDIT_PASS(2),

    /**
     * 审核未通过
     */
    AUDIT_NOT_PASS(3);

    private int auditState;

    private ShopStateEnum(int auditState) {
        this.auditState = auditState;
    }

    public final int getAuditState() {
        return auditState;
    }

}
