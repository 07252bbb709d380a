/*
 * Downloads an app package and hands it to the installer. The constructor prepares a Downloader
 * with the URL and a cache file path. start picks the dialog by network type, and upgrade begins
 * the download once the user confirms. Success and failure each show a toast and finish the
 * screen.
 */
package live.joinfit.main.ui.user;

import com.telbelix.base.util.AppUtils;
import com.telbelix.base.util.NetworkUtils;
import com.telbelix.base.util.TextConvertUtils;
import com.telbelix.base.util.ToastUtils;

import java.io.File;

import live.joinfit.main.R;
import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.util.CacheUtils;
import live.joinfit.main.util.Downloader;

/**
 * 升级
 */
class UpgradePresenter extends BasePresenter<UpgradeContract.IView> implements UpgradeContract.IPresenter {
    private Downloader mDownloader;

    UpgradePresenter(UpgradeContract.IView view, String url) {
        super(view);
        mDownloader = new Downloader();
        mDownloader.bindIView(view);
        mDownloader.setDownloadUrl(url);
        // The file name is the MD5 of the URL plus ".apk", so the same URL always maps to the same
        // file in the cache directory.
        mDownloader.setFilePath(new File(CacheUtils.getOthersDir(), TextConvertUtils.toMD5(url).concat(".apk")).getAbsolutePath());
        mDownloader.setOnDownloadListener(new Downloader.OnDownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String filePath) {
                // The downloaded path goes to the installer, then the upgrade screen is finished.
                ToastUtils.showShortSafe(R.string.common_download_success);
                AppUtils.installApp(filePath);
                mView.getThis().finish();
            }

            @Override
            public void onFailure() {
                // A failed download only reports the failure and closes the screen; there is no
                // retry here.
                ToastUtils.showShortSafe(R.string.common_download_fail);
                mView.getThis().finish();
            }
        });
    }

    @Override
    public void start() {
        checkNetworkState();
    }

    @Override
    public void checkNetworkState() {
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        // Only Wi-Fi counts; any other type, including no network, leads to the non-Wi-Fi dialog.
        boolean isWifi = (type == NetworkUtils.NetworkType.NETWORK_WIFI);

        if (isWifi) {
            mView.whenNeedUpgrade();
        } else {
            mView.whenNoWifi();
        }
    }

    @Override
    public void upgrade() {
        mDownloader.download();
    }
}
