/*
 * Replays text files from the demo_actions assets folder as if they were a live data feed. doRead
 * opens the next file when subscribed, waits 2 seconds, then emits one line every 20 ms to the
 * listener until the file is exhausted. On completion it closes the file and, while files remain,
 * starts the next one and calls onNext. These stages share the file index and the open source, so
 * one instance plays each file once, in listing order.
 */
package live.joinfit.main.util;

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

    private OnReadListener mOnReadListener;

    private BufferedSource mBufferedSource;

    /**
     * Index of the next file to open. It only ever grows.
     */
    private int mCurrentIndex = 0;

    /**
     * The files are listed once, when the instance is created. A listing failure gives an empty
     * array.
     */
    private String[] mFileNames = getFileNames();

    public void doRead() {
        // interval runs on RxJava's computation scheduler, so onRead and onNext are called off the
        // main thread.
        Flowable.interval(2000, 20, TimeUnit.MILLISECONDS)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        String fileName = DEMO_ACTIONS_DIR
                                + File.separator
                                + mFileNames[mCurrentIndex];
                        mBufferedSource = Okio.buffer(Okio.source(getInputStream(fileName)));
                        ++mCurrentIndex;
                    }
                }).takeWhile(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        // Ends the stream, and so triggers the completion handler, once the file
                        // has no bytes left.
                        return !mBufferedSource.exhausted();
                    }
                }).map(new Function<Long, String>() {
                    @Override
                    public String apply(Long aLong) throws Exception {
                        // The stream completes at end of file through takeWhile, so a line is
                        // always present here.
                        return mBufferedSource.readUtf8Line();
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The listener must be set before doRead runs.
                        mOnReadListener.onRead(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mBufferedSource.close();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        mBufferedSource.close();
                        if (mCurrentIndex < mFileNames.length) {
                            doRead();
                            // onNext is called after the next file's stream has been subscribed,
                            // so that file's first line still arrives 2 seconds later.
                            mOnReadListener.onNext();
                        }
                    }
                });
    }

    public void setOnReadListener(OnReadListener onReadListener) {
        mOnReadListener = onReadListener;
    }

    private static InputStream getInputStream(String fileName) throws IOException {
        return BaseUtils.getApplicationContext().getAssets().open(fileName);
    }

    private static String[] getFileNames() {
        try {
            return BaseUtils.getApplicationContext().getAssets().list(DEMO_ACTIONS_DIR);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new String[0];
    }

    public interface OnReadListener {

        void onRead(String s);

        void onNext();
    }

}
