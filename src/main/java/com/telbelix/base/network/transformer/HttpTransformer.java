/*
 * Applies the shared per-request pipeline: SchedulerTransformer's thread switching and optional
 * start callback, then DataPreHandleTransformer.
 */
package com.telbelix.base.network.transformer;

import com.telbelix.base.network.HttpObserver;
import com.telbelix.base.network.IMVPEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;

public class HttpTransformer<T extends IMVPEntity> implements ObservableTransformer<T, T> {

    private HttpObserver<T> mObserver;

    /**
     * With no observer, no onStart callback fires on subscription.
     */
    public HttpTransformer() {
        this(null);
    }

    public HttpTransformer(HttpObserver<T> observer) {
        this.mObserver = observer;
    }

    @Override
    public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
        return upstream
                .compose(new SchedulerTransformer<>(mObserver))
                .compose(new DataPreHandleTransformer<T>());
    }
}
