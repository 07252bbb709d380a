// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss): there is no storage server here,
// so an upload copies the file to <folder>/<bucket>/<object key> and answers success. The folder is
// the system property "oss.standin.dir", or "oss" in the app's cache dir.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OSSClient implements OSS {

    private final File mRoot;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this(context, endpoint, credentialProvider, null);
    }

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        String dir = System.getProperty("oss.standin.dir");
        mRoot = dir != null ? new File(dir) : new File(context.getApplicationContext().getCacheDir(), "oss");
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException {
        File source = new File(request.getUploadFilePath());
        File target = new File(new File(mRoot, request.getBucketName()), request.getObjectKey());
        if (!source.isFile()) {
            throw new ClientException("file not found: " + source);
        }
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new ClientException(e.getMessage());
        }
        return new PutObjectResult();
    }
}
