/*
 * The raw string is split on semicolons and the text between "resultStatus={" and the last "}" of
 * that part is kept. For example, "resultStatus={9000};memo={}" yields "9000". Status stays null
 * for null or empty input.
 */
package com.lanbedor.sdk.pay.model;

import android.text.TextUtils;

/**
 * The result string PayTask.pay returns, e.g. "resultStatus={9000};memo={...};result={...}".
 */
public class AliPayResult {
    private String resultStatus;

    public AliPayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={")) {
                resultStatus = part.substring("resultStatus={".length(), part.lastIndexOf('}'));
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
