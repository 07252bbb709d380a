/*
 * Screen that asks the user to confirm downloading a new version. It reads the download URL from
 * its intent, builds its presenter with it, and shows one of two confirm dialogs depending on the
 * network. Confirming starts the download, and the other button finishes the screen.
 */
package live.joinfit.main.ui.user;

import android.content.Intent;

import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;

/**
 * 检测版本更新
 * 确定升级
 * 提示升级中
 * 跳到安装包
 */
public class UpgradeActivity extends BaseActivity<UpgradePresenter> implements UpgradeContract.IView {
    /**
     * Intent extra key under which callers put the package URL.
     */
    public static final String KEY_DOWNLOAD_URL = "DOWNLOAD_URL";

    private String mUrl;

    @Override
    protected void initPreData(Intent intent) {
        super.initPreData(intent);

        // getPresenter passes this value to the presenter's constructor, which uses it at once for
        // the download address and file name.
        mUrl = intent.getStringExtra(KEY_DOWNLOAD_URL);
    }

    @Override
    protected UpgradePresenter getPresenter() {
        return new UpgradePresenter(this, mUrl);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_upgrade;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void whenNoWifi() {
        // Shown when not on Wi-Fi, so the user decides before downloading. The positive button
        // upgrades and the other closes the screen.
        showDialog("当前不在Wifi环境下\n是否下载更新?", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                mPresenter.upgrade();
            }
        }, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                finish();
            }
        });
    }

    @Override
    public void whenNeedUpgrade() {
        // Shown on Wi-Fi, with the same two outcomes as the dialog above.
        showDialog("当前有新版本\n是否下载更新?", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                mPresenter.upgrade();
            }
        }, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                finish();
            }
        });
    }
}
