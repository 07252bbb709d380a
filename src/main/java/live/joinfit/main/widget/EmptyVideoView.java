/*
 * Video player view built on the GSY standard player with its own layout, no double-tap pause, no
 * swipe seeking and a completion hook. When playback ends, onAutoCompletion clears the texture
 * container, gives up audio focus, drops the keep-screen-on flag, releases network state, notifies
 * the registered callbacks and reports full progress. It then calls the listener set through
 * setOnCompletionListener.
 */
package live.joinfit.main.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import live.joinfit.main.R;

public class EmptyVideoView extends StandardGSYVideoPlayer {


    /**
     * Public and also set by the setter; null means no completion callback.
     */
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

    private void init(){
        // silent ijk log level
        IjkPlayerManager.setLogLevel(8);
    }



    @Override
    public int getLayoutId() {
        return R.layout.view_empty_video;
    }


    @Override
    protected void touchDoubleUp() {
        //不需要双击暂停
    }


    /**
     * 滑动滚动快进
     */
    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进。如果需要，屏蔽下方代码即可
        mChangePosition = false;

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

        // The manager's last listener is cleared only in the inline player, not in fullscreen.
        if (!mIfCurrentIsFullscreen) {
            GSYVideoManager.instance().setLastListener(null);
        }
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        ((Activity) getActivityContext()).getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        releaseNetWorkState();

        // Callbacks fire only while this view is the manager's current media listener.
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onAutoComplete");
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }

        // If the screen was locked, lockTouchLogic runs and the lock button is hidden.
        if (mLockCurScreen) {
            lockTouchLogic();
            mLockScreen.setVisibility(View.GONE);
        }


        if (mGSYVideoProgressListener != null) {
            // Reports 100 out of 100, together with the current position and duration.
            mGSYVideoProgressListener.onProgress(100, 100, getCurrentPositionWhenPlaying(), getDuration());
        }

        if (mOnCompletionListener != null) {
            // Called last, after the player state above has been reset.
            mOnCompletionListener.onCompletion();
        }


    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.mOnCompletionListener = listener;
    }

    /**
     * 播放完成监听器，需要自定义播放完成的操作，调用{@link #setOnCompletionListener(OnCompletionListener)}
     */
    public interface OnCompletionListener{
        void onCompletion();
    }


}
