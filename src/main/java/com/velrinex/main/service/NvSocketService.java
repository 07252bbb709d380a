/*
 * Keeps one WebSocket connection to a configurable server and turns its semicolon-separated text
 * replies into count or failure callbacks on a static listener. onCreate reads the URL from
 * storage and calls createSocket, which connects asynchronously and registers a listener; that
 * listener clears mWebSocket when its socket fails or closes, and a connect error can start a
 * retry chain of up to five attempts. Text frames pass through mHandler so that handleMessage
 * applies the duplicate-count and single-failure rules on one thread. Bound clients reach the
 * service through InnerBinder to call send, reset and close, and createSocket, close and the
 * listener callbacks share the service's monitor.
 */
package com.velrinex.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.velrinex.main.util.StorageUtils;
import com.telbelix.base.util.ToastUtils;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class NvSocketService extends Service {
    private static final boolean IS_MOCK = false;
    private static final String TAG = "NvSocketService";
    private static final String RESPONSE_SUCCESS = "1";
    private static final String RESPONSE_FAILURE = "0";
    /**
     * Static and overwritten in onCreate by the stored "URL" value, so this literal is only the
     * fallback when nothing is stored, and later instances fall back to the last value read.
     */
    private static String WS_URL = "ws://203.0.113.21:9875";

    private Handler mHandler;
    private WebSocket mWebSocket;
    private InnerBinder mBinder;
    private Disposable mRetryDisposable;
    /**
     * Last count passed to the listener; -1 means none yet, so a first count of any other value is
     * always reported.
     */
    private int mPreviousCount = -1;
    /**
     * Static, so one listener is shared by every instance and can be set before the service
     * starts.
     */
    private static OnResponseListener sOnResponseListener;
    /**
     * Set when a failure is reported and cleared only when a new, changed count is reported, so
     * repeated failures between two counts give a single onFailed call.
     */
    private boolean mErrorInvoked = false;

    public NvSocketService() {
        // Created without a Looper, the handler delivers to the looper of the thread that
        // constructs the service, so listener calls run there rather than on the thread that
        // receives socket frames.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                String[] messages = (String[]) msg.obj;
                if (sOnResponseListener != null) {
                    // Example: "7;1" splits to ["7","1"] and reports onSuccess(7) unless 7 was the
                    // last count; "x;0;busy" reports onFailed("busy"). split drops trailing empty
                    // strings, so "7;1;" also counts as two fields.
                    if (messages.length == 2 && RESPONSE_SUCCESS.equals(messages[1])) {
                        int count = Integer.parseInt(messages[0]);
                        if (mPreviousCount != count) {
                            mPreviousCount = count;
                            sOnResponseListener.onSuccess(count);
                            mErrorInvoked = false;
                        }
                    } else if (messages.length == 3 && RESPONSE_FAILURE.equals(messages[1])
                            && !mErrorInvoked) {
                        mErrorInvoked = true;
                        sOnResponseListener.onFailed(messages[2]);
                    }
                }
                return true;
            }
        });
    }

    public static void setOnResponseListener(OnResponseListener listener) {
        sOnResponseListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        WS_URL = StorageUtils.getString("URL", WS_URL);
        mBinder = new InnerBinder();
        createSocket();
    }

    /**
     * Synchronized with close and the callbacks' clearing blocks so the null check and assignment
     * can't interleave with them; it does nothing while a socket is held.
     */
    private synchronized void createSocket() {
        if (mWebSocket == null) {
            try {
                // 连接3秒超时
                mWebSocket = new WebSocketFactory().createSocket(WS_URL, 3 * 1000);
            } catch (IOException e) {
                // mWebSocket stays null here, so no listener is added and no connect error, and
                // therefore no retry, follows from this attempt.
                e.printStackTrace();
            }
            if (mWebSocket != null) {
                mWebSocket.addListener(new WebSocketAdapter() {
                    @Override
                    public void onConnectError(WebSocket websocket, WebSocketException exception)
                            throws Exception {
                        super.onConnectError(websocket, exception);
                        // Clears the field only if it still holds this socket, so a late callback
                        // from a socket that close or reset already replaced leaves the new one
                        // alone.
                        synchronized (NvSocketService.this) {
                            if (mWebSocket == websocket) {
                                mWebSocket = null;
                            }
                        }
                        // mRetryDisposable is reset only in onDestroy, so once a chain is stored,
                        // connect errors from the sockets it creates just clear the field and
                        // leave retrying to that chain.
                        if (mRetryDisposable == null) {
                            retry();
                        }
                    }

                    @Override
                    public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame,
                                               WebSocketFrame clientCloseFrame, boolean closedByServer)
                            throws Exception {
                        super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
                        synchronized (NvSocketService.this) {
                            if (mWebSocket == websocket) {
                                mWebSocket = null;
                            }
                        }
                    }

                    @Override
                    public void onUnexpectedError(WebSocket websocket, WebSocketException cause)
                            throws Exception {
                        super.onUnexpectedError(websocket, cause);
                        ToastUtils.showShortSafe("连接已断开");
                        synchronized (NvSocketService.this) {
                            if (mWebSocket == websocket) {
                                mWebSocket = null;
                            }
                        }
                    }

                    @Override
                    public void onCloseFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
                        super.onCloseFrame(websocket, frame);
                        synchronized (NvSocketService.this) {
                            if (mWebSocket == websocket) {
                                mWebSocket = null;
                            }
                        }
                    }

                    @Override
                    public void onTextMessage(WebSocket websocket, String text) throws Exception {
                        super.onTextMessage(websocket, text);
                        // Text without ';' is dropped; the split array goes to mHandler so
                        // handleMessage, not the thread calling this listener, reads and acts on
                        // it.
                        if (text.contains(";")) {
                            String[] messages = text.split(";");
                            Message message = Message.obtain();
                            message.obj = messages;
                            mHandler.sendMessage(message);
                        }
                    }
                });
                // Returns at once; success, failure and incoming text arrive later through the
                // listener above.
                mWebSocket.connectAsynchronously();
            }
        }
    }

    private void retry() {
        // Ticks at 0, 5, 10, 15 and 20 seconds; take(5) caps the attempts at five, and takeWhile
        // ends the chain at the first tick that finds a socket already set, whether connected or
        // still connecting.
        mRetryDisposable = Flowable.interval(0, 5, TimeUnit.SECONDS)
                .take(5)
                .takeWhile(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return mWebSocket == null;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // 重连5次
                        createSocket();
                    }
                }, new Consumer<Throwable>() {
                    // Supplying an error consumer keeps an exception from a tick out of RxJava's
                    // global error handler; the error is dropped.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // The chain also ends once a socket is made; it fails only if none is open.
                        WebSocket socket = mWebSocket;
                        if (socket == null || !socket.isOpen()) {
                            ToastUtils.showShortSafe("Socket连接失败");
                        }
                    }
                });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Hands out the InnerBinder made in onCreate, the only way clients reach send, reset and
        // close.
        return mBinder;
    }

    @Override
    public void onDestroy() {
        close();
        // Disposing the chain stops any remaining tick from creating a new socket after the
        // service is gone.
        if (mRetryDisposable != null && !mRetryDisposable.isDisposed()) {
            mRetryDisposable.dispose();
            mRetryDisposable = null;
        }
        super.onDestroy();
    }

    public void send(String msg) {
        // Does nothing while no socket is held, so text sent during a reconnect is dropped.
        if (mWebSocket != null) {
            mWebSocket.sendText(msg);
        }
    }

    public void reset() {
        // Dropping the old socket first matters because createSocket only builds a new one when
        // the field is null.
        close();
        // A new count starts, so its first count is reported even if it equals the last one.
        mPreviousCount = -1;
        createSocket();
    }

    public synchronized void close() {
        if (mWebSocket != null) {
            // 1000 is the WebSocket normal-closure code and the last argument is the close delay;
            // nulling the field right after means this socket's own close callbacks no longer
            // match it and change nothing.
            mWebSocket.disconnect(1000, "", 0);
            mWebSocket = null;
        }
    }

    public interface OnResponseListener {
        /**
         * Called with each count that differs from the one reported before it.
         */
        void onSuccess(int count);

        /**
         * Called with the third field of a failure reply, once until a changed count is reported.
         */
        void onFailed(String message);
    }

    /**
     * Returned from onBind; getSocketService gives bound clients this running instance.
     */
    public class InnerBinder extends Binder {
        public NvSocketService getSocketService() {
            return NvSocketService.this;
        }
    }
}
