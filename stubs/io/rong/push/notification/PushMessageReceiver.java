// Stand-in for the RongCloud push SDK (io.rong): receiver of push notifications. There is no push
// service here: a broadcast to the receiver with ACTION_CLICKED tells of a tapped notification,
// any other of one that arrived.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    /** The action of a tapped notification. */
    public static final String ACTION_CLICKED = "io.rong.push.notification.CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, new PushNotificationMessage());
        } else {
            onNotificationMessageArrived(context, new PushNotificationMessage());
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);
}
