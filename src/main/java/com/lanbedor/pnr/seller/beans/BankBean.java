/*
 * Public-field holder for a payment channel: codes, names, type, flags, icons and receive time.
 */
package com.lanbedor.pnr.seller.beans;

/**
 * 银行Bean
 */
public class BankBean {
    public String bigIcon;
    public String channelCode;
    public Long channelId;
    public String channelName;
    public String channelType;
    public Integer channelTypeFlag;
    public Integer paymentTypeId;
    public String smallIcon;
    public Integer receiveTime;
}
