// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss): an upload failed on this side.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message) {
        super(message);
    }
}
