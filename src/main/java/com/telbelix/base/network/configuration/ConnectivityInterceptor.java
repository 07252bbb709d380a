/*
 * OkHttp interceptor that fails a call with NoConnectivityException before sending it when
 * NetworkUtils reports no network. The default ExceptionHandler routes that to onNoConnection.
 * Otherwise the request passes on unchanged.
 */
package com.telbelix.base.network.configuration;

import android.support.annotation.NonNull;

import com.telbelix.base.network.exception.NoConnectivityException;
import com.telbelix.base.util.NetworkUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络拦截器
 */

public class ConnectivityInterceptor implements Interceptor {

    public ConnectivityInterceptor() {
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_NO) {
            // 网络去掉，抛出无网络异常
            throw new NoConnectivityException();
        }
        Request request = chain.request();
        return chain.proceed(request);
    }
}
