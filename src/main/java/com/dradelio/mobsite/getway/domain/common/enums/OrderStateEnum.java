/*
 * Declares order lifecycle states with int codes and buyer-facing message templates. Codes run
 * from 10 (awaiting payment) through audit, payment, stock-up, pickup, shipping and completion to
 * refund states up to 90. -1 marks all states and 100 an expired pickup, both with empty messages.
 * getEnumByValue maps a stored code to its constant, and getOrderDesc returns the template with
 * #date#, #date2# or #SHIPINFO# still to be substituted. Codes 50 and 51 share the same message.
 */
package com.dradelio.mobsite.getway.domain.common.enums;

/**
 * 订单状态申明
 * 
 *
 */
public enum OrderStateEnum {
    
    /**
     * 全部
     */
    ORDER_STATE_ALL(-1, ""),
    
    /**
     * 待付款
     */
    ORDER_STATE_NOT_PAY(10, "请在#date#前完成付款，否则订单会自动取消"),
    
    /**
     * 待卖家审核(赊购)
     */
    ORDER_STATE_WAIT_AUDIT(15,"您的赊账付款订单卖家正在审核中，订单将在#date#自动过期，请联系卖家及时确认"),
    
    /**
     * 已付款
     */
    ORDER_STATE_PAYMENT(20, "订单已完成付款操作，请耐心等待卖家开始备货"),
    
    /**
     * 备货中
     */
    ORDER_STATE_STOCKUP(30, "卖家已开始备货，请耐心等待"),
    
    /**
     * 待提货
     */
    ORDER_STATE_PICKUP(40, "请在#date#前上门提货，如您已完成提货请及时确认，超期未确认提货，系统会默认为已提货"),
    
    /**
     * 已发货
     */
    ORDER_STATE_WAIT_RECEIVE(45, "卖家已于#date#完成发货。#SHIPINFO#收货后，请于#date2#前完成确认，超期未确认收货，系统会默认为已收货"),
    
    /**
     * 已完成
     */
    ORDER_STATE_FINISH(50, "订单已于#date#完成交易"),
    
    /**
     * 待评价
     */
    ORDER_STATE_WAIT_APPRAISE(51, "订单已于#date#完成交易"),
    

    /**
     * 订单过期状态
     */
    ORDER_STATE_OVERDUE(60, "订单因为没及时完成付款，已于#date#过期"),

    /**
     * 已取消
     */
    ORDER_STATE_CANCELED(70, "订单已于#date#被取消"),
    
    /**
     * 申请退款
     */
    ORDER_STATE_APPLY_REFUND(80, "您已提交了退款申请，请等待卖家确认"),
    
    /**
     * 退款申述中
     */
    ORDER_STATE_REFUNDAPPEALING(85, "我们会在三个工作日内处理完您的退款申诉，如有疑问请咨询客服"),
    
    /**
     * 己退款
     */
    ORDER_STATE_REFUND(90, "卖家于#date#同意了您的退款申请，货款会在3-5个工作日内结算到您的账户，请注意查收"),
    
    /**
     * 待提货已过期
     */
    ORDER_STATE_PICKUP_OVERTIME(100, "");
    
    private int value;
    private String desc;
    private OrderStateEnum(int value, String desc){
        this.value = value;
        this.desc = desc;
    }
    
    /**
     * Linear scan in declaration order; returns null for unknown codes such as 0 or 35. Because
     * ORDER_STATE_ALL is a constant, -1 resolves to it rather than null. Example: 15 returns
     * ORDER_STATE_WAIT_AUDIT.
     */
    public static OrderStateEnum getEnumByValue(int orderState){
        
        for (OrderStateEnum orderStateEnum : OrderStateEnum.values()) {
            
            if (orderStateEnum.getOrderState() == orderState) {
                return orderStateEnum;
            }
            
        }
        
        return null;
        
    }
    
    
    /**
     * Returns the raw template; callers replace placeholders themselves.
     */
    public final String getOrderDesc() {
        return desc;
    }

    public final int getOrderState() {
        return value;
    }

}
