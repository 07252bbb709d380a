package com.velrinex.main;

import io.reactivex.schedulers.Schedulers;

/**
 * The application under Robolectric (picked by its name): the app's own, with its API setting
 * pointed at the stand-in on localhost before it sets itself up, and the test's requests finished
 * and its timers stopped before it ends.
 */
public class TestYuJianApplication extends YuJianApplication {
    @Override
    public void onCreate() {
        TestApp.start();
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        TestApp.settle();
        // Timers that this test's screens left running (count-downs, video clocks) end with it,
        // so that none ticks into the next test.
        Schedulers.shutdown();
        Schedulers.start();
        super.onTerminate();
    }
}
