/*
 * Small app-level queries and actions on the Application context from BaseUtils: the package name,
 * the version name, whether the build is debuggable, and handing an apk to the system installer.
 */
package com.telbelix.base.util;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class AppUtils extends BaseUtils {

    public static String getPackageName() {
        return getAppPackageName();
    }

    /**
     * The app's version name, or "" when it can't be read.
     */
    public static String getAppVersion() {
        try {
            String name = getApplicationContext().getPackageManager()
                    .getPackageInfo(getAppPackageName(), 0).versionName;
            // versionName can be absent from the manifest, so null is turned into "" as well.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isDebug() {
        return (getApplicationContext().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Hands the apk at filePath to the system installer.
     */
    public static void installApp(String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 a file URI can't be handed to another app, so a content URI is made; the
            // authority must match a provider declared as package name plus ".fileprovider", and
            // the installer gets read permission on it.
            uri = FileProvider.getUriForFile(getApplicationContext(),
                    getAppPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because the intent is started from the application context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }
}
