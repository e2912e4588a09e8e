/*
 * Lists the payment channels, pairing each with its server code and a sort weight, lower first.
 * UNKNOWN and QUICK_BANK share Integer.MAX_VALUE, and WECHAT's code is "WEIPAY".
 */
package com.lanbedor.sdk.pay.factory;

/**
 * 支付渠道
 *
 */
public enum ChannelType {
    /**
     * 未知的支付渠道
     */
    UNKNOWN("", Integer.MAX_VALUE),
    /**
     * 支付宝快捷支付
     */
    ALIPAY("ALIPAY", 3),
    /**
     * 联动优势快捷支付
     */
    UMPAY("UMPAY", 4),
    /**
     * 微信支付
     */
    WECHAT("WEIPAY", 2),
    /**
     * 余额支付
     */
    BALANCE("BALANCE", 0),

    RYPAY("RYPAY", 5),
    /**
     * 银行卡支付
     */
    QUICK_BANK("QUICK_BANK", Integer.MAX_VALUE)
    ;
    /**
     * 对服务器生成的代码的引用
     */
    public String code;
    /**
     * 支付渠道的排序的权值，用来对支付渠道进行排序。
     */
    int sortOrder;

    /**
     * sortOrder stays package-private so that ChannelComparator can read it.
     */
    ChannelType(String _code, int _sortOrder) {
        code = _code;
        sortOrder = _sortOrder;
    }
}
