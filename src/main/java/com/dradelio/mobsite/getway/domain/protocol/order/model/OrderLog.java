/*
 * One entry of an order's change log, holding a text describing the change, when it happened and
 * who made it, in plain fields.
 */
package com.dradelio.mobsite.getway.domain.protocol.order.model;

import java.io.Serializable;

public class OrderLog implements Serializable {
    private String content; //变动说明
    /**
     * Kept as a Long number rather than a date type, and null until set.
     */
    private Long date;   //createTime
    private String operator; //操作人

    public String getContent() {
        return content;
    }

    public Long getDate() {
        return date;
    }

    public String getOperator() {
        return operator;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
