/*
 * Runs the network work on the io scheduler and delivers results on the Android main thread. When
 * an observer is given, it also fires onStart on the main thread at subscription.
 */
package com.telbelix.base.network.transformer;

import android.support.annotation.Nullable;

import com.telbelix.base.network.HttpObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SchedulerTransformer<T> implements ObservableTransformer<T, T> {
    @Nullable private HttpObserver<T> mObserver;

    public SchedulerTransformer() {
    }

    public SchedulerTransformer(@Nullable HttpObserver<T> observer) {
        this.mObserver = observer;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // Only the subscribeOn nearest the source decides where the source runs. So this io
        // scheduler keeps the request off the main thread, even though a main-thread subscribeOn
        // is added below.
        upstream = upstream.subscribeOn(Schedulers.io());
        if (mObserver != null) {
            // The later main-thread subscribeOn makes doOnSubscribe, and so the listener's
            // onStart, run on the UI thread before the switch to io.
            upstream = upstream
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {
                            mObserver.onStart();
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread()); // 如果有拦截需要先在UI线程拦截再执行请求网络
        }
        return upstream.observeOn(AndroidSchedulers.mainThread());
    }
}
