/*
 * Holds one verification result string that Gson fills from either the key checkResult or its
 * alternate spelling checkReuslt; the getter turns null into an empty string.
 */
package live.joinfit.main.entity.v2.user.wallet;

import com.google.gson.annotations.SerializedName;

import live.joinfit.main.entity.CommonResult;

public class VerifyResult extends CommonResult {
    @SerializedName(value = "checkResult", alternate = "checkReuslt")
    private String checkResult;

    public String getCheckResult() {
        return checkResult == null ? "" : checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }
}
