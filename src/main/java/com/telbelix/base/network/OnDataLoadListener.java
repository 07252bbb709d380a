/*
 * Callbacks for one request: onStart, then onResponse, then one outcome, then onComplete.
 */
package com.telbelix.base.network;

public interface OnDataLoadListener<DataType> {
    void onStart();

    void onResponse();

    void onComplete();

    void onLoadSucceed(DataType data);

    void onAuthFailed();

    void onNoConnection();

    void onFailed(String errCode, String errMsg);
}
