/*
 * Loads the province list from the city.json asset once and keeps it in memory for later callers.
 * getProvinceList answers at once from the cache when the cache is filled. Otherwise it reads and
 * parses the asset on an IO thread with RxJava and turns each array element into a Province with
 * Gson. It then collects the provinces on the main thread and reports through OnDataLoadListener
 * when the stream completes. jsonToString supplies the raw text.
 */
package live.joinfit.main.util;

import android.content.res.AssetManager;

import cn.qqtheme.framework.entity.Province;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.telbelix.base.util.BaseUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

/**
 * Desc: 城市数据辅助类
 */
public class CityUtils {
    /**
     * 数据加载监听
     */
    public interface OnDataLoadListener {
        /**
         * 开始加载时回调
         */
        void onStart();

        /**
         * 加载成功结束后回调
         */
        void onFinished(ArrayList<Province> provinceList);
    }

    /**
     * This is a shared cache, filled on the main thread once, when the first load completes.
     */
    private static final ArrayList<Province> PROVINCE_LIST = new ArrayList<>();

    /**
     * 获取省份数据
     */
    public static synchronized void getProvinceList(final OnDataLoadListener listener) {
        // A cache hit calls onFinished directly on the calling thread and never calls onStart.
        if (!PROVINCE_LIST.isEmpty()) {
            listener.onFinished(PROVINCE_LIST);
            return;
        }

        final Gson gson = new Gson();
        final ArrayList<Province> loaded = new ArrayList<>();
        // synchronized only covers the check above and this subscription. Parsing finishes later,
        // so two calls made before the first load completes both parse the file.
        Flowable.create(new FlowableOnSubscribe<JsonArray>() {
            @Override
            public void subscribe(FlowableEmitter<JsonArray> e) throws Exception {
                JsonParser parser = new JsonParser();
                String json = jsonToString();
                JsonElement element = parser.parse(json);
                JsonArray provinceArray = element.getAsJsonArray();

                // The whole array is emitted as one item. flatMap below splits it into elements,
                // so each Province passes through map and reaches the main thread separately.
                e.onNext(provinceArray);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Runs once when this load is subscribed; the cached path above skips it.
                        listener.onStart();
                    }
                })
                .flatMap(new Function<JsonArray, Publisher<JsonElement>>() {
                    @Override
                    public Publisher<JsonElement> apply(JsonArray jsonElements) throws Exception {
                        return Flowable.fromIterable(jsonElements);
                    }
                })
                .map(new Function<JsonElement, Province>() {
                    @Override
                    public Province apply(JsonElement jsonElement) throws Exception {
                        // One Gson is created per call and shared by every element of that load.
                        return gson.fromJson(jsonElement, Province.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Province>() {
                    @Override
                    public void accept(Province province) throws Exception {
                        // Provinces are collected into a list local to this call, not into the
                        // cache, so a partly loaded or failed run leaves PROVINCE_LIST empty.
                        loaded.add(province);
                    }
                }, new Consumer<Throwable>() {
                    // Errors are dropped: onFinished is never called.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on the main thread and passes the shared list itself, so changes
                        // made by the listener alter the cache. A load that ends second keeps the
                        // first one's list.
                        if (PROVINCE_LIST.isEmpty()) {
                            PROVINCE_LIST.addAll(loaded);
                        }
                        listener.onFinished(PROVINCE_LIST);
                    }
                });

    }

    /**
     * 将城市json文件转换为string
     */
    private static String jsonToString() {
        StringBuilder builder = new StringBuilder();
        AssetManager manager = BaseUtils.getApplicationContext().getAssets();

        try {
            InputStream stream = manager.open("city.json");

            // Sizes the buffer from available(), then appends each chunk decoded as UTF-8 until
            // read returns -1.
            byte[] bytes = new byte[stream.available()];
            int len = -1;

            while ((len = stream.read(bytes)) != -1) {
                builder.append(new String(bytes, 0, len, "utf-8"));
            }

            stream.close();

            return builder.toString();
        } catch (IOException e) {
            // A read error is only printed; the caller then parses the fallback return below.
            e.printStackTrace();
        }

        return "";
    }
}
