/*
 * Plays a fixed list of three raw audio tracks as background music for bound clients, using the
 * base service's player and track list. On creation it restores the track stored under the key
 * "BGM", falling back to the first key of the title map. Two seconds after a track finishes, it
 * moves to the next one. Delayed work runs through one Handler: MSG_NEXT advances the track, and
 * MSG_PLAY plays whatever mCurrentRes holds, so mCurrentRes must be set before MSG_PLAY is sent.
 */
package com.velrinex.main.service;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.util.SparseArray;

import com.velrinex.main.R;
import com.velrinex.main.util.StorageUtils;

import java.io.IOException;

public class BGMService extends BaseMediaService {

    private static final String TAG = BGMService.class.getSimpleName();

    private InnerBinder mBinder;

    /**
     * Maps each raw resource ID to its display title; filled in fillData and read whenever a track
     * plays to set mCurrentTitle.
     */
    private SparseArray<String> mMediaSparseArray = new SparseArray<>();

    /**
     * True only from a track's completion until the delayed MSG_NEXT is handled or pause clears
     * it.
     */
    private boolean mInCompleteInterval = false;

    @Override
    public void onCreate() {
        // The base onCreate creates the player and calls fillData, so the title map is already
        // filled for the lookups below.
        super.onCreate();
        mBinder = new InnerBinder();
        mCurrentRes = StorageUtils.getInt("BGM");
        // SparseArray keeps its keys sorted, so this fallback is the smallest resource ID, not
        // necessarily the first track added to mMediaList.
        if (mMediaSparseArray.indexOfKey(mCurrentRes) < 0)
            mCurrentRes = mMediaSparseArray.keyAt(0);
        mCurrentIndex = mMediaSparseArray.indexOfKey(mCurrentRes);
        mCurrentTitle = mMediaSparseArray.get(mCurrentRes);
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Avoid onCompletion multi times
                mHandler.removeMessages(MSG_NEXT);
                Message message = Message.obtain();
                message.what = MSG_NEXT;
                // Keep reporting as playing until the next track starts
                mInCompleteInterval = true;
                // The next track starts after a 2000 ms gap, and isPlaying still reports true
                // during that gap.
                mHandler.sendMessageDelayed(message, 2000);
            }
        });
    }

    @Override
    protected void playMedia(@RawRes int res) throws IOException {
        super.playMedia(res);
        // Runs only after the base call returns, so if loading throws IOException the title stays
        // that of the previous track.
        mCurrentTitle = mMediaSparseArray.get(res);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // Pending MSG_NEXT or MSG_PLAY messages are dropped before the base releases the player,
        // so none fires against a released player.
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

    private final static int MSG_NEXT = 1;
    private final static int MSG_PLAY = 0;

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_NEXT) {
                // The gap flag is cleared only after playNext has started the next track, so
                // isPlaying never reports false in between.
                mBinder.playNext();
                mInCompleteInterval = false;
                return true;
            } else if (msg.what == MSG_PLAY) {
                // Plays mCurrentRes as it is when the message runs: after two playMediaDelay
                // calls, both messages play the resource from the later call.
                mBinder.playMedia(mCurrentRes);
                return true;
            }
            return false;
        }
    });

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
         * Earlier MSG_PLAY messages are not removed, so each call schedules its own playback of
         * the current resource.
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
            // Cancelling the pending advance stops a track that just finished from moving on while
            // paused.
            mHandler.removeMessages(MSG_NEXT);
            mInCompleteInterval = false;
        }

    }
}
