package com.velrinex.main.ui.personal.config;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.service.UpgradeService;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.personal.homepage.HomepageActivity;
import com.velrinex.main.ui.personal.my.DeviceActivity;
import com.velrinex.main.ui.personal.my.record.PlanActivity;
import com.velrinex.main.ui.user.LoginActivity;
import com.velrinex.main.ui.user.RegisterActivity;
import com.velrinex.main.ui.v2.personal.push.PushCategoryActivity;
import com.velrinex.main.util.RongUtils;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.ActivityUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

/**
 * Settings: links to push settings, platform binding, the video cache, feedback, changing the
 * password, an update check, the version-1
 * main screen and homepage, the plan and challenge records and the training device, and logs out.
 * It has no presenter.
 */
public class ConfigActivity extends BaseActivity {

    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_personal_config;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvHead.setText(R.string.config);
    }

    @OnClick({R.id.iv_back, R.id.tv_push, R.id.tv_platform, R.id.tv_video_cache, R.id.tv_feedback,
              R.id.tv_password, R.id.tv_upgrade, R.id.tv_version1,
              R.id.tv_homepage, R.id.tv_record, R.id.tv_device, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_push:
                startActivity(PushCategoryActivity.class);
                break;
            case R.id.tv_platform:
                startActivity(PlatformActivity.class);
                break;
            case R.id.tv_video_cache:
                startActivity(VideoCacheActivity.class);
                break;
            case R.id.tv_feedback:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.tv_password:
                // The change-password form of a signed-in user.
                startActivity(RegisterActivity.newForgetIntent(true));
                break;
            case R.id.tv_upgrade:
                // Asked for by the user, so "already the newest" is said too.
                startService(new Intent(this, UpgradeService.class).putExtra(UpgradeService.KEY_SHOW_TOAST, true));
                break;
            case R.id.tv_version1:
                // The version-1 train and explore tabs.
                startActivity(MainActivity.newVersion1Intent(this));
                break;
            case R.id.tv_homepage:
                // Without a user id it is the signed-in user's own: articles and plans.
                startActivity(HomepageActivity.class);
                break;
            case R.id.tv_record:
                startActivity(PlanActivity.class);
                break;
            case R.id.tv_device:
                startActivity(DeviceActivity.class);
                break;
            case R.id.btn_logout:
                showDialog(getString(R.string.config_logout_alert), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        logout();
                    }
                });
                break;
        }
    }

    /**
     * Same clean-up as a rejected token: the stored account goes, the last location stays, IM is
     * logged out and every screen closes before the login screen opens.
     */
    private void logout() {
        double latitude = StorageUtils.getDouble("LATITUDE");
        double longitude = StorageUtils.getDouble("LONGITUDE");
        StorageUtils.clear();
        RongUtils.logout();
        StorageUtils.put("LATITUDE", latitude);
        StorageUtils.put("LONGITUDE", longitude);
        ActivityUtils.finishAll();
        startActivity(LoginActivity.class);
    }
}
