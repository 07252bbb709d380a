/*
 * Runs an upgrade check for each start command: it asks the repository for resources and, if one
 * of type "3" exists and differs from the installed version, opens UpgradeActivity with its
 * download URL. Otherwise a "already latest" toast is shown when the start intent asked for it.
 * The repository is built around a PublishSubject that receives CREATE in onCreate and DESTROY in
 * onDestroy. The service stops itself from the success callback.
 */
package live.joinfit.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.telbelix.base.network.LifecycleEvent;
import com.telbelix.base.util.ToastUtils;

import io.reactivex.subjects.PublishSubject;

import live.joinfit.main.entity.ResourceResult;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.repository.Repository;
import live.joinfit.main.ui.user.UpgradeActivity;

public class UpgradeService extends Service {
    private static final String TAG = "UpgradeService";

    public static final String KEY_SHOW_TOAST = "SHOW_TOAST";

    /**
     * Overwritten by each start command and read later in the callback, so a second start before a
     * query finishes changes the toast choice for both.
     */
    private boolean mShowToast = false;

    private PublishSubject<LifecycleEvent> mPublishSubject;
    private Repository mRepository;

    /**
     * The subject is created in the constructor so it exists before onCreate emits CREATE into it.
     */
    public UpgradeService() {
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
        // A null intent, as on a system restart, skips the query entirely.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        mShowToast = intent.getBooleanExtra(KEY_SHOW_TOAST, false);
        mRepository.queryUpgrade(new AbsDataLoadAdapter<ResourceResult>() {
            @Override
            public void onLoadSucceed(ResourceResult result) {
                boolean flag = true;
                String url = "";
                // The first matching resource wins; its URL is taken and the loop stops.
                for (ResourceResult.ResourcesBean bean : result.getResources()) {
                    //类型为3的资源存在并且与当前版本不同
                    if ("3".equals(bean.getType())
                            && "1".equals(bean.getIsExist())
                            && "1".equals(bean.getIsNotEqual())) {
                        flag = false;
                        url = bean.getResourceUrl();
                        break;
                    }
                }
                // A match with an empty URL falls through to the toast branch.
                if (!flag && !TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(UpgradeService.this, UpgradeActivity.class);
                    intent.putExtra("DOWNLOAD_URL", url);
                    // Required because the activity is started from a service, not from an
                    // activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (mShowToast){
                    ToastUtils.showShortSafe("当前已经是最新版本");
                }
                // Called only from the success callback, after the activity or toast has been
                // started.
                stopSelf();
            }
        });
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
