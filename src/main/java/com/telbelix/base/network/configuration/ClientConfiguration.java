/*
 * Mutable settings bundle with fluent setters, read by NetworkClient and HttpObserver. Its
 * defaults set the error contract. The DataFilter turns any envelope whose code isn't "200" into
 * an ApiException. The ExceptionHandler maps ApiException code "401" to onAuthFailed, other
 * ApiExceptions to onFailed, NoConnectivityException to onNoConnection, and anything else to
 * onFailed with code "500".
 */
package com.telbelix.base.network.configuration;

import com.telbelix.base.network.IMVPEntity;
import com.telbelix.base.network.OnDataLoadListener;
import com.telbelix.base.network.exception.ApiException;
import com.telbelix.base.network.exception.NoConnectivityException;

import io.reactivex.annotations.NonNull;

import java.util.HashSet;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class ClientConfiguration {
    /**
     * A HashSet removes duplicates by equals, so adding the same interceptor instance twice
     * registers it once.
     */
    private Set<Interceptor> mInterceptorSet;
    /**
     * When set, this client is used as is and the interceptor set is ignored.
     */
    private OkHttpClient mOkHttpClient;
    private String mBaseUrl;
    private String mImageUrl;
    private ExceptionHandler mExceptionHandler;
    private DataFilter<IMVPEntity> mDataFilter;

    public ClientConfiguration() {
        this.mInterceptorSet = new HashSet<>();
        this.mExceptionHandler = new ExceptionHandler() {
            @Override
            public void onError(OnDataLoadListener listener, Throwable e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    if (apiException.getErrCode().equals("401")) {
                        // 授权码失效
                        listener.onAuthFailed();
                    } else {
                        listener.onFailed(apiException.getErrCode(), apiException.getErrMsg());
                    }
                } else if (e instanceof NoConnectivityException) {
                    listener.onNoConnection();
                } else {
                    // Unexpected errors are logged, then reported to the listener with a fixed
                    // code and message.
                    e.printStackTrace();
                    listener.onFailed("500", "网络繁忙");
                }
            }
        };
        this.mDataFilter = new DataFilter<IMVPEntity>() {
            @Override
            public boolean test(@NonNull IMVPEntity imvpEntity) throws Exception {
                // The filter never drops an item quietly: it either passes it or throws. For
                // example, an envelope with code "401" throws ApiException("401", message), which
                // the default handler reports via onAuthFailed.
                if (!imvpEntity.getCode().equals("200")) {
                    throw new ApiException(imvpEntity.getCode(), imvpEntity.getMessage());
                }
                return true;
            }
        };
    }

    public ExceptionHandler getExceptionHandler() {
        return mExceptionHandler;
    }

    public ClientConfiguration setExceptionHandler(ExceptionHandler exceptionHandler) {
        mExceptionHandler = exceptionHandler;
        return this;
    }

    public DataFilter<IMVPEntity> getDataFilter() {
        return mDataFilter;
    }

    public ClientConfiguration setDataFilter(DataFilter<IMVPEntity> dataFilter) {
        mDataFilter = dataFilter;
        return this;
    }

    public ClientConfiguration addInterceptor(Interceptor interceptor) {
        mInterceptorSet.add(interceptor);
        return this;
    }

    public Set<Interceptor> getInterceptorSet() {
        return mInterceptorSet;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public ClientConfiguration setOkHttpClient(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
        return this;
    }

    public String getBaseUrl() {
        // Null becomes "", so callers never receive null.
        return mBaseUrl == null ? "" : mBaseUrl;
    }

    public ClientConfiguration setBaseUrl(String baseUrl) {
        this.mBaseUrl = baseUrl;
        return this;
    }

    public String getImageUrl() {
        return mImageUrl == null ? "" : mImageUrl;
    }

    public ClientConfiguration setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
        return this;
    }
}
