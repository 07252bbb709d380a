/*
 * Downloads an update APK and installs it only if it matches this app. The constructor configures
 * a Downloader with the URL and target file. start() picks a Wifi or non-Wifi prompt on the view,
 * and upgrade(), called from that prompt, starts the download. Every download outcome ends by
 * finishing the screen.
 */
package com.velrinex.main.ui.user;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.velrinex.main.R;
import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.util.CacheUtils;
import com.velrinex.main.util.Downloader;
import com.telbelix.base.util.AppUtils;
import com.telbelix.base.util.NetworkUtils;
import com.telbelix.base.util.TextConvertUtils;
import com.telbelix.base.util.ToastUtils;

import java.io.File;
import java.util.Arrays;

class UpgradePresenter extends BasePresenter<UpgradeContract.IView>
  implements UpgradeContract.IPresenter {

  private Downloader mDownloader;

  UpgradePresenter(UpgradeContract.IView iView, String url) {
    super(iView);
    mDownloader = new Downloader();
    mDownloader.bindIView(iView);
    mDownloader.setDownloadUrl(url);

    // The file name is the MD5 of the URL plus .apk, so the same URL always maps to the same
    // cached file.
    final File file = new File(CacheUtils.getOthersDir()
      , TextConvertUtils.toMD5(url).concat(".apk"));
    mDownloader.setFilePath(file.getAbsolutePath());

    mDownloader.setOnDownloadListener(new Downloader.OnDownloadListener() {
      @Override
      public void onSuccess(String filePath) {
        // An APK that fails the package and signature check is deleted and reported as a failed
        // download instead of being installed.
        if (!isSignedAsThisApp(filePath)) {
          new File(filePath).delete();
          ToastUtils.showShortSafe(R.string.common_download_fail);
          mView.getThis().finish();
          return;
        }
        ToastUtils.showShortSafe(R.string.common_download_success);
        AppUtils.installApp(filePath);
        mView.getThis().finish();
      }

      @Override
      public void onStart() {

      }

      @Override
      public void onFailure() {
        ToastUtils.showShortSafe(R.string.common_download_fail);
        mView.getThis().finish();
      }
    });
  }

  private boolean isSignedAsThisApp(String filePath) {
    Context context = mView.getThis();
    PackageManager pm = context.getPackageManager();
    PackageInfo archive = pm.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
    // Rejects an archive that cannot be read, one with a different package name, and one without
    // signatures.
    if (archive == null || !context.getPackageName().equals(archive.packageName)
      || archive.signatures == null || archive.signatures.length == 0) {
      return false;
    }
    try {
      PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
      // Arrays.equals requires the same number of signatures in the same order, each equal to the
      // corresponding signature of the installed app.
      return Arrays.equals(archive.signatures, installed.signatures);
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  @Override
  public void start() {
    checkNetworkState();
  }

  @Override
  public void checkNetworkState() {
    // Any network type other than Wifi, including no network at all, gets the no-Wifi prompt.
    if (!(NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI)) {
      mView.whenNoWifi();
    } else {
      mView.whenNeedUpgrade();
    }
  }

  @Override
  public void upgrade() {
    mDownloader.download();
  }
}
