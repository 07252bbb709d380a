/*
 * Runs an upgrade check each time the service is started: it queries the repository, opens
 * UpgradeActivity with a download URL when a newer resource is reported, otherwise optionally
 * shows a toast that the app is current, and then stops itself. CREATE and DESTROY are pushed into
 * the PublishSubject handed to the Repository, so the repository sees this service's lifecycle.
 */
package com.velrinex.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.velrinex.main.entity.ResourceResult;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.repository.Repository;
import com.velrinex.main.ui.user.UpgradeActivity;
import com.telbelix.base.network.LifecycleEvent;
import com.telbelix.base.util.ToastUtils;

import io.reactivex.subjects.PublishSubject;

public class UpgradeService extends Service {
    private static final String TAG = "UpgradeService";
    public static final String KEY_SHOW_TOAST = "SHOW_TOAST";
    private PublishSubject<LifecycleEvent> mPublishSubject;
    private Repository mRepository;
    private boolean mShowToast = false;

    public UpgradeService() {
        // Built in the constructor so the Repository already holds the subject when onCreate emits
        // CREATE.
        mPublishSubject = PublishSubject.create();
        mRepository = new Repository(mPublishSubject);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mPublishSubject.onNext(LifecycleEvent.CREATE);
    }

    @Override
    public void onDestroy() {
        mPublishSubject.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as when the system restarts the service, runs no check.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // A field that each start overwrites, so the callback reads the flag from the latest
        // start.
        mShowToast = intent.getBooleanExtra(KEY_SHOW_TOAST, false);
        mRepository.queryUpgrade(new AbsDataLoadAdapter<ResourceResult>() {
            @Override
            public void onLoadSucceed(ResourceResult result) {
                boolean upToDate = true;
                String url = "";
                // Picks the first resource of type "3" whose exist and not-equal flags are both
                // "1"; a type "3" resource with isExist "1" and isNotEqual "0" leaves upToDate
                // true.
                for (ResourceResult.ResourcesBean resourcesBean : result.getResources()) {
                    if ("3".equals(resourcesBean.getType()) && "1".equals(resourcesBean.getIsExist())
                            && "1".equals(resourcesBean.getIsNotEqual())) {
                        upToDate = false;
                        url = resourcesBean.getResourceUrl();
                        break;
                    }
                }
                // A match with an empty URL falls to the else branch, so it is handled like being
                // up to date.
                if (!upToDate && !TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(UpgradeService.this, UpgradeActivity.class);
                    intent.putExtra("DOWNLOAD_URL", url);
                    // NEW_TASK is needed to start an activity from a Service context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    if (mShowToast) {
                        ToastUtils.showShortSafe("当前已经是最新版本");
                    }
                }
                // Stops the service after either branch has handled the result.
                stopSelf();
            }
        });
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can be started but not bound.
        return null;
    }
}
