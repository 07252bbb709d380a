/*
 * Robolectric tests that feed a chosen answer observable through HttpTools.doHttpSubscribe and an
 * HttpObserver wrapping a recording listener, then compare the recorded callback order. They cover
 * success, a server error code, authorisation failure, loss of connection, other exceptions, and
 * an owner destroyed before its answer arrives. The last test calls the client from
 * NetworkClient.getRetrofit() directly and checks that nothing reaches a local MockWebServer when
 * no network is active.
 */
package com.telbelix.base.network;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.ConnectivityManager;

import com.telbelix.base.network.exception.ApiException;
import com.telbelix.base.network.exception.NoConnectivityException;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The rules of the base library's network layer, with the configuration that YuJianApplication
 * sets up: how answers and errors reach a request's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    /**
     * The message is built from the code, so a test can check that a failure passes the server's
     * message along unchanged.
     */
    static class Entity implements IMVPEntity {
        final String code;

        Entity(String code) {
            this.code = code;
        }

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return "message " + code;
        }
    }

    /**
     * Records the listener calls in order.
     */
    static class Recorder implements OnDataLoadListener<Entity> {
        /**
         * Each callback appends one word, so joining the list gives the exact order of callbacks
         * in one string.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onStart() {
            calls.add("start");
        }

        @Override
        public void onResponse() {
            calls.add("response");
        }

        @Override
        public void onComplete() {
            calls.add("complete");
        }

        @Override
        public void onLoadSucceed(Entity data) {
            calls.add("succeed " + data.code);
        }

        @Override
        public void onAuthFailed() {
            calls.add("auth failed");
        }

        @Override
        public void onNoConnection() {
            calls.add("no connection");
        }

        @Override
        public void onFailed(String errCode, String errMsg) {
            calls.add("failed " + errCode + " " + errMsg);
        }
    }

    /**
     * A fresh lifecycle subject that never emits keeps the request alive. The loop idles the main
     * looper and sleeps 10ms up to 50 times, stopping once complete is recorded. If complete never
     * arrives, the partial list is returned so the assertion shows how far it got.
     */
    private List<String> run(Observable<Entity> answer) {
        Recorder recorder = new Recorder();
        HttpTools.doHttpSubscribe(PublishSubject.<LifecycleEvent>create(), answer,
                new HttpObserver<>(recorder));
        for (int i = 0; i < 50 && !recorder.calls.contains("complete"); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return recorder.calls;
    }

    private static String join(List<String> calls) {
        return String.join(", ", calls);
    }

    @Test
    public void successCodeReachesTheListenerBetweenStartAndComplete() {
        assertEquals("start, response, succeed 200, complete",
                join(run(Observable.just(new Entity("200")))));
    }

    @Test
    public void otherCodesFailWithTheServersCodeAndMessage() {
        // For example, code 1002 reaches onFailed as "1002" with the message "message 1002", still
        // between response and complete.
        assertEquals("start, response, failed 1002 message 1002, complete",
                join(run(Observable.just(new Entity("1002")))));
    }

    @Test
    public void code401MeansTheAuthorisationFailed() {
        // A 401 can arrive as an answer code or as an ApiException, and both must end in
        // onAuthFailed.
        assertEquals("start, response, auth failed, complete",
                join(run(Observable.just(new Entity("401")))));
        assertEquals("start, response, auth failed, complete",
                join(run(Observable.<Entity>error(new ApiException("401", "expired")))));
    }

    @Test
    public void noConnectionAndOtherErrorsAreMapped() {
        assertEquals("start, response, no connection, complete",
                join(run(Observable.<Entity>error(new NoConnectivityException()))));
        // Any other exception becomes a failure with code 500 and a fixed message, so the
        // exception's own text never reaches the listener.
        assertEquals("start, response, failed 500 网络繁忙, complete",
                join(run(Observable.<Entity>error(new IllegalStateException("boom")))));
    }

    @Test
    public void aDestroyedOwnerGetsNoAnswer() {
        Recorder recorder = new Recorder();
        PublishSubject<LifecycleEvent> lifecycle = PublishSubject.create();
        PublishSubject<Entity> answer = PublishSubject.create();
        HttpTools.doHttpSubscribe(lifecycle, answer, new HttpObserver<>(recorder));
        // Idling first lets onStart run before the destroy event, which is why "start" is the only
        // call expected.
        ShadowLooper.idleMainLooper();
        lifecycle.onNext(LifecycleEvent.DESTROY);
        answer.onNext(new Entity("200"));
        ShadowLooper.idleMainLooper();
        assertEquals("start", join(recorder.calls));
    }

    @Test
    public void withoutANetworkTheRequestFailsAsNoConnection() throws Exception {
        MockWebServer server = new MockWebServer();
        // A valid answer is queued, so a request that did get through would succeed and reach the
        // AssertionError below.
        server.enqueue(new MockResponse().setBody("{\"code\":\"200\"}"));
        server.start();
        try {
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network info, the app's client must refuse before connecting.
            Shadows.shadowOf(cm).setActiveNetworkInfo(null);
            // The client that the app's requests go through.
            okhttp3.Call.Factory client = NetworkClient.getRetrofit().callFactory();
            try {
                client.newCall(new okhttp3.Request.Builder().url(server.url("/")).build()).execute();
                // AssertionError is not a NoConnectivityException, so the catch below does not
                // swallow it.
                throw new AssertionError("expected no connection");
            } catch (NoConnectivityException expected) {
                // A request count of zero shows the refusal happened before any bytes were sent.
                assertEquals(0, server.getRequestCount());
            }
        } finally {
            server.shutdown();
        }
    }
}
