/*
 * Downloads one URL through the app's API service and copies the response body into the file at a
 * set path. The URL, path, optional listener and optional view are set first through the setters.
 * download() then runs the request and the file write on I/O threads and reports results on the
 * main thread. A failed write is turned into an error, so success and failure each reach the
 * listener and the view through their own callback.
 */
package live.joinfit.main.util;

import android.util.Log;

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

import live.joinfit.main.repository.IApiService;

import okhttp3.ResponseBody;

@SuppressWarnings("unused")
public class Downloader {

    private static final String TAG = "Downloader";

    private String mDownloadUrl;
    private String mFilePath;

    private OnDownloadListener mOnDownloadListener;

    private IMVPView mView;

    public interface OnDownloadListener {
        void onStart();

        void onSuccess(String filePath);

        void onFailure();
    }

    public void download() {
        IApiService.Holder.getInstance().download(mDownloadUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<ResponseBody, Boolean>() {
                    @Override
                    public Boolean apply(ResponseBody responseBody) throws Exception {
                        File file = new File(mFilePath);
                        // An existing file is reused and overwritten by FileOutputStream; a file
                        // that cannot be created makes the download fail.
                        if (!file.exists() && !file.createNewFile())
                            return false;

                        return writeResponseBodyToDisk(responseBody, file);
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean success) throws Exception {
                        // The predicate never returns false: a false result throws instead, so it
                        // reaches the error consumer rather than being dropped.
                        if (!success) {
                            Log.i(TAG, "download exception");
                            throw new Exception();
                        }
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Called synchronously when download() subscribes, so onStart and waiting run
                    // on the caller's thread before the request goes out.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mOnDownloadListener != null)
                            mOnDownloadListener.onStart();
                        if (mView != null) {
                            mView.waiting();
                        }
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    // Runs on the main thread after the file is fully written; the listener
                    // receives the same path that was written to.
                    @Override
                    public void accept(Boolean success) throws Exception {
                        if (mOnDownloadListener != null)
                            mOnDownloadListener.onSuccess(mFilePath);
                        if (mView != null) {
                            mView.hideProgress();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Receives network errors, write failures that the filter turned into errors,
                    // and any exception thrown in the map step.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mOnDownloadListener != null)
                            mOnDownloadListener.onFailure();
                        if (mView != null) {
                            mView.hideProgress();
                        }
                    }
                });
    }

    public String getDownloadUrl() {
        // Returns an empty string rather than null when no URL has been set.
        return mDownloadUrl == null ? "" : mDownloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.mDownloadUrl = downloadUrl;
    }

    public String getFilePath() {
        return mFilePath == null ? "" : mFilePath;
    }

    public void setFilePath(String filePath) {
        this.mFilePath = filePath;
    }

    public OnDownloadListener getOnDownloadListener() {
        return mOnDownloadListener;
    }

    public void setOnDownloadListener(OnDownloadListener listener) {
        this.mOnDownloadListener = listener;
    }

    public IMVPView getView() {
        return mView;
    }

    public void bindIView(IMVPView view) {
        this.mView = view;
    }

    /**
     * Copies the body in 4096-byte chunks until read returns -1, and returns true only if copying,
     * flushing and closing all succeed.
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body, File file) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            byte[] fileReader = new byte[4096];

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);

            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);
            }

            outputStream.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                // A return in finally replaces the result from the try block, so a failure while
                // closing turns an earlier true into false.
                return false;
            }
        }
    }

}
