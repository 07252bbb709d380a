package com.velrinex.main.entity.v2.user.wallet;

import java.util.Map;

/**
 * What the payment SDK returns from a payment: its result map read into fields.
 */
public class AlipayResult {

    /**
     * resultStatus : 9000
     * result : string
     * memo : string
     */

    private String resultStatus;
    private String result;
    private String memo;

    /**
     * Reads the "resultStatus", "result" and "memo" entries; a null map leaves all three null.
     */
    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    /**
     * "9000" means the payment succeeded.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
