/*
 * Presenter for the splash screen. start asks the view for permissions; once they are settled, the
 * view calls gotoWhere and queryUpgrade. Destination flags and location results are kept through
 * StorageUtils.
 */
package live.joinfit.main.ui.user;

import android.content.Intent;
import android.text.TextUtils;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.service.UpgradeService;
import live.joinfit.main.util.LocationUtils;
import live.joinfit.main.util.StorageUtils;

/**
 * 闪屏
 */
class SplashPresenter extends BasePresenter<SplashContract.IView> implements SplashContract.IPresenter {
    private static final String TAG = "SplashPresenter";

    SplashPresenter(SplashContract.IView view) {
        super(view);
    }

    @Override
    public void start() {
        mView.requestPermission();
    }

    @Override
    public void gotoWhere() {
        // The guide flag defaults to true and is set to false before navigating, so only the first
        // launch sees the guide. After that, a stored access token picks main over login.
        if (StorageUtils.getBoolean("NEED_GUIDE", true)) {
            StorageUtils.put("NEED_GUIDE", false);
            mView.gotoGuide();
        } else if (TextUtils.isEmpty(StorageUtils.getString("ACCESS_TOKEN"))) {
            mView.gotoLogin();
        } else {
            mView.gotoMain();
        }
    }

    @Override
    public void doLocate() {
        // On success, four location values go to storage; a failure is ignored.
        LocationUtils.startLocate(new LocationUtils.OnLocateListener() {
            @Override
            public void onLocateSucceed(double latitude, double longitude, String addressPrefix, String area) {
                StorageUtils.put("LATITUDE", latitude);
                StorageUtils.put("LONGITUDE", longitude);
                StorageUtils.put("ADDRESS_PREFIX", addressPrefix);
                StorageUtils.put("AREA", area);
            }

            @Override
            public void onLocateFailed(String reason) {

            }
        });
    }

    @Override
    public void releaseLocate() {
    }

    @Override
    public void queryUpgrade() {
        // Starts UpgradeService from the view's context; the check itself happens in that service.
        Intent intent = new Intent(mView.getThis(), UpgradeService.class);
        mView.getThis().startService(intent);
    }
}
