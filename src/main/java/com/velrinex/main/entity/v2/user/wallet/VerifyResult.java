/*
 * Carries a single check result string. The SerializedName annotation lets Gson fill it from
 * either listed key, and the getter returns an empty string for null.
 */
package com.velrinex.main.entity.v2.user.wallet;

import com.google.gson.annotations.SerializedName;
import com.velrinex.main.entity.CommonResult;

public class VerifyResult extends CommonResult {

    /**
     * checkResult : 1
     */
    @SerializedName(value = "checkResult", alternate = "checkReuslt")
    private String checkResult;

    public String getCheckResult() {
        return checkResult == null ? "" : checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }
}
