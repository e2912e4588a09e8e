// Stand-in for the iFlytek speech SDK's SpeechError.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    /** The cloud speech service cannot be reached. */
    public static final int ERROR_NO_NETWORK = 20001;

    private final int errorCode;

    public SpeechError(int errorCode) {
        super("speech error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
