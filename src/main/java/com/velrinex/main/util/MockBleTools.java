/*
 * Replays text files from the demo_actions asset folder line by line to a listener. doRead opens
 * the file at the current index on subscribe, then emits one line every 20 ms after a 2 s delay
 * until the file is exhausted. On completion it closes the file and, if files remain, starts the
 * next one and calls onNext. The listener must be set before doRead, and the file list is read
 * once in the constructor.
 */
package com.velrinex.main.util;

import com.telbelix.base.util.BaseUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okio.BufferedSource;
import okio.Okio;

import org.reactivestreams.Subscription;

public class MockBleTools {

    private static final String DEMO_ACTIONS_DIR = "demo_actions";

    private String[] mFileNames;
    private BufferedSource mBufferedSource;
    /**
     * Index of the next file to open; it advances when a file is opened, not when it finishes.
     */
    private int mCurrentIndex = 0;

    private OnReadListener mOnReadListener;

    public MockBleTools() {
        mFileNames = getFileNames();
    }

    public void doRead() {
        Flowable
                .interval(2000, 20, TimeUnit.MILLISECONDS)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Opening happens at subscribe time, so each recursive doRead reads the
                        // next file in order.
                        String path = DEMO_ACTIONS_DIR + File.separator + mFileNames[mCurrentIndex];
                        mBufferedSource = Okio.buffer(Okio.source(getInputStream(path)));
                        mCurrentIndex++;
                    }
                })
                .takeWhile(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        // Checked on each tick: a file with three lines yields three emissions,
                        // and the stream completes on the fourth tick.
                        return !mBufferedSource.exhausted();
                    }
                })
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long aLong) throws Exception {
                        return mBufferedSource.readUtf8Line();
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mOnReadListener.onRead(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the source is closed and no further files are read.
                        mBufferedSource.close();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        mBufferedSource.close();
                        // Recursion stops after the last name; with two files, the second
                        // completion sees index 2 and ends.
                        if (mCurrentIndex < mFileNames.length) {
                            doRead();
                            mOnReadListener.onNext();
                        }
                    }
                });
    }

    public void setOnReadListener(OnReadListener onReadListener) {
        mOnReadListener = onReadListener;
    }

    private static InputStream getInputStream(String path) throws IOException {
        return BaseUtils.getApplicationContext().getAssets().open(path);
    }

    private static String[] getFileNames() {
        try {
            // A failed listing is logged and yields an empty array.
            return BaseUtils.getApplicationContext().getAssets().list(DEMO_ACTIONS_DIR);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new String[0];
    }

    public interface OnReadListener {
        void onRead(String data);

        void onNext();
    }

}
