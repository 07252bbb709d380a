/*
 * Base presenter that keeps its view in mView and republishes every lifecycle callback it receives
 * as a LifecycleEvent on a PublishSubject, which getPublishSubject exposes to observers.
 * Subscriptions registered through addDisposable are collected and disposed together in
 * detachView, which also drops the view reference. After detachView, addDisposable ignores new
 * disposables.
 */
package com.telbelix.base.mvp;

import com.telbelix.base.network.LifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * {@link IMVPPresenter} 生命周期监测 <p/>
 * <p/>
 * <p/>
 */
public abstract class LifecyclePresenter<V extends IMVPView> implements IMVPPresenter {

    public V mView;
    /**
     * A PublishSubject delivers only events emitted after subscription, so an observer that
     * subscribes after onCreate never sees CREATE.
     */
    protected PublishSubject<LifecycleEvent> mPublishSubject = PublishSubject.create();
    private CompositeDisposable mDisposables = new CompositeDisposable();


    /**
     * presenter 持有不同的view,onCreate/onResume/onDestroy等事件
     *
     * @param view
     */
    public LifecyclePresenter(V view) {
        mView = view;
    }

    @Override
    public PublishSubject<LifecycleEvent> getPublishSubject() {
        return mPublishSubject;
    }

    @Override
    public void detachView() {
        if (mDisposables.size() > 0 && !mDisposables.isDisposed()) {
            mDisposables.dispose();
        }
        // The null marks the presenter as detached, so addDisposable returns early from now on.
        mDisposables = null;
        mView = null;
    }

    @Override
    public void onCreate() {
        mPublishSubject.onNext(LifecycleEvent.CREATE);
    }

    @Override
    public void onCreateView() {
        mPublishSubject.onNext(LifecycleEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        mPublishSubject.onNext(LifecycleEvent.START);
    }

    @Override
    public void onResume() {
        mPublishSubject.onNext(LifecycleEvent.RESUME);
    }

    @Override
    public void onPause() {
        mPublishSubject.onNext(LifecycleEvent.PAUSE);
    }

    @Override
    public void onStop() {
        mPublishSubject.onNext(LifecycleEvent.STOP);
    }

    @Override
    public void onDestroyView() {
        mPublishSubject.onNext(LifecycleEvent.DESTROY_VIEW);
    }

    @Override
    public void onDestroy() {
        mPublishSubject.onNext(LifecycleEvent.DESTROY);
    }


    protected void addDisposable(Disposable... disposables) {
        if (mDisposables == null) {
            return;
        }
        // A disposed CompositeDisposable would dispose anything added to it, so a fresh one takes
        // its place.
        if (mDisposables.isDisposed()) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.addAll(disposables);
    }
}
