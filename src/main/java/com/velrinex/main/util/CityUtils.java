/*
 * Loads the province list from the city.json asset once and caches it in a static list for later
 * callers. The first call reads and parses the asset on an I/O thread with RxJava, turning each
 * array element into a Province with Gson and collecting them on the main thread; on completion
 * the cache is filled and the listener receives it. Later calls find the cache non-empty and
 * answer at once.
 */
package com.velrinex.main.util;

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

public class CityUtils {

    /**
     * Shared cache handed to every listener directly, not as a copy, so a listener that changes it
     * changes what later callers get.
     */
    private static final ArrayList<Province> PROVINCE_LIST = new ArrayList<>();

    public static synchronized void getProvinceList(final OnDataLoadListener listener) {

        // The fast path calls onFinished synchronously on the calling thread and never calls
        // onStart. synchronized guards only this check and the subscription setup, so calls made
        // while a load is still running each start their own load.
        if (!PROVINCE_LIST.isEmpty()) {
            listener.onFinished(PROVINCE_LIST);
            return;
        }

        final Gson gson = new Gson();
        final ArrayList<Province> loaded = new ArrayList<>();

        Flowable.create(new FlowableOnSubscribe<JsonArray>() {
            @Override
            public void subscribe(FlowableEmitter<JsonArray> e) throws Exception {

                JsonParser parser = new JsonParser();
                JsonArray jsonArray = parser.parse(jsonToString()).getAsJsonArray();

                e.onNext(jsonArray);
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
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
                        return gson.fromJson(jsonElement, Province.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Province>() {
                    @Override
                    public void accept(Province p) throws Exception {
                        loaded.add(p);
                    }
                }, new Consumer<Throwable>() {
                    // Errors are swallowed: after a read or parse failure the listener has seen
                    // onStart but never gets onFinished.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Guards against concurrent loads: only the first load to complete fills
                        // the cache, and later ones hand over that same list.
                        if (PROVINCE_LIST.isEmpty()) {
                            PROVINCE_LIST.addAll(loaded);
                        }
                        listener.onFinished(PROVINCE_LIST);
                    }
                });
    }

    private static String jsonToString() {
        StringBuilder builder = new StringBuilder();
        AssetManager assetManager = BaseUtils.getApplicationContext().getAssets();
        try {
            InputStream in = assetManager.open("city.json");
            // available() sets the buffer size, and the loop appends each chunk read until end of
            // stream.
            int numBytes = in.available();
            byte[] buffer = new byte[numBytes];
            while (true) {
                int flag = in.read(buffer);
                if (flag == -1) {
                    break;
                } else {
                    builder.append(new String(buffer, 0, flag, "utf-8"));
                }
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            // An empty string cannot be parsed as a JSON array, so a read error ends the load in
            // the error path.
            return "";
        }
        return builder.toString();
    }

    public interface OnDataLoadListener {
        void onStart();

        void onFinished(ArrayList<Province> provinces);
    }
}
