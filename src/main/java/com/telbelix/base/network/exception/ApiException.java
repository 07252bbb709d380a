package com.telbelix.base.network.exception;

/**
 * An answer whose code is not a success code, with the server's code and message.
 */
public class ApiException extends RuntimeException {
    private final String mErrCode;
    private final String mErrMsg;

    public ApiException(String errCode, String errMsg) {
        super(errMsg);
        this.mErrCode = errCode;
        this.mErrMsg = errMsg;
    }

    public String getErrCode() {
        return mErrCode;
    }

    public String getErrMsg() {
        return mErrMsg;
    }
}
