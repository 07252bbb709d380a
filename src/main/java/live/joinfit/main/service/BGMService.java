/*
 * Plays a fixed set of bundled background tracks and moves to the next one two seconds after each
 * finishes. onCreate picks the starting track from the stored "BGM" value and falls back to the
 * lowest known resource id when that value is not a known track. Delayed plays and the
 * auto-advance both run as queued mHandler messages. mInCompleteInterval covers the gap between
 * tracks, and pause or onDestroy drop any pending advance.
 */
package live.joinfit.main.service;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.util.SparseArray;

import java.io.IOException;

import live.joinfit.main.R;
import live.joinfit.main.util.StorageUtils;

public class BGMService extends BaseMediaService {
    private static final String TAG = "BGMService";
    private static final int MSG_PLAY = 0;
    private static final int MSG_NEXT = 1;


    /**
     * Maps each raw resource id to its display title; SparseArray keeps its keys sorted, so
     * keyAt(0) is the lowest id, not the first track added.
     */
    private SparseArray<String> mMediaSparseArray = new SparseArray<>();
    private InnerBinder mBinder;
    private boolean mInCompleteInterval = false;
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_NEXT) {
                mBinder.playNext();
                mInCompleteInterval = false;
                return true;
            }
            if (msg.what == MSG_PLAY) {
                mBinder.playMedia(mCurrentRes);
                return true;
            }
            return false;
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new InnerBinder();
        mCurrentRes = StorageUtils.getInt("BGM");
        if (mMediaSparseArray.indexOfKey(mCurrentRes) < 0) {
            mCurrentRes = mMediaSparseArray.keyAt(0);
        }
        // This is the key's position in the sorted SparseArray, and base-class playNext steps on
        // from it.
        mCurrentIndex = mMediaSparseArray.indexOfKey(mCurrentRes);
        mCurrentTitle = mMediaSparseArray.get(mCurrentRes);
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Wait a short gap before moving on to the next track
                mHandler.removeMessages(MSG_NEXT);
                Message message = Message.obtain();
                message.what = MSG_NEXT;
                mInCompleteInterval = true;
                mHandler.sendMessageDelayed(message, 2000L);
            }
        });
    }

    @Override
    protected void playMedia(int res) throws IOException {
        super.playMedia(res);
        // Runs after super has set mCurrentRes, so the title follows the track just loaded.
        mCurrentTitle = mMediaSparseArray.get(mCurrentRes);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // Pending messages go before super releases the player, so a queued play or advance cannot
        // reach it afterwards.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void fillData() {
        mMediaList.add(R.raw.faded);
        mMediaList.add(R.raw.intro);
        mMediaList.add(R.raw.windfall);
        mMediaSparseArray.put(R.raw.faded, "Alan Walker - Faded");
        mMediaSparseArray.put(R.raw.intro, "The Xx - Intro");
        mMediaSparseArray.put(R.raw.windfall, "TheFatRat - Windfall");
    }


    public class InnerBinder extends BaseInnerBinder {
        @Override
        public boolean isPlaying() {
            return super.isPlaying() || mInCompleteInterval;
        }

        @Override
        public String getCurrentTitle() {
            return mCurrentTitle;
        }

        public int getCurrentRes() {
            return mCurrentRes;
        }

        /**
         * Stores res at once, so getCurrentRes reports it during the delay; the handler then plays
         * whatever mCurrentRes holds when the message runs.
         */
        public void playMediaDelay(@RawRes int res, long delay) {
            mCurrentRes = res;
            Message message = Message.obtain();
            message.what = MSG_PLAY;
            mHandler.sendMessageDelayed(message, delay);
        }

        @Override
        public void pause() {
            super.pause();
            // Cancels the pending auto-advance, so a pause during the two-second gap stays paused.
            mHandler.removeMessages(MSG_NEXT);
            mInCompleteInterval = false;
        }
    }
}
