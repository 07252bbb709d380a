/*
 * Cancels a stream when the given subject emits DESTROY or DESTROY_VIEW. takeUntil disposes the
 * upstream and completes downstream, so no later item or error reaches the observer. Events
 * emitted before subscription have no effect, because a PublishSubject doesn't replay them.
 */
package com.telbelix.base.network.transformer;

import com.telbelix.base.network.LifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

public class LifecycleTransformer<T> implements ObservableTransformer<T, T> {

    private PublishSubject<LifecycleEvent> mPublishSubject;

    public LifecycleTransformer(PublishSubject<LifecycleEvent> publishSubject) {
        this.mPublishSubject = publishSubject;
    }

    @Override
    public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
        return upstream
                .takeUntil(mPublishSubject.filter(new Predicate<LifecycleEvent>() {
                    @Override
                    public boolean test(@NonNull LifecycleEvent lifecycleEvent) throws Exception {
                        // For example, a PAUSE is ignored, while DESTROY_VIEW cancels the request.
                        return lifecycleEvent.equals(LifecycleEvent.DESTROY) ||
                                lifecycleEvent.equals(LifecycleEvent.DESTROY_VIEW);
                    }
                }));
    }
}
