/*
 * Turns BLE requests from the UI into intents for two services. Connection control (power on,
 * connect, disconnect) goes to BleConnectionService. Notification and action-step control goes to
 * BleService. Every request is a startService call whose Bundle carries the ServiceAction under
 * "ACTION", plus the device, plan id or action list when one is needed, so the receiving service
 * must read those same keys. Under standard Android behavior, startService creates the service if
 * it is not running and then delivers the intent, so callers need no prior binding.
 */
package live.joinfit.main.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;

import live.joinfit.main.ble.ActionData;
import live.joinfit.main.ble.ServiceAction;
import live.joinfit.main.service.BleConnectionService;
import live.joinfit.main.service.BleService;

/**
 * Desc: ble辅助类
 */
public class BleUtils {
    /**
     * Starts the connection service with no extras at all, so this intent carries no "ACTION" key;
     * destroy stops that same service.
     */
    public static void init(Context context) {
        Intent intent = new Intent(context, BleConnectionService.class);
        context.startService(intent);
    }

    public static void destroy(Context context) {
        Intent intent = new Intent(context, BleConnectionService.class);
        context.stopService(intent);
    }

    public static void disconnect(Context context) {
        context.startService(getConnectionServiceIntent(context, ServiceAction.DISCONNECT));
    }

    public static void openBluetooth(Context context) {
        context.startService(getConnectionServiceIntent(context, ServiceAction.OPEN_BLUETOOTH));
    }

    public static void connect(Context context, BleDevice device) {
        context.startService(getConnectionServiceIntent(context, ServiceAction.CONNECT, device));
    }

    private static Intent getConnectionServiceIntent(Context context, ServiceAction action) {
        Intent intent = new Intent(context, BleConnectionService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTION", action);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Same as the two-argument builder, with the device added as a Parcelable under "DEVICE".
     */
    private static Intent getConnectionServiceIntent(Context context, ServiceAction action, BleDevice device) {
        Intent intent = new Intent(context, BleConnectionService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTION", action);
        bundle.putParcelable("DEVICE", device);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Only this call sends the action list ("ACTION_DATA_LIST") and the plan id
     * ("TRAINEE_PLAN_ID"); stop, next, pause and resume send just the action.
     */
    public static void startNotify(Context context, ArrayList<ActionData> actionDataList, String traineePlanId) {
        context.startService(getIntent(context, ServiceAction.START_NOTIFY, actionDataList, traineePlanId));
    }

    public static void stopNotify(Context context) {
        context.startService(getIntent(context, ServiceAction.STOP_NOTIFY));
    }

    public static void startNextAction(Context context) {
        context.startService(getIntent(context, ServiceAction.NEXT_ACTION));
    }

    public static void resumeNotifying(Context context) {
        context.startService(getIntent(context, ServiceAction.RESUME_NOTIFYING));
    }

    public static void pauseNotifying(Context context) {
        context.startService(getIntent(context, ServiceAction.PAUSE_NOTIFYING));
    }

    /**
     * Targets BleService, unlike getConnectionServiceIntent, which targets BleConnectionService;
     * picking the wrong builder sends the command to the other service.
     */
    private static Intent getIntent(Context context, ServiceAction action) {
        Intent intent = new Intent(context, BleService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTION", action);
        intent.putExtras(bundle);
        return intent;
    }

    private static Intent getIntent(Context context, ServiceAction action,
                                    ArrayList<ActionData> actionDataList, String traineePlanId) {
        Intent intent = new Intent(context, BleService.class);
        Bundle bundle = new Bundle();
        bundle.putString("TRAINEE_PLAN_ID", traineePlanId);
        bundle.putSerializable("ACTION", action);
        bundle.putParcelableArrayList("ACTION_DATA_LIST", actionDataList);
        intent.putExtras(bundle);
        return intent;
    }
}
