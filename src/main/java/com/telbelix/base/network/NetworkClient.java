/*
 * Process-wide holder of a lazily built Retrofit and its ClientConfiguration. The configuration
 * must be set before the first getRetrofit call. Retrofit is then built once, using the supplied
 * OkHttpClient as is, or else a default client with the configured interceptors. Later
 * setClientConfiguration calls don't rebuild it, but new HttpObservers read their handler from the
 * newest configuration.
 */
package com.telbelix.base.network;

import com.telbelix.base.network.configuration.ClientConfiguration;
import com.telbelix.base.network.configuration.ConnectivityInterceptor;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkClient {
    private static Retrofit sRetrofit;
    private static ClientConfiguration mClientConfiguration;

    private NetworkClient() {
    }

    public static Retrofit getRetrofit() {
        if (sRetrofit == null) {
            if (mClientConfiguration == null)
                throw new RuntimeException("mClientConfiguration is null!");

            OkHttpClient okHttpClient = mClientConfiguration.getOkHttpClient();
            // A supplied client replaces everything in this branch, including the interceptor set
            // and the connectivity check.
            if (okHttpClient == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true); //错误重连

                Set<Interceptor> interceptorSet = mClientConfiguration.getInterceptorSet();
                // Configured interceptors are added in HashSet iteration order, which is
                // unspecified, and the connectivity check comes after them.
                for (Interceptor interceptor : interceptorSet) {
                    builder.addInterceptor(interceptor);
                }
                // 拦截无网错误
                builder.addInterceptor(new ConnectivityInterceptor());
                okHttpClient = builder.build();
            }

            // An unset base URL arrives as "", which Retrofit's URL parsing rejects, so the base
            // URL must be configured.
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(mClientConfiguration.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return sRetrofit;
    }

    public static ClientConfiguration getClientConfiguration() {
        return mClientConfiguration;
    }

    public static void setClientConfiguration(ClientConfiguration clientConfiguration) {
        NetworkClient.mClientConfiguration = clientConfiguration;
    }
}
