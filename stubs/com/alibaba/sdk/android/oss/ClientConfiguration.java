// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss): client settings (none are used).
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
}
