/*
 * Handles the token-rejected broadcast by clearing local storage, logging out of RongCloud,
 * closing all activities and opening LoginActivity in a new task. The static sIsResolved flag lets
 * this run only once, and later broadcasts are ignored until reset() clears the flag.
 */
package com.velrinex.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velrinex.main.R;
import com.velrinex.main.ui.user.LoginActivity;
import com.velrinex.main.util.RongUtils;
import com.velrinex.main.util.StorageUtils;
import com.telbelix.base.util.ActivityUtils;
import com.telbelix.base.util.ToastUtils;

/**
 * 功能描述: 令牌不正确，跳转到登录页面
 *
 */
public class TokenIncorrectReceiver extends BroadcastReceiver {

    public static final String KEY_ACTION = "com.velrinex.main.logoff";
    public static boolean sIsResolved;

    public static void reset() {
        sIsResolved = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!sIsResolved) {
            /** 清空缓存并注销RongCloud */
            double latitude = StorageUtils.getDouble("LATITUDE");
            double longitude = StorageUtils.getDouble("LONGITUDE");
            StorageUtils.clear();
            RongUtils.logout();
            StorageUtils.put("LATITUDE", latitude);
            StorageUtils.put("LONGITUDE", longitude);
            ToastUtils.showShortSafe(R.string.err_token_incorrect);
            ActivityUtils.finishAll();
            Intent loginIntent = new Intent();
            loginIntent.setClass(context, LoginActivity.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(loginIntent);
            sIsResolved = true;
        }
    }
}
