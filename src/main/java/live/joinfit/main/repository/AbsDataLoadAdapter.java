/*
 * Base listener for data loads that ties request callbacks to an optional view's progress display
 * and to shared error handling. onStart shows progress with a waiting text and onResponse hides
 * it. onNoConnection, onFailed and onAuthFailed each call onComplete first; it does nothing here,
 * so subclasses can override it. An auth failure sends an explicit broadcast to
 * TokenIncorrectReceiver, which performs the logout.
 */
package live.joinfit.main.repository;

import android.content.ComponentName;
import android.content.Intent;

import com.telbelix.base.mvp.IMVPView;
import com.telbelix.base.network.OnDataLoadListener;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.util.ToastUtils;

import live.joinfit.main.R;
import live.joinfit.main.receiver.TokenIncorrectReceiver;

/**
 * 抽象数据加载适配器
 *
 * @param <T> 泛型
 */
public abstract class AbsDataLoadAdapter<T> implements OnDataLoadListener<T> {
    /** 等待提示 */
    private String mWaitingText;
    /** 视图 */
    private IMVPView mView;

    /**
     * With no view, progress is never shown or hidden.
     */
    public AbsDataLoadAdapter() {
    }

    /**
     * 构造方法
     *
     * @param view 视图
     */
    public AbsDataLoadAdapter(IMVPView view) {
        // Defaults the waiting text to the common waiting string resource.
        this(view, ResUtils.getString(R.string.common_waiting));
    }

    /**
     * 构造方法
     *
     * @param view 视图
     * @param waitingText 等待提示
     */
    public AbsDataLoadAdapter(IMVPView view, String waitingText) {
        mView = view;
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
    public void onNoConnection() {
        onComplete();
        ToastUtils.showShortSafe(R.string.err_no_connection);
    }

    @Override
    public void onResponse() {
        // Only this callback hides progress; the failure callbacks do not hide it themselves.
        if (mView != null) {
            mView.hideProgress();
        }
    }

    @Override
    public void onFailed(final String errCode, String errMsg) {
        onComplete();

        // Only 400, 404 and 500 show a toast, and any other code is silent; 500 shows a fixed
        // server error text instead of errMsg. A null errCode throws in a string switch.
        switch (errCode) {
            case "400":
                ToastUtils.showShortSafe(errMsg);
                break;
            case "404":
                ToastUtils.showShortSafe(errMsg);
                break;
            case "500":
                ToastUtils.showShortSafe(R.string.err_server);
                break;
        }
    }

    @Override
    public void onAuthFailed() {
        onComplete();
        Intent intent = new Intent();
        intent.setAction(TokenIncorrectReceiver.KEY_ACTION);
        // Setting the component makes the broadcast explicit to this app's receiver, so delivery
        // doesn't depend on a matching intent filter.
        intent.setComponent(new ComponentName(BaseUtils.getAppPackageName(), TokenIncorrectReceiver.class.getName()));
        BaseUtils.getApplicationContext().sendBroadcast(intent);
    }
}
