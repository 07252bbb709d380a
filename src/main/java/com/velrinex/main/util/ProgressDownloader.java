/*
 * Downloads one URL to one file path on OkHttp's background thread, streaming the body to disk
 * while reporting progress. download enqueues the call, onResponse writes through writeToFile, a
 * response that is not fully written gets its file deleted, and postResult hands the outcome to
 * the main thread. destroy cancels the stored call, and the isCanceled checks stop the copy and
 * drop the final callback.
 */
package com.velrinex.main.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 带进度的单文件下载: new ProgressDownloader(url, filePath, listener).download().
 * update runs on OkHttp's thread while the body is written; onSuccess and onFailed run on the
 * main thread. destroy cancels the download, after which no callback fires.
 */
public class ProgressDownloader {

    /**
     * One client is shared by every instance, so they share its connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String mUrl;
    private final String mFilePath;
    private final ProgressListener mProgressListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Call mCall;

    public ProgressDownloader(String url, String filePath, ProgressListener progressListener) {
        mUrl = url;
        mFilePath = filePath;
        mProgressListener = progressListener;
    }

    public void download() {
        // Each call replaces mCall, so destroy cancels only the most recent download of this
        // instance.
        mCall = CLIENT.newCall(new Request.Builder().url(mUrl).build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                postResult(call, false);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                boolean succeed = false;
                // try-with-resources closes the body on every path, including a non-success
                // status.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        succeed = writeToFile(call, body);
                    }
                } catch (IOException e) {
                    succeed = false;
                }
                if (!succeed) {
                    // This runs for an error status too, so a file already at the path is removed
                    // even when nothing was written to it.
                    new File(mFilePath).delete();
                }
                postResult(call, succeed);
            }
        });
    }

    /**
     * Copies in 4 KB chunks, reporting the bytes written so far and the body length after each
     * (the bytes written so far while the length is unknown).
     */
    private boolean writeToFile(Call call, ResponseBody body) throws IOException {
        long length = body.contentLength();
        long bytesRead = 0;
        byte[] buffer = new byte[4096];
        // FileOutputStream overwrites any existing file at mFilePath from the start.
        try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(mFilePath)) {
            int read;
            while ((read = is.read(buffer)) != -1) {
                // This is checked after each read, so destroy stops the copy at the next chunk;
                // returning false makes onResponse delete the partial file.
                if (call.isCanceled()) {
                    return false;
                }
                os.write(buffer, 0, read);
                bytesRead += read;
                // For example, a 10000-byte body read in full 4096-byte chunks reports 4096/10000,
                // 8192/10000, then 10000/10000. With an unknown length (-1), the second value
                // equals the first.
                mProgressListener.update(bytesRead, length < 0 ? bytesRead : length);
            }
            os.flush();
        }
        return true;
    }

    private void postResult(final Call call, final boolean succeed) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // This is checked on the main thread when the post runs, so a destroy that lands
                // before then still suppresses onSuccess and onFailed.
                if (call.isCanceled()) {
                    return;
                }
                if (succeed) {
                    mProgressListener.onSuccess(mFilePath);
                } else {
                    mProgressListener.onFailed(mFilePath);
                }
            }
        });
    }

    public void destroy() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public interface ProgressListener {

        /**
         * @param bytesRead 已写入的字节数
         * @param length    文件总长度, 未知时为已写入的字节数
         */
        void update(long bytesRead, long length);

        void onSuccess(String fileName);

        void onFailed(String fileName);
    }
}
