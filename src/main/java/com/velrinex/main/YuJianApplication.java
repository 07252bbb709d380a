package com.velrinex.main;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.telbelix.base.MVPClient;
import com.telbelix.base.network.configuration.ClientConfiguration;
import com.velrinex.main.repository.IApiService;
import com.velrinex.main.util.StorageUtils;

import io.realm.Realm;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets up the base library (utilities, network) and the SDKs that the app calls.
 */
public class YuJianApplication extends Application {
    /**
     * The setting that points the app at an API server: a system property, the release address
     * of {@link IApiService} when it is not set.
     */
    public static final String API_URL_PROPERTY = "yujian.api.url";

    private static OSS sOSSClient;

    /**
     * The storage client that uploads images.
     */
    public static OSS getOSSClient() {
        return sOSSClient;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MVPClient.initUtils(this);
        MVPClient.initNetworkConfiguration(new ClientConfiguration()
                .setBaseUrl(System.getProperty(API_URL_PROPERTY, IApiService.URL_RELEASE))
                .setImageUrl(IApiService.OSS_IMAGE_URL_SUF)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The signed-in user's token goes with every request.
                        Request request = chain.request();
                        String token = StorageUtils.getString("ACCESS_TOKEN");
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("accessToken", token).build();
                        }
                        return chain.proceed(request);
                    }
                }));
        sOSSClient = new OSSClient(this, "http://oss.example",
                new OSSPlainTextAKSKCredentialProvider("", ""));
        Realm.init(this);
    }
}
