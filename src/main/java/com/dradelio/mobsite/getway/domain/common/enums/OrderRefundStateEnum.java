/*
 * Lists refund states, each with a code, a short name and a buyer message. Codes 10 to 40 cover
 * the seller's review of a refund, and 50 to 80 the platform appeal. STATE_APPROVED and
 * STATE_APPLY_SUCCESS messages hold a #MONEY# placeholder for the refund amount, and three states
 * have empty messages.
 */
package com.dradelio.mobsite.getway.domain.common.enums;

public enum OrderRefundStateEnum {
    
    /**
     * 卖家审核中
     */
    STATE_WAIT_APPROVE(10, "卖家审核中", "我们已通知卖家尽快处理，请耐心等待"),
    
    /**
     * 卖家同意退款
     */
    STATE_APPROVED(20, "卖家同意退款", "退款金额#MONEY#元已返还到您的示例支付账户中，请注意查收"),
    
    /**
     * 卖家拒绝退款
     */
    STATE_NOT_APPROVED(30, "卖家拒绝退款", ""),
    
    /**
     * 已取消
     */
    STATE_CANCELED(40, "已取消", ""),
    
    /**
     * 平台申诉处理中
     */
    STATE_PROCESSING(50, "平台申诉处理中", "我们会在三个工作日内处理完您的退款申诉，如有疑问请咨询客服"),
    
    /**
     * 申诉成功
     */
    STATE_APPLY_SUCCESS(60, "申诉成功", "退款金额#MONEY#元已返还到您的付款账户中，请注意查收！"),
    
    /**
     * 申诉失败
     */
    STATE_APPLY_FAILED(70, "申诉失败", "经调查，按平台规则，决定驳回您的申诉"),
    
    /**
     * 申诉已取消
     */
    STATE_APPLY_CANCELED(80, "申诉取消", "");

    private int state;
    
    private String stateName;
    
    private String stateDesc;

    private OrderRefundStateEnum(int state, String stateName, String stateDesc) {
        this.state = state;
        this.stateName = stateName;
        this.stateDesc = stateDesc;
    }
    
    /**
     * Scans all constants for one whose code equals state, returning null when none does. Example:
     * 60 returns STATE_APPLY_SUCCESS, while 55 returns null.
     */
    public static OrderRefundStateEnum getEnumByState(int state) {
        for (OrderRefundStateEnum orderRefundStateEnum : OrderRefundStateEnum.values()) {
            
            if(state == orderRefundStateEnum.getState()) {
                return orderRefundStateEnum;
            }
            
        }
        
        return null;
    }

    public final int getState() {
        return state;
    }

    /**
     * Returned as stored, with #MONEY# unreplaced; empty for codes 30, 40 and 80.
     */
    public final String getStateDesc() {
        return stateDesc;
    }

    public final String getStateName() {
        return stateName;
    }
}
