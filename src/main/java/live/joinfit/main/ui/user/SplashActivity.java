/*
 * Splash screen that asks for storage and location permissions. It then lets its presenter choose
 * between the guide, login and main screens and start an upgrade check. Each navigation method
 * starts its target and finishes the splash, so back does not return to it. The presenter's start
 * calls requestPermission, and the completion callback runs only after every permission has been
 * answered.
 */
package live.joinfit.main.ui.user;

import android.Manifest;

import com.telbelix.base.util.BaseUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.ui.main.MainActivity;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity<SplashContract.IPresenter> implements SplashContract.IView {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected SplashContract.IPresenter getPresenter() {
        return new SplashPresenter(this);
    }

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
    public void requestPermission() {
        // requestEach emits one result per permission, and the subscription is handed to
        // addDisposable.
        addDisposable(new RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                switch (permission.name) {
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        if (!permission.granted) {
                            // 用户拒绝存储权限, 直接关闭应用
                            BaseUtils.killMe();
                        }
                        break;
                    case Manifest.permission.ACCESS_FINE_LOCATION:
                        // Location starts only when this permission is granted; a refusal still
                        // lets the flow go on to navigation.
                        if (permission.granted) {
                            mPresenter.doLocate();
                        }
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An error only prints the stack trace. In that case the completion action does
                // not run, so no navigation happens.
                throwable.printStackTrace();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                // 所有权限请求结束后再跳转
                mPresenter.gotoWhere();

                // The upgrade check is started after the destination has been requested.
                mPresenter.queryUpgrade();
            }
        }));
    }

}
