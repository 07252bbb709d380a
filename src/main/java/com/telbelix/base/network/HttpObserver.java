/*
 * Turns one RxJava response stream into OnDataLoadListener callbacks. SchedulerTransformer fires
 * onStart when the stream is subscribed, and each item or error sits between onResponse and
 * onComplete. Errors go through the configured ExceptionHandler.
 */
package com.telbelix.base.network;

import com.telbelix.base.network.configuration.ExceptionHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HttpObserver<Data> implements Observer<Data> {
    private final OnDataLoadListener<Data> mListener;
    private ExceptionHandler mExceptionHandler;

    public HttpObserver(OnDataLoadListener<Data> listener) {
        this.mListener = listener;
        // The handler is read once here, so NetworkClient.setClientConfiguration must run before
        // any observer is built.
        this.mExceptionHandler = NetworkClient.getClientConfiguration().getExceptionHandler();
    }

    public void onStart() {
        mListener.onStart();
    }

    @Override
    public void onNext(Data data) {
        mListener.onResponse();
        mListener.onLoadSucceed(data);
        mListener.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        mListener.onResponse();
        mExceptionHandler.onError(mListener, e);
        mListener.onComplete();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
