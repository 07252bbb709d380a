/*
 * Base for data repositories. It holds the lifecycle PublishSubject, taken from a presenter or
 * passed in directly. It forwards JSON body creation and request subscription to HttpTools, so
 * requests started through doSubscribe are cut off by that subject's destroy events.
 */
package com.telbelix.base.network;

import com.telbelix.base.mvp.IMVPPresenter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import okhttp3.RequestBody;

public class MVPRepository {
    protected PublishSubject<LifecycleEvent> mPublishSubject;

    public MVPRepository(IMVPPresenter presenter) {
        this.mPublishSubject = presenter.getPublishSubject();
    }

    public MVPRepository(PublishSubject<LifecycleEvent> publishSubject) {
        this.mPublishSubject = publishSubject;
    }

    public PublishSubject<LifecycleEvent> getPublishSubject() {
        return mPublishSubject;
    }

    public static RequestBody body(Object obj) {
        return HttpTools.createRequestBody(obj);
    }

    public <T extends IMVPEntity> void doSubscribe(Observable<T> observable, HttpObserver<T> observer) {
        HttpTools.doHttpSubscribe(this, observable, observer);
    }
}
