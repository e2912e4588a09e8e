/*
 * Authentication data holder: certification status, real name and credential number, each with a
 * getter and setter. STATUS_PASS holds 2, the certStatus value meaning certification passed.
 */
package com.lanbedor.sdk.pay.model;

/**
 * @description: 用于鉴权的信息
 */

public class AuthInfo {

    /**
     * "认证"通过
     */
    public static int STATUS_PASS = 2;

    /**
     * Defaults to 0 until set, which differs from STATUS_PASS.
     */
    private int certStatus;//认证状态
    private String name;//真实姓名
    private String credentialNo;//认证号

    public int getCertStatus() {
        return certStatus;
    }

    public String getCredentialNo() {
        return credentialNo;
    }

    public String getName() {
        return name;
    }

    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
    }

    public void setCredentialNo(String credentialNo) {
        this.credentialNo = credentialNo;
    }

    public void setName(String name) {
        this.name = name;
    }

}
