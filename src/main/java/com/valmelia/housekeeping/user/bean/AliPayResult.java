/*
 * Splits a raw result map into its resultStatus and result strings.
 */
package com.valmelia.housekeeping.user.bean;

import java.util.Map;

public class AliPayResult {
    private String result;
    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
