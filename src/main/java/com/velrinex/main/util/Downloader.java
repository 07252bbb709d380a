/*
 * Downloads a URL through IApiService into a local file and reports the outcome to an optional
 * listener and an optional MVP view. Callers set the URL and file path, optionally bind a listener
 * and view, then call download(). The request and the file write run on the io scheduler, while
 * the success and failure callbacks run on the main thread. writeResponseBodyToDisk does the
 * chunked copy, and a false result from it is turned into an error so that it reaches the failure
 * path.
 */
package com.velrinex.main.util;

import android.util.Log;

import com.velrinex.main.repository.IApiService;
import com.telbelix.base.mvp.IMVPView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class Downloader {
    private static final String TAG = "Downloader";

    private String mDownloadUrl;
    private String mFilePath;

    private OnDownloadListener mOnDownloadListener;
    private IMVPView mView;

    /**
     * Fields are read when each callback runs, so changing the listener or view while a download
     * is in progress changes who gets notified.
     */
    public void download() {
        IApiService.Holder.getInstance().
                download(mDownloadUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<ResponseBody, Boolean>() {
                    @Override
                    public Boolean apply(ResponseBody responseBody) throws Exception {
                        // The file is created if missing, but not its parent directory. A missing
                        // directory makes createNewFile throw, which goes to the error consumer.
                        File file = new File(mFilePath);
                        if (!file.exists()) {
                            if (!file.createNewFile()) {
                                return false;
                            }
                        }
                        return writeResponseBodyToDisk(responseBody, file);
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        // Throwing turns a failed write into onError, so onFailure fires instead
                        // of the item being silently filtered out.
                        if (!aBoolean) {
                            Log.i(TAG, "download exception");
                            throw new Exception();
                        }
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mOnDownloadListener != null) {
                            mOnDownloadListener.onStart();
                        }
                        if (mView != null) {
                            mView.waiting();
                        }
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean responseBody) throws Exception {
                        if (mOnDownloadListener != null) {
                            mOnDownloadListener.onSuccess(mFilePath);
                        }
                        if (mView != null) {
                            mView.hideProgress();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mOnDownloadListener != null) {
                            mOnDownloadListener.onFailure();
                        }
                        if (mView != null) {
                            mView.hideProgress();
                        }
                    }
                });
    }

    public String getDownloadUrl() {
        return mDownloadUrl == null ? "" : mDownloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
    }

    public String getFilePath() {
        return mFilePath == null ? "" : mFilePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public OnDownloadListener getOnDownloadListener() {
        return mOnDownloadListener;
    }

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        mOnDownloadListener = onDownloadListener;
    }

    public IMVPView getView() {
        return mView;
    }

    public void bindIView(IMVPView view) {
        mView = view;
    }

    /**
     * Copies the body into the file in 4 KB chunks, overwriting any existing content. It returns
     * false on any read, write or close failure; a false return from the finally block overrides
     * the earlier true. A failed copy can leave a partial file behind.
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body, File file) {
        InputStream is = null;
        OutputStream os = null;
        try {
            byte[] bytes = new byte[4096];

            is = body.byteStream();
            os = new FileOutputStream(file);

            int i;
            while ((i = is.read(bytes)) != -1) {
                os.write(bytes, 0, i);
            }
            // Flushing before the true return pushes all buffered bytes out before the streams are
            // closed in the finally block.
            os.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                return false;
            }
        }
    }

    public interface OnDownloadListener {
        void onStart();

        void onSuccess(String filePath);

        void onFailure();

    }
}
