/*
 * Extends BaseReq with the common fields of a payment request: a cookie, response format, input
 * charset, partner id, service name, a signature and its sign type, and a version. Every field is
 * a String with a plain getter and setter. None is filled or checked here, so each stays null
 * until the caller sets it.
 */
package com.dradelio.mobsite.getway.domain.protocol.payment;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class PaymentBaseReq extends BaseReq {
    private String cookie;
    private String format;
    private String inputCharset;
    private String partnerId;
    private String service;
    /**
     * Held as given; this class neither computes nor verifies the signature, so whoever builds the
     * request must set it.
     */
    private String sign;
    private String signType;
    private String version;

    public String getCookie() {
        return cookie;
    }

    public String getFormat() {
        return format;
    }

    public String getInputCharset() {
        return inputCharset;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getService() {
        return service;
    }

    public String getSign() {
        return sign;
    }

    public String getSignType() {
        return signType;
    }

    public String getVersion() {
        return version;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setInputCharset(String inputCharset) {
        this.inputCharset = inputCharset;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
