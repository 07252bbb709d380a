/*
 * Runs the start screen until UpgradeService has checked the server and, when a newer version is
 * listed, opened UpgradeActivity with a download URL. Each test gives the installed package the
 * signature OURS. The download tests then register what the package manager reports for the file
 * the download will be saved as. That decides whether the downloaded package matches the installed
 * one. A match ends in saved bytes and an install intent; a mismatch or a missing file ends in the
 * failure toast.
 */
package com.velrinex.main.ui.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telbelix.base.util.TextConvertUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.service.UpgradeService;
import com.velrinex.main.util.CacheUtils;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.stub.ApiServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The start asks whether a newer package exists; the upgrade screen downloads it and hands it
 * to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    /**
     * The signature the installed package gets in setUp; a downloaded archive reporting the same
     * one is accepted in the success test.
     */
    private static final Signature OURS = new Signature("0a0b0c");

    private Application mApp;
    private ApiServer mServer;

    @Before
    public void setUp() {
        mServer = TestApp.server("upgrade.json");
        mApp = RuntimeEnvironment.getApplication();
        TestApp.grantStartPermissions();
        StorageUtils.put("NEED_GUIDE", false);
        installed().signatures = new Signature[]{OURS};
    }

    private PackageInfo installed() {
        return packages().getInternalMutablePackageInfo(mApp.getPackageName());
    }

    private ShadowPackageManager packages() {
        return Shadows.shadowOf(mApp.getPackageManager());
    }

    /** Runs the start screen and the upgrade check it starts; the screen the check opens, or null. */
    private Intent startAndCheck() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Polls until the start screen has recorded a service start; peek leaves it queued for the
        // get on the next line.
        TestApp.waitFor(() -> Shadows.shadowOf(mApp).peekNextStartedService() != null);
        Intent check = Shadows.shadowOf(mApp).getNextStartedService();
        assertEquals(UpgradeService.class.getName(), check.getComponent().getClassName());
        // The start screen's own step to login is taken off the queue here, so the activity read
        // at the end can only come from the check.
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());

        // The service is built from the captured intent and run by hand; the wait ends once it
        // stops itself, and any screen it opened is then queued.
        ServiceController<UpgradeService> service = Robolectric.buildService(UpgradeService.class, check)
                .create().startCommand(0, 1);
        TestApp.waitFor(() -> Shadows.shadowOf(service.get()).isStoppedBySelf());
        return Shadows.shadowOf(mApp).getNextStartedActivity();
    }

    private static String content(SweetAlertDialog dialog) {
        // Joins the dialog's texts with "|", so a title "A" and a message "B" give "A|B"; the
        // result also serves as the assertion message.
        return String.join("|", texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
    }

    private static List<String> texts(View view, List<String> out) {
        // Button extends TextView, so it is excluded here to keep button labels out of the joined
        // text.
        if (view instanceof TextView && !(view instanceof Button)) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void aNewerPackageIsDownloadedAndHandedToTheInstaller() throws Exception {
        Intent upgrade = startAndCheck();
        assertEquals(UpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
        String url = upgrade.getStringExtra(UpgradeActivity.KEY_DOWNLOAD_URL);
        // The URL is the server base with its API segment swapped for the file path: a base ending
        // in sandbagapp/ yields one ending in files/app-2.0.apk.
        assertEquals(mServer.url().replace("sandbagapp/", "files/app-2.0.apk"), url);

        // What the package manager reads from the saved file: this app, signed as installed.
        File saved = new File(CacheUtils.getOthersDir(), TextConvertUtils.toMD5(url) + ".apk");
        PackageInfo archive = new PackageInfo();
        archive.packageName = mApp.getPackageName();
        archive.signatures = new Signature[]{OURS};
        packages().setPackageArchiveInfo(saved.getAbsolutePath(), archive);

        UpgradeActivity screen = Robolectric.buildActivity(UpgradeActivity.class, upgrade).setup().get();
        SweetAlertDialog ask = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(content(ask), content(ask).contains("是否下载更新"));
        TestApp.press(screen.getString(R.string.common_confirm));
        TestApp.waitFor(screen::isFinishing);

        assertEquals(screen.getString(R.string.common_download_success), ShadowToast.getTextOfLatestToast());
        // The saved file must hold exactly the bytes the server serves for this package.
        assertArrayEquals("the package of version 2.0".getBytes(StandardCharsets.UTF_8),
                Files.readAllBytes(saved.toPath()));
        Intent install = Shadows.shadowOf(mApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(saved.getName(), install.getData().getLastPathSegment());
    }

    @Test
    public void theSameOrAnOlderVersionStartsNoUpgrade() {
        // The server holds the version that the manifest gives.
        mServer.collection("resources").get(0).getAsJsonObject().addProperty("version", "1.0");
        assertNull(startAndCheck());
        // Server 2.0 against installed 10.1 must also open nothing; compared as plain strings
        // "10.1" sorts before "2.0", so the test relies on a comparison by number parts.
        mServer.collection("resources").get(0).getAsJsonObject().addProperty("version", "2.0");
        installed().versionName = "10.1";
        // A second run works because each get call in the first run took its intent off the queue.
        assertNull(startAndCheck());
    }

    @Test
    public void aPackageSignedOtherwiseOrMissingIsNotInstalled() {
        // A connected Wi-Fi network is set here, and the prompt this test expects differs from the
        // one in the success test, which sets no network.
        ConnectivityManager cm = (ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Intent upgrade = startAndCheck();
        String url = upgrade.getStringExtra(UpgradeActivity.KEY_DOWNLOAD_URL);
        File saved = new File(CacheUtils.getOthersDir(), TextConvertUtils.toMD5(url) + ".apk");
        PackageInfo archive = new PackageInfo();
        archive.packageName = mApp.getPackageName();
        // A signature other than OURS, so the downloaded package does not match the installed one.
        archive.signatures = new Signature[]{new Signature("0d0e0f")};
        packages().setPackageArchiveInfo(saved.getAbsolutePath(), archive);

        UpgradeActivity screen = Robolectric.buildActivity(UpgradeActivity.class, upgrade).setup().get();
        SweetAlertDialog ask = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(content(ask), content(ask).contains("当前有新版本"));
        TestApp.press(screen.getString(R.string.common_confirm));
        TestApp.waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.common_download_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(saved.exists());

        // The server no longer has the package.
        Intent gone = new Intent(upgrade).putExtra(UpgradeActivity.KEY_DOWNLOAD_URL, url + ".old");
        screen = Robolectric.buildActivity(UpgradeActivity.class, gone).setup().get();
        // Cleared so the failure toast from the first attempt cannot satisfy the check below.
        ShadowToast.reset();
        TestApp.press(screen.getString(R.string.common_confirm));
        TestApp.waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.common_download_fail), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(mApp).getNextStartedActivity());
    }
}
