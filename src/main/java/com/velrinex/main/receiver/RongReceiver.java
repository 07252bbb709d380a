/*
 * Handles RongCloud push notifications. Arrival is left entirely to the framework. A click first
 * reconnects through RongUtils if the client is not currently connected, and then also leaves
 * handling to the framework.
 */
package com.velrinex.main.receiver;

import android.content.Context;

import com.velrinex.main.util.RongUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 融云推送消息
 */

public class RongReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        return false;//不拦截，交给Rong框架处理
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        // Any status other than CONNECTED, including a connection still in progress, triggers a
        // connect call.
        if (RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            RongUtils.connect();
        }
        return false;//不拦截，交给Rong框架处理
    }
}
