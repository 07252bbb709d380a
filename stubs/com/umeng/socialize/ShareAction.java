// Stand-in for the Umeng share SDK (com.umeng.socialize): a share. The platform app can't be had
// here: open() reports onStart, then, for the first platform listed, onResult when a run has
// handed setStandInShareGoesThrough(true), else onError "not installed"; posted to the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static boolean sGoesThrough;

    private final Activity mActivity;
    private UMWeb mWeb;
    private SHARE_MEDIA[] mDisplayList;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    /** Whether shares from now on go through. */
    public static void setStandInShareGoesThrough(boolean goesThrough) {
        sGoesThrough = goesThrough;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void open() {
        final UMShareListener listener = mListener;
        if (listener == null) {
            return;
        }
        final SHARE_MEDIA platform = mDisplayList == null || mDisplayList.length == 0
                ? SHARE_MEDIA.WEIXIN : mDisplayList[0];
        final boolean goesThrough = sGoesThrough;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (goesThrough) {
                    listener.onResult(platform);
                } else {
                    listener.onError(platform, new Throwable(platform + " not installed"));
                }
            }
        });
    }
}
