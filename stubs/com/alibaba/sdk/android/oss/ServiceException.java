// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss): the server refused an upload.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }
}
