/*
 * Static helpers for subscribing requests and building request bodies. doHttpSubscribe passes an
 * observable through HttpTransformer (threads, start callback, response pre-handling), then
 * LifecycleTransformer (cancel on destroy), then subscribes the HttpObserver. createRequestBody
 * serialises an object to JSON, and createMultipartBody uploads files with a MIME type guessed
 * from each path's extension.
 */
package com.telbelix.base.network;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.telbelix.base.network.transformer.HttpTransformer;
import com.telbelix.base.network.transformer.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class HttpTools {
    public static <T extends IMVPEntity> void doHttpSubscribe(MVPRepository repository, Observable<T> observable,
                                                              HttpObserver<T> observer) {
        doHttpSubscribe(repository.getPublishSubject(), observable, observer);
    }

    public static <T extends IMVPEntity> void doHttpSubscribe(PublishSubject<LifecycleEvent> publishSubject,
                                                              Observable<T> observable, HttpObserver<T> observer) {
        // The lifecycle cut-off is applied last, so a destroy event ends the whole chain. The
        // observer then gets only an Rx completion, which HttpObserver ignores, so the listener
        // gets no onResponse or onComplete.
        observable.compose(new HttpTransformer<>(observer)).compose(new LifecycleTransformer<>(publishSubject))
                .subscribe(observer);
    }

    public static RequestBody createRequestBody(Object obj) {
        String postJson = new Gson().toJson(obj);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), postJson);
    }

    public static MultipartBody createMultipartBody(Map<String, Object> parameters, String key,
                                                    List<String> imgList) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        // All files share the same form key, one part per path. With an empty list and no
        // parameters the body has no parts, which OkHttp's build rejects.
        for (String filePath : imgList) {
            File file = new File(filePath);
            // 根据文件的后缀名，获得文件类型
            RequestBody image = RequestBody.create(MediaType.parse(getMimeType(filePath)), file);
            builder.addFormDataPart(key, file.getName(), image);
        }
        //设置类型
        builder.setType(MultipartBody.FORM);
        //追加参数
        if (parameters != null) {
            for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                // Each value is sent as its String.valueOf text, so a null value becomes the text
                // "null". A null filename makes the part a plain field rather than a file.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                        String.valueOf(entry.getValue()));
                builder.addFormDataPart(entry.getKey(), null, requestBody);
            }
        }
        return builder.build();
    }

    private static String getMimeType(String filePath) {
        String extension = getFileExtensionFromUrl(filePath);
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String mimeType = mime.getMimeTypeFromExtension(extension);
        // An unknown or missing extension falls back to the generic binary type.
        return mimeType != null ? mimeType : "application/octet-stream";
    }

    /**
     * Strips a trailing #fragment and ?query, then takes the text after the last dot of the last
     * path segment. For example, "/a/b.photo.JPG?x=1" gives "JPG", while "/a/b" or an empty path
     * gives "".
     */
    private static String getFileExtensionFromUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            int fragment = url.lastIndexOf('#');
            // A '#' or '?' at index 0 is kept, because only positive positions are cut.
            if (fragment > 0) {
                url = url.substring(0, fragment);
            }

            int query = url.lastIndexOf('?');
            if (query > 0) {
                url = url.substring(0, query);
            }

            int filenamePos = url.lastIndexOf(File.separator);
            String filename =
                    0 <= filenamePos ? url.substring(filenamePos + 1) : url;

            if (!filename.isEmpty()) {
                int dotPos = filename.lastIndexOf('.');
                if (0 <= dotPos) {
                    return filename.substring(dotPos + 1);
                }
            }
        }

        return "";
    }
}
