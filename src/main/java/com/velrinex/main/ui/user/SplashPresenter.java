/*
 * Routes the launch screen. start() asks the view for permissions, and the view later calls back
 * gotoWhere, doLocate and queryUpgrade. Routing flags and location results are kept in
 * StorageUtils.
 */
package com.velrinex.main.ui.user;

import android.content.Intent;
import android.text.TextUtils;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.service.UpgradeService;
import com.velrinex.main.util.LocationUtils;
import com.velrinex.main.util.StorageUtils;

class SplashPresenter extends BasePresenter<SplashContract.IView>
  implements SplashContract.IPresenter {

  private static final String TAG = "SplashPresenter";

  SplashPresenter(SplashContract.IView iView) {
    super(iView);
  }

  @Override
  public void start() {
    mView.requestPermission();
  }

  @Override
  public void gotoWhere() {
    // NEED_GUIDE defaults to true, so the first launch shows the guide and clears the flag before
    // any token check. Later launches go to login when ACCESS_TOKEN is empty, and to main
    // otherwise.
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
    LocationUtils.startLocate(new LocationUtils.OnLocateListener() {
      @Override
      public void onLocateSucceed(double latitude, double longitude, String addressPrefix, String area) {
        StorageUtils.put("LATITUDE", latitude);
        StorageUtils.put("LONGITUDE", longitude);
        StorageUtils.put("ADDRESS_PREFIX", addressPrefix);
        StorageUtils.put("AREA", area);
      }

      @Override
      public void onLocateFailed(String error) {
      }
    });
  }

  @Override
  public void queryUpgrade() {
    // The upgrade check runs in UpgradeService, which is started with the view's context.
    Intent intent = new Intent(mView.getThis(), UpgradeService.class);
    mView.getThis().startService(intent);
  }

  @Override
  public void releaseLocate() {
  }
}
