/*
 * Video player view built on GSY's standard player that uses its own layout, turns off
 * drag-to-seek and double-tap handling, and runs its own end-of-playback routine. That routine
 * clears the video surface, gives back audio focus and the keep-screen-on flag, and reports
 * completion to the player callbacks. It then notifies an optional completion listener, set
 * through setOnCompletionListener or the public field.
 */
package com.velrinex.main.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;

import com.velrinex.main.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 空的视频播放器控制器
 */
public class EmptyVideoView extends StandardGSYVideoPlayer {

    public OnCompletionListener mOnCompletionListener;

    public EmptyVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        init();
    }

    public EmptyVideoView(Context context) {
        super(context);
        init();
    }

    public EmptyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The log level goes through a static setter, so it applies to the player manager as a whole
     * rather than to this view alone.
     */
    private void init() {
        //关闭日志显示
        IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT);
    }


    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // Cleared after the base logic runs so a horizontal drag never turns into a seek.
        mChangePosition = false;
    }

    /**
     * Left empty so a double tap does nothing.
     */
    @Override
    protected void touchDoubleUp() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_empty_video;
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume(false);
    }

    @Override
    public void onAutoCompletion() {
        mSaveChangeViewTIme = 0;
        if (mTextureViewContainer.getChildCount() > 0) {
            mTextureViewContainer.removeAllViews();
        }
        if (!mIfCurrentIsFullscreen) {
            GSYVideoManager.instance().setLastListener(null);
        }
        // Audio focus and the screen-on flag are given back here. getActivityContext must return
        // an Activity, or the cast below throws.
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        ((Activity) getActivityContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        releaseNetWorkState();

        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onAutoComplete");
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }

        if (mLockCurScreen) {
            lockTouchLogic();
            mLockScreen.setVisibility(GONE);
        }

        // Progress listeners receive 100 of 100, so any progress display ends full.
        if (mGSYVideoProgressListener != null) {
            mGSYVideoProgressListener.onProgress(100, 100, getCurrentPositionWhenPlaying(), getDuration());
        }

        // The custom listener runs last, after all the other cleanup and callbacks.
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion();
        }
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

}
