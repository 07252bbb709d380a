/*
 * Logs the user out when a token failure broadcast arrives: it clears stored data and the IM
 * session, keeps the saved latitude and longitude, shows a toast, closes all activities and opens
 * the login screen. A static flag makes it run once, ignoring further broadcasts until reset() is
 * called.
 */
package live.joinfit.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telbelix.base.util.ActivityUtils;
import com.telbelix.base.util.ToastUtils;

import live.joinfit.main.R;
import live.joinfit.main.ui.user.LoginActivity;
import live.joinfit.main.util.RongUtils;
import live.joinfit.main.util.StorageUtils;

/** Token 不正确广播接收者 */
public class TokenIncorrectReceiver extends BroadcastReceiver {
    /** 退出动作 */
    public final static String KEY_ACTION = "live.joinfit.main.logoff";

    /** 是否已处理过 */
    public static boolean sIsResolved;

    /**
     * 重置
     */
    public static void reset() {
        sIsResolved = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Later broadcasts are dropped while the flag is set, so the logout sequence and the login
        // screen are not repeated.
        if (sIsResolved) {
            return;
        }
        // Read before clear() so the location survives logout and can be written back below.
        double latitude = StorageUtils.getDouble("LATITUDE");
        double longitude = StorageUtils.getDouble("LONGITUDE");

        StorageUtils.clear();
        RongUtils.logout();

        StorageUtils.put("LATITUDE", latitude);
        StorageUtils.put("LONGITUDE", longitude);

        ToastUtils.showShortSafe(R.string.err_token_incorrect);
        ActivityUtils.finishAll();

        Intent intent1 = new Intent();
        intent1.setClass(context, LoginActivity.class);
        // NEW_TASK is required because the context here belongs to a receiver, not an activity,
        // and all activities were just finished.
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent1);
        // Set only after the whole sequence has run; reset() must be called to allow handling
        // again.
        sIsResolved = true;
    }
}
