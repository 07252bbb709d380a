// Stand-in for the Umeng share SDK (com.umeng.socialize): third-party sign-in. The platform app
// (QQ, WeChat) can't be had here: a sign-in reports onStart, then onComplete with the platform
// user's profile that a run hands to setStandInProfile (keys uid, name, iconurl), or, with none
// handed, onError "not installed"; posted to the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final int ACTION_GET_PROFILE = 2;
    private static Map<String, String> sStandInProfile;

    private UMShareConfig mShareConfig;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Sets the profile every sign-in answers from now on; null makes sign-in fail. */
    public static void setStandInProfile(Map<String, String> profile) {
        sStandInProfile = profile;
    }

    public void setShareConfig(UMShareConfig config) {
        mShareConfig = config;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> profile = sStandInProfile;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (profile == null) {
                    listener.onError(platform, ACTION_GET_PROFILE, new Throwable(platform + " not installed"));
                } else {
                    listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(profile));
                }
            }
        });
    }
}
