/*
 * Sends commands to the app's two Bluetooth services by starting them with an intent whose extras
 * carry a ServiceAction under "ACTION". Connection commands (disconnect, open Bluetooth, connect)
 * go to BleConnectionService, and notify-related commands go to BleService. Each startService call
 * delivers a new intent to the service if it is already running rather than creating a second
 * instance. init and destroy start and stop BleConnectionService without any action; nothing here
 * stops BleService.
 */
package com.velrinex.main.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.clj.fastble.data.BleDevice;
import com.velrinex.main.ble.ActionData;
import com.velrinex.main.ble.ServiceAction;
import com.velrinex.main.service.BleConnectionService;
import com.velrinex.main.service.BleService;

import java.util.ArrayList;

public class BleUtils {

    /**
     * Starts the connection service with no extras, so its intent carries no ACTION.
     */
    public static void init(Context context) {
        context.startService(new Intent(context, BleConnectionService.class));
    }

    public static void destroy(Context context) {
        context.stopService(new Intent(context, BleConnectionService.class));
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
     * Same as the two-argument builder, plus the target device as a Parcelable under "DEVICE".
     */
    private static Intent getConnectionServiceIntent(Context context, ServiceAction action, BleDevice device) {
        Intent intent = new Intent(context, BleConnectionService.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTION", action);
        bundle.putParcelable("DEVICE", device);
        intent.putExtras(bundle);

        return intent;
    }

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
     * Targets BleService rather than BleConnectionService; any change to an extra key here changes
     * what the service finds under that key.
     */
    private static Intent getIntent(Context context, ServiceAction action) {
        Intent intent = new Intent(context, BleService.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTION", action);
        intent.putExtras(bundle);

        return intent;
    }

    /**
     * Carries the action list and plan id alongside the action; only startNotify uses this
     * builder, so other BleService commands send just the action.
     */
    private static Intent getIntent(Context context, ServiceAction action, ArrayList<ActionData> actionDataList, String traineePlanId) {
        Intent intent = new Intent(context, BleService.class);

        Bundle bundle = new Bundle();
        bundle.putString("TRAINEE_PLAN_ID", traineePlanId);
        bundle.putSerializable("ACTION", action);
        bundle.putParcelableArrayList("ACTION_DATA_LIST", actionDataList);
        intent.putExtras(bundle);

        return intent;
    }
}
