// Stand-in for the counting WebSocket server that com.velrinex.main.service.NvSocketService opens
// (its URL comes from StorageUtils "URL"): a Java-WebSocket server on localhost. The app sends one
// text line per device frame ("HH:mm:ss,actionId,v1,...,v6"); for each line the server answers
// the next frame the run fed it: "count;1" for a count, "count;0;message" for a failure.
package com.velrinex.stub;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class CountSocketServer extends WebSocketServer {
    private final CountDownLatch mStarted = new CountDownLatch(1);
    private final LinkedList<String> mAnswers = new LinkedList<>();
    private final List<String> mReceived = new ArrayList<>();
    private int mLastCount;

    private CountSocketServer() {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
    }

    /** Starts on a free port and returns once it listens. */
    public static CountSocketServer begin() throws InterruptedException {
        CountSocketServer server = new CountSocketServer();
        server.start();
        if (!server.mStarted.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("counting socket did not start");
        }
        return server;
    }

    /** The address to store under StorageUtils "URL". */
    public String url() {
        return "ws://127.0.0.1:" + getPort();
    }

    /** Counts to answer, one per line the app sends, in order. */
    public synchronized void feedCounts(int... counts) {
        for (int count : counts) {
            mAnswers.add(count + ";1");
            mLastCount = count;
        }
    }

    /** A failure to answer to the next line after the counts already fed. */
    public synchronized void feedFailure(String message) {
        mAnswers.add(mLastCount + ";0;" + message);
    }

    /** Sends a frame to every connected app at once, without waiting for a line. */
    public void push(String frame) {
        broadcast(frame);
    }

    /** Lines the app has sent so far. */
    public synchronized List<String> received() {
        return new ArrayList<>(mReceived);
    }

    public void shutdown() throws InterruptedException {
        stop(1000);
    }

    @Override
    public void onStart() {
        mStarted.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        String answer;
        synchronized (this) {
            mReceived.add(message);
            answer = mAnswers.poll();
        }
        if (answer != null) {
            conn.send(answer);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }
}
