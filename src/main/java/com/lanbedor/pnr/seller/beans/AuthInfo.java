/*
 * Holds a person's name, credential number and an integer certification status, which is 0 until
 * set.
 */
package com.lanbedor.pnr.seller.beans;

/**
 * 认证信息
 */
public class AuthInfo {
    /**
     * Static and not final, so it is one shared value that any code in the process can reassign.
     */
    public static int STATUS_PASS = 2;

    private String credentialNo;
    private String name;
    private int certStatus;

    /**
     * @return the certStatus
     */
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
