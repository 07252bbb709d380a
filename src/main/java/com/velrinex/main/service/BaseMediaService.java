/*
 * Owns one MediaPlayer and an ordered list of raw audio resource IDs that subclasses supply in
 * fillData. It plays those resources by ID or by position in the list. mCurrentRes, mCurrentIndex
 * and mCurrentTitle are shared with subclasses: playMedia sets the resource, while the binder
 * methods set the index and wrap it around the list for next and previous. Clients drive playback
 * through BaseInnerBinder, whose play methods catch IOException and print it instead of
 * rethrowing.
 */
package com.velrinex.main.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Binder;
import android.support.annotation.RawRes;

import java.io.IOException;
import java.util.LinkedList;

@SuppressLint("Registered")
public abstract class BaseMediaService extends Service {

    private static final String TAG = BaseMediaService.class.getSimpleName();

    protected MediaPlayer mMediaPlayer;
    protected LinkedList<Integer> mMediaList = new LinkedList<>();

    protected int mCurrentRes = 0;
    protected int mCurrentIndex = 0;

    protected String mCurrentTitle;

    @Override
    public void onCreate() {
        super.onCreate();
        mMediaPlayer = new MediaPlayer();
        // fillData runs after the player exists, so a subclass can use its data right after
        // calling super.onCreate().
        fillData();
    }

    protected abstract void fillData();

    @Override
    public void onDestroy() {
        // Playback is stopped and the player reset before release frees it.
        stopMediaAndReset();
        mMediaPlayer.release();
        super.onDestroy();
    }

    protected void playMedia(@RawRes int res) throws IOException {
        // Set before loading, so it names the requested resource even if loading then throws.
        mCurrentRes = res;
        // A data source can only be set in the idle state, which reset returns the player to.
        stopMediaAndReset();
        AssetFileDescriptor assetFileDescriptor = getResources()
                .openRawResourceFd(res);
        // A raw resource is a range inside the package file, so the offset and length select only
        // that range of the descriptor.
        mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                assetFileDescriptor.getStartOffset(),
                assetFileDescriptor.getLength());
        // prepare is synchronous and blocks the calling thread until the track is ready to start.
        mMediaPlayer.prepare();
        mMediaPlayer.start();
        assetFileDescriptor.close();
    }

    public void stopMediaAndReset() {
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        mMediaPlayer.reset();
    }

    public class BaseInnerBinder extends Binder {

        public boolean isPlaying() {
            return mMediaPlayer.isPlaying();
        }

        public void playNext() {
            if (mMediaList.isEmpty()) {
                return;
            }
            try {
                // The index is wrapped back into range on each step. With 3 tracks, index 2
                // becomes 3 % 3 = 0.
                mCurrentIndex = ((mCurrentIndex + 1) % mMediaList.size() + mMediaList.size())
                        % mMediaList.size();
                BaseMediaService.this.playMedia(mMediaList.get(mCurrentIndex));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public void playPrevious() {
            if (mMediaList.isEmpty()) {
                return;
            }
            try {
                // Adding the size handles the step below zero: index 0 becomes -1 and is stored
                // and played as (-1 + 3) % 3 = 2.
                mCurrentIndex = ((mCurrentIndex - 1) % mMediaList.size() + mMediaList.size())
                        % mMediaList.size();
                BaseMediaService.this.playMedia(mMediaList.get(mCurrentIndex));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public void playMedia(@RawRes int res) {
            // indexOf gives -1 when res is not in the list; a later playNext then computes (-1 +
            // 1) % 3 = 0 and plays the first track.
            mCurrentIndex = mMediaList.indexOf(res);
            try {
                BaseMediaService.this.playMedia(res);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public void playCurrentByIndex(int index) {
            // The index is not checked: any value outside 0 to size - 1 makes get throw
            // IndexOutOfBoundsException, and mCurrentIndex has already been set by then.
            mCurrentIndex = index;
            try {
                BaseMediaService.this.playMedia(mMediaList.get(mCurrentIndex));
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        public void pause() {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }

        public void resume() {
            // start continues from the position where pause left the track.
            if (!mMediaPlayer.isPlaying()) {
                mMediaPlayer.start();
            }
        }

        public String getCurrentTitle() {
            return mCurrentTitle;
        }

    }
}
