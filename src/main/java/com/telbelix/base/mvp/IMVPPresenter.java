package com.telbelix.base.mvp;

import com.telbelix.base.network.LifecycleEvent;

import io.reactivex.subjects.PublishSubject;

/**
 * Presenter side of {@link IMVPView}: the host activity or fragment forwards its lifecycle here.
 */
public interface IMVPPresenter {
    /**
     * Called once the host's views are set up.
     */
    void start();

    PublishSubject<LifecycleEvent> getPublishSubject();

    void detachView();

    void onCreate();

    void onCreateView();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
