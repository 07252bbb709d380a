package com.telbelix.base.network.transformer;

import com.telbelix.base.network.IMVPEntity;
import com.telbelix.base.network.NetworkClient;
import com.telbelix.base.network.configuration.DataFilter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;

/**
 * Applies the configured {@link DataFilter} to every answer: an answer it rejects is dropped, and
 * what it throws reaches the observer's onError.
 */
public class DataPreHandleTransformer<T extends IMVPEntity> implements ObservableTransformer<T, T> {

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        final DataFilter<IMVPEntity> filter = NetworkClient.getClientConfiguration().getDataFilter();
        return upstream.filter(new Predicate<T>() {
            @Override
            public boolean test(T t) throws Exception {
                return filter.test(t);
            }
        });
    }
}
