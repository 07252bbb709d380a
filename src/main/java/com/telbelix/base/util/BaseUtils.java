package com.telbelix.base.util;

import android.app.Application;
import android.content.Context;
import android.os.Process;

/**
 * Holds the Application that {@link com.telbelix.base.MVPClient#initUtils} hands over; the other
 * utilities read their context from here.
 */
public class BaseUtils {
    private static Application sApplication;

    public static void init(Application app) {
        sApplication = app;
    }

    public static Context getApplicationContext() {
        if (sApplication == null) {
            throw new IllegalStateException("BaseUtils.init has not been called");
        }
        return sApplication;
    }

    public static String getAppPackageName() {
        return getApplicationContext().getPackageName();
    }

    /**
     * Finishes every activity and ends the process.
     */
    public static void killMe() {
        ActivityUtils.finishAll();
        Process.killProcess(Process.myPid());
    }
}
