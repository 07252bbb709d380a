package com.velrinex.main;

/**
 * The application under Robolectric (picked by its name): the app's own, with its API setting
 * pointed at the stand-in on localhost before it sets itself up, and the test's requests finished
 * before it ends.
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
        super.onTerminate();
    }
}
