/*
 * Launch screen that asks for storage and location permissions, then hands routing to
 * SplashPresenter. The presenter's start() calls requestPermission. Each permission result is
 * handled as it arrives, and only after the whole request completes does the presenter choose the
 * guide, login or main screen and start the upgrade check. Each navigation method starts its
 * screen and finishes this one, so going back does not return to the splash.
 */
package com.velrinex.main.ui.user;

import android.Manifest;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.ui.main.MainActivity;
import com.telbelix.base.util.BaseUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class SplashActivity
  extends BaseActivity<SplashContract.IPresenter>
  implements SplashContract.IView {
  @Override
  public void gotoMain() {
    startActivity(MainActivity.class);
    finish();
  }

  @Override
  public void gotoLogin() {
    startActivity(LoginActivity.class);
    finish();
  }

  @Override
  public void gotoGuide() {
    startActivity(GuideActivity.class);
    finish();
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_splash;
  }

  @Override
  protected void initView() {

  }

  @Override
  public void requestPermission() {
    RxPermissions rxPermissions = new RxPermissions(this);
    addDisposable(rxPermissions
      .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION)
      .subscribe(new Consumer<Permission>() {
        @Override
        public void accept(Permission permission) throws Exception {
          // requestEach emits one Permission for each requested name. A denied storage permission
          // kills the process through BaseUtils.killMe. A denied location permission is ignored,
          // and only a granted one starts locating.
          switch (permission.name) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
              if (!permission.granted) {
                BaseUtils.killMe();
                return;
              }
              break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
              if (permission.granted) {
                mPresenter.doLocate();
              }
              break;
          }
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          // After an error, RxJava does not call the completion Action, so routing and the upgrade
          // check are skipped.
          throwable.printStackTrace();
        }
      }, new Action() {
        @Override
        public void run() throws Exception {
          // 所有权限请求结束后再跳转并检查更新
          mPresenter.gotoWhere();
          mPresenter.queryUpgrade();
        }
      })
    );
  }

  @Override
  protected SplashContract.IPresenter getPresenter() {
    return new SplashPresenter(this);
  }
}
