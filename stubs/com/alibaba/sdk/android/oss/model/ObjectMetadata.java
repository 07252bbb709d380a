// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss): headers of an uploaded object.
package com.alibaba.sdk.android.oss.model;

import java.util.HashMap;
import java.util.Map;

public class ObjectMetadata {

    private final Map<String, Object> mHeaders = new HashMap<>();

    public void setHeader(String key, Object value) {
        mHeaders.put(key, value);
    }
}
