/*
 * Handles Rong IM push notifications: arrivals get no custom handling, and a tap first reconnects
 * the IM client when it is not connected.
 */
package live.joinfit.main.receiver;

import android.content.Context;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import live.joinfit.main.util.RongUtils;

/**
 * 融云推送广播接收者
 */
public class RongReceiver extends PushMessageReceiver{
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {
        // Returns false, so the arrival is not marked as handled here.
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        // Any status other than CONNECTED, including connecting, triggers a new connect call.
        if (RongIM.getInstance().getCurrentConnectionStatus()
            != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            RongUtils.connect();
        }
        // Returns false after the reconnect check, so the click is not marked as handled here.
        return false;
    }
}
