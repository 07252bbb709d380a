// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss): where the upload keys come from.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
