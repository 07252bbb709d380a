// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player view, a plain FrameLayout that
// inflates nothing and decodes nothing. It keeps its state (0 idle, 1 preparing, 2 playing,
// 5 paused, 6 played to the end), moves its position on by one second each second while playing,
// reports progress, loops or calls onAutoCompletion at the end of the stand-in duration.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;

public class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 5;
    private static final int STATE_AUTO_COMPLETE = 6;
    private static final int TICK_MS = 1000;

    protected int mCurrentState = STATE_NORMAL;
    protected boolean mChangePosition;
    protected long mSaveChangeViewTIme;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mLooping;
    protected String mOriginUrl;
    protected String mTitle;
    protected ViewGroup mTextureViewContainer;
    protected View mLockScreen;
    protected AudioManager mAudioManager;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                // Empty here, so losing audio focus changes nothing, while the library pauses or
                // stops the video.
                @Override
                public void onAudioFocusChange(int focusChange) {
                }
            };

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mPosition;

    private final Runnable mPrepared = new Runnable() {
        @Override
        public void run() {
            mCurrentState = STATE_PLAYING;
            mHandler.postDelayed(mTick, TICK_MS);
        }
    };

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            int duration = getDuration();
            mPosition = Math.min(mPosition + TICK_MS, duration);
            if (mPosition >= duration && mLooping) {
                mPosition = 0;
            } else if (mPosition >= duration) {
                mCurrentState = STATE_AUTO_COMPLETE;
                onAutoCompletion();
                return;
            }
            if (mGSYVideoProgressListener != null) {
                mGSYVideoProgressListener.onProgress(duration > 0 ? mPosition * 100 / duration : 0,
                        0, mPosition, duration);
            }
            mHandler.postDelayed(this, TICK_MS);
        }
    };

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mTextureViewContainer = new FrameLayout(context);
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLockScreen = new View(context);
        mLockScreen.setVisibility(GONE);
        addView(mLockScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public int getLayoutId() {
        // Always 0, so nothing is inflated, unlike the library's standard player layout.
        return 0;
    }

    /**
     * Ignores the cache flag and path and always returns true, so nothing is cached as the library
     * would.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        stopPlaying();
        mOriginUrl = url;
        mTitle = title;
        mCurrentState = STATE_NORMAL;
        return true;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void startPlayLogic() {
        GSYMediaPlayerListener current = GSYVideoManager.instance().listener();
        if (current != null && current != this) {
            current.onCompletion();
        }
        GSYVideoManager.instance().setListener(this);
        stopPlaying();
        mCurrentState = STATE_PREPARING;
        mHandler.post(mPrepared);
    }

    public void onVideoPause() {
        if (mCurrentState == STATE_PLAYING || mCurrentState == STATE_PREPARING) {
            mHandler.removeCallbacks(mPrepared);
            mHandler.removeCallbacks(mTick);
            mCurrentState = STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * The seek flag is ignored and play goes on from the kept position; the library seeks the
     * media back there when it is true.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == STATE_PAUSE) {
            mCurrentState = STATE_PLAYING;
            mHandler.postDelayed(mTick, TICK_MS);
        }
    }

    public void release() {
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(null);
        }
        onCompletion();
    }

    @Override
    public void onCompletion() {
        stopPlaying();
        mCurrentState = STATE_NORMAL;
    }

    @Override
    public void onAutoCompletion() {
        mCurrentState = STATE_AUTO_COMPLETE;
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    public int getCurrentPositionWhenPlaying() {
        return mPosition;
    }

    public int getDuration() {
        return GSYVideoManager.getStandInDuration();
    }

    public Context getActivityContext() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? context : getContext();
    }

    protected boolean isCurrentMediaListener() {
        return GSYVideoManager.instance().listener() == this;
    }

    /**
     * Empty, like touchDoubleUp and releaseNetWorkState, so drag seeking, double-tap pausing and
     * network handling do nothing, unlike the library.
     */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    protected void touchDoubleUp() {
    }

    protected void lockTouchLogic() {
        mLockCurScreen = !mLockCurScreen;
    }

    protected void releaseNetWorkState() {
    }

    private void stopPlaying() {
        mHandler.removeCallbacks(mPrepared);
        mHandler.removeCallbacks(mTick);
        mPosition = 0;
    }
}
