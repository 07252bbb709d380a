// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): keeps which player is current. Nothing is
// decoded here; every video "plays" for the stand-in duration (10 s unless a run sets another).
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private static int sStandInDuration = 10000;

    private GSYMediaPlayerListener mListener;
    private GSYMediaPlayerListener mLastListener;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** How long, in ms, each video lasts; set by a run. */
    public static void setStandInDuration(int durationMs) {
        sStandInDuration = durationMs;
    }

    public static int getStandInDuration() {
        return sStandInDuration;
    }

    /** Stops the current player, which goes back to its idle state. */
    public static void releaseAllVideos() {
        GSYMediaPlayerListener listener = INSTANCE.mListener;
        INSTANCE.mListener = null;
        if (listener != null) {
            listener.onCompletion();
        }
    }

    public GSYMediaPlayerListener listener() {
        return mListener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        mListener = listener;
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        mLastListener = lastListener;
    }
}
