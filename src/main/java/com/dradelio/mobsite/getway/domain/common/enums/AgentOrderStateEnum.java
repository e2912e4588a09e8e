/*
 * Maps numeric agent-order state codes to constants, each with a buyer-facing message template.
 * getEnumByValue turns a stored code back into a constant, and getOrderDesc returns its template.
 * Placeholders such as #date#, #date2# and #SHIPINFO# are not filled in here. Codes -1 and 110
 * carry empty messages.
 */
package com.dradelio.mobsite.getway.domain.common.enums;

public enum AgentOrderStateEnum {
    /**
     * 全部
     */
    ORDER_STATE_ALL(-1, ""),
    
    /**
     * 等待买家询价状态
     */
    ORDER_STATE_QUOTEWAIT(5, ""),
    
    /**
     * 待付款状态
     */
    ORDER_STATE_PAYWAIT(10, "请在#date#前完成付款，否则订单会自动取消"),
    
    /**
     * 等待卖家发货状态
     */
    ORDER_STATE_SENDWAIT(30, "卖家已经开始备货，请耐心等待"),
    
    /**
     * 卖家已经发货买家待收货状态
     */
    ORDER_STATE_RECEIVEWAIT(45, "卖家已于#date#完成发货。#SHIPINFO#收货后，请于#date2#前完成确认，超期未确认收货，系统会默认为已收货"),
    
    /**
     * 交易完成状态
     */
    ORDER_STATE_DELIVERED(50, "订单已于#date#完成交易"),
    
    /**
     * 订单失败
     */
    ORDER_STATE_FAILED(60, "订单因为没及时完成付款，已于#date#过期"),
    
    /**
     * 用户取消
     */
    ORDER_STATE_CANCELED(70, "订单已于#date#被取消"),
    
    /**
     * 买家申请退款状态
     */
    ORDER_STATE_REFUNDAPPLIED(80, "我们已经通知代购商家尽快处理,请耐心等待"),
    
    /**
     * 退款申述中状态
     */
    ORDER_STATE_REFUNDAPPEALING(85, "我们会在三个工作日内处理完您的退款申诉，如有疑问请咨询客服"),
    
    /**
     * 退款完成状态
     */
    ORDER_STATE_REFUNDCOMPLETE(90, "卖家于#date#同意了您的退款申请，货款会在3-5个工作日内结算到您的账户，请注意查收"),
    
    /**
     * 超时未响应系统已拒绝状态
     */
    ORDER_STATE_REFUSED(110, "");

    private int value;
    private String desc;
    
    private AgentOrderStateEnum(int value, String desc){
        this.value = value;
        this.desc = desc;
    }
    
    /**
     * Scans every constant in declaration order and returns the first whose code equals
     * orderState, or null for an unknown code such as 0 or 20, so callers must null-check before
     * using the result. Example: 45 returns ORDER_STATE_RECEIVEWAIT.
     */
    public static AgentOrderStateEnum getEnumByValue(int orderState){
        
        for (AgentOrderStateEnum orderStateEnum : AgentOrderStateEnum.values()) {
            
            if (orderStateEnum.getOrderState() == orderState) {
                return orderStateEnum;
            }
            
        }
        
        return null;
        
    }
    
    
    /**
     * Returns the raw template with its placeholders still in place, or an empty string for
     * ORDER_STATE_ALL, ORDER_STATE_QUOTEWAIT and ORDER_STATE_REFUSED.
     */
    public final String getOrderDesc() {
        return desc;
    }

    public final int getOrderState() {
        return value;
    }

}
