/*
 * Gives OnDataLoadListener default behaviour. onStart shows a progress message on the optional
 * view and onResponse hides it. Each failure path calls onComplete first and then tells the user.
 * An auth failure sends an explicit broadcast to TokenIncorrectReceiver, which logs the user out.
 * onComplete is empty here and is left for subclasses to override.
 */
package com.velrinex.main.repository;

import android.content.ComponentName;
import android.content.Intent;

import com.velrinex.main.R;
import com.velrinex.main.receiver.TokenIncorrectReceiver;
import com.telbelix.base.mvp.IMVPView;
import com.telbelix.base.network.OnDataLoadListener;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.util.ToastUtils;

/**
 * 数据加载监听器实现类
 *
 */

public abstract class AbsDataLoadAdapter<T> implements OnDataLoadListener<T> {

    /**
     * Null when the no-argument constructor is used; onStart and onResponse then skip the progress
     * UI.
     */
    private IMVPView mView;
    private String mWaitingText;

    public AbsDataLoadAdapter() {
    }

    public AbsDataLoadAdapter(IMVPView iView) {
        this(iView, ResUtils.getString(R.string.common_waiting));
    }

    public AbsDataLoadAdapter(IMVPView iView, String waitingText) {
        mView = iView;
        mWaitingText = waitingText;
    }

    @Override
    public void onStart() {
        if (mView != null) {
            mView.showProgress(mWaitingText);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onAuthFailed() {
        onComplete();
        Intent intent = new Intent();
        intent.setAction(TokenIncorrectReceiver.KEY_ACTION);
        // Setting the component makes the broadcast explicit, so it goes to this app's own
        // receiver class.
        intent.setComponent(new ComponentName(BaseUtils.getAppPackageName(),
                TokenIncorrectReceiver.class.getName()));
        BaseUtils.getApplicationContext().sendBroadcast(intent);
    }

    @Override
    public void onFailed(String tag, String message) {
        onComplete();
        // Only 400 and 404 show the server's message, and 500 shows a generic server error; any
        // other tag shows nothing.
        switch (tag) {
            case "400":
            case "404":
                ToastUtils.showShortSafe(message);
                break;
            case "500":
                ToastUtils.showShortSafe(R.string.err_server);
                break;
        }
    }

    @Override
    public void onNoConnection() {
        onComplete();
        ToastUtils.showShortSafe(R.string.err_no_connection);
    }

    @Override
    public void onResponse() {
        if (mView != null) {
            mView.hideProgress();
        }
    }
}
