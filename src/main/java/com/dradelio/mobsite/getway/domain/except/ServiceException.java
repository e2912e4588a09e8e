/*
 * Unchecked exception carrying an int code next to its message, read back through getCode.
 */
package com.dradelio.mobsite.getway.domain.except;

/**
 * @desc  服务网络连接异常
 */
public class ServiceException extends RuntimeException {

    private int code;

    public ServiceException() {
        super("网络异常，请检查您的网络稍后重试");
        this.code = 500;
    }

    public ServiceException(int code) {
        this.code = code;
    }

    public ServiceException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public ServiceException(String message) {
        super(message);
        this.code = 300;
    }

    /**
     * Leaves code at the int default 0, unlike the other constructors.
     */
    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns this, so the code can be chained in the throw expression.
     */
    public ServiceException setCode(int code) {
        this.code = code;
        return this;
    }
}
