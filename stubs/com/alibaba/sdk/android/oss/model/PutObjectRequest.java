// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss): upload of a local file under a key.
package com.alibaba.sdk.android.oss.model;

public class PutObjectRequest {

    private final String mBucketName;
    private final String mObjectKey;
    private final String mUploadFilePath;
    private ObjectMetadata mMetadata;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        mBucketName = bucketName;
        mObjectKey = objectKey;
        mUploadFilePath = uploadFilePath;
    }

    public String getBucketName() {
        return mBucketName;
    }

    public String getObjectKey() {
        return mObjectKey;
    }

    public String getUploadFilePath() {
        return mUploadFilePath;
    }

    /**
     * Stored but never read, unlike the library, which sends metadata as object headers.
     */
    public void setMetadata(ObjectMetadata metadata) {
        mMetadata = metadata;
    }
}
