/*
 * Keeps one WebSocket connection to a server whose address is read from storage on creation, and
 * turns text messages of the form "count;1" or "count;0;error" into calls on one static listener.
 * Socket callbacks run off the main thread, so text is split on semicolons and posted to mHandler,
 * which filters repeats before calling the listener. Any close, disconnect or error clears
 * mWebSocket under the service lock so createSocket can build a new socket, and a connect error
 * can start retry. Bound clients get the service through InnerBinder and call send, reset or close
 * directly.
 */
package live.joinfit.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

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

import live.joinfit.main.util.StorageUtils;

/**
 * 通用异步Websocket服务
 */
public class NvSocketService extends Service {
    private static final String TAG = "NvSocketService";

    private static final boolean IS_MOCK = false;

    /**
     * Second field of a server message: "1" marks a count update, "0" an error whose text is the
     * third field.
     */
    private static final String RESPONSE_SUCCESS = "1";
    private static final String RESPONSE_FAILURE = "0";
    private InnerBinder mBinder;
    private WebSocket mWebSocket;
    private Disposable mRetryDisposable;

    /**
     * Static, so it is shared by every instance of the service; mHandler checks it for null before
     * each use.
     */
    private static OnResponseListener sOnResponseListener;

    /**
     * Static default, replaced in onCreate by the stored "URL" value when one exists.
     */
    private static String WS_URL = "ws://203.0.113.21:9875";

    /**
     * 上一次收到的数量
     */
    private int mPreviousCount = -1;

    /**
     * 标记异常处理只调用一次，直到再次收到成功结果
     */
    private boolean mErrorInvoked = false;

    public static void setOnResponseListener(OnResponseListener listener) {
        sOnResponseListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before createSocket, which reads WS_URL.
        WS_URL = StorageUtils.getString("URL", WS_URL);
        mBinder = new InnerBinder();
        createSocket();
    }

    /**
     * Synchronized with close and with the listener's clearing blocks; it builds a socket only
     * while mWebSocket is null, so calls made while a socket exists do nothing.
     */
    private synchronized void createSocket() {
        if (mWebSocket == null) {
            try {
                // The second argument is the connect timeout in milliseconds.
                mWebSocket = new WebSocketFactory().createSocket(WS_URL, 3000);
            } catch (IOException e) {
                // On failure mWebSocket stays null and no listener is added, so this path does not
                // start retry.
                e.printStackTrace();
            }
            if (mWebSocket != null) {
                mWebSocket.addListener(new WebSocketAdapter() {

                    @Override
                    public void onConnectError(WebSocket websocket, WebSocketException cause) throws Exception {
                        super.onConnectError(websocket, cause);
                        synchronized (NvSocketService.this) {
                            // The identity check keeps a late callback from an old socket from
                            // clearing a newer one built by reset or retry.
                            if (mWebSocket == websocket)
                                mWebSocket = null;
                        }
                        // mRetryDisposable is only cleared in onDestroy, so only the first connect
                        // error in the service's life starts retry.
                        if (mRetryDisposable == null)
                            retry();
                    }

                    @Override
                    public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
                        super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
                        synchronized (NvSocketService.this) {
                            if (mWebSocket == websocket)
                                mWebSocket = null;
                        }
                    }

                    @Override
                    public void onUnexpectedError(WebSocket websocket, WebSocketException cause) throws Exception {
                        super.onUnexpectedError(websocket, cause);
                        // Shown before the field is cleared; the other close paths clear it
                        // without a toast.
                        ToastUtils.showShortSafe("连接已断开");
                        synchronized (NvSocketService.this) {
                            if (mWebSocket == websocket)
                                mWebSocket = null;
                        }
                    }

                    @Override
                    public void onCloseFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
                        super.onCloseFrame(websocket, frame);
                        synchronized (NvSocketService.this) {
                            if (mWebSocket == websocket)
                                mWebSocket = null;
                        }
                    }

                    @Override
                    public void onTextMessage(WebSocket websocket, String text) throws Exception {
                        super.onTextMessage(websocket, text);
                        // Messages without a semicolon are dropped; "12;1" becomes ["12", "1"].
                        if (text.contains(";")) {
                            String[] spilts = text.split(";");
                            Message message = Message.obtain();
                            message.obj = spilts;
                            // Posting hands the split fields to mHandler, so the listener and the
                            // mPreviousCount and mErrorInvoked fields are used on its thread only.
                            mHandler.sendMessage(message);
                        }
                    }
                });
                // Returns at once; the outcome arrives through the callbacks above.
                mWebSocket.connectAsynchronously();
            }
        }
    }

    private void retry() {
        // Ticks at 0, 5, 10, 15 and 20 s, at most five createSocket calls. takeWhile ends the
        // sequence once mWebSocket is non-null, which happens as soon as the socket object is
        // built, before it connects. The completion action shows the failure toast only if no
        // socket is open at that point.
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
                                   createSocket();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                // A local copy, because socket callbacks on other threads can set
                                // the field to null between the check and the isOpen call.
                                WebSocket socket = mWebSocket;
                                if (socket == null || !socket.isOpen())
                                    ToastUtils.showShortSafe("Socket连接失败");
                            }
                        });
    }

    /**
     * Created along with the service, so it handles messages on the thread that built it.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            String[] result = (String[]) message.obj;
            if (sOnResponseListener != null) {
                // For "12;1", count 12 is reported only if it differs from the last reported
                // count, and that success also re-enables error reporting.
                if (result.length == 2 && RESPONSE_SUCCESS.equals(result[1])) {
                    // A non-numeric first field throws NumberFormatException here.
                    int count = Integer.parseInt(result[0]);
                    if (mPreviousCount != count) {
                        mPreviousCount = count;
                        sOnResponseListener.onSuccess(count);
                        mErrorInvoked = false;
                    }
                } else if (result.length == 3 && RESPONSE_FAILURE.equals(result[1]) && !mErrorInvoked) {
                    mErrorInvoked = true;
                    sOnResponseListener.onFailed(result[2]);
                }
            }
            return true;
        }
    });

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // Closing first clears the socket, so a retry tick still pending cannot find a socket
        // during disposal.
        close();
        if (mRetryDisposable != null && !mRetryDisposable.isDisposed()) {
            mRetryDisposable.dispose();
            mRetryDisposable = null;
        }
        super.onDestroy();
    }

    public void send(String paramsJSON) {
        // Text is dropped when there is no socket; a socket still connecting is not null, so it
        // gets the text too.
        if (mWebSocket != null) {
            mWebSocket.sendText(paramsJSON);
        }
    }

    /**
     * Always builds a new socket with a fresh listener, even if the old one was open.
     */
    public void reset() {
        close();
        createSocket();
    }

    public synchronized void close() {
        if (mWebSocket != null) {
            // 1000 is the WebSocket normal-closure code; clearing the field here makes the later
            // callbacks for this socket fail the identity check.
            mWebSocket.disconnect(1000, "", 0);
            mWebSocket = null;
        }
    }

    /**
     * onSuccess receives only counts that changed; onFailed receives the third field of a failure
     * message.
     */
    public interface OnResponseListener {
        void onSuccess(int count);

        void onFailed(String error);
    }

    /**
     * Returned from onBind so a bound client can reach this service instance.
     */
    public class InnerBinder extends Binder {
        public NvSocketService getSocketService() {
            return NvSocketService.this;
        }
    }
}
