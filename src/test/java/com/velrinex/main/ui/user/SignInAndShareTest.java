package com.velrinex.main.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.telbelix.base.widget.sweetalert.SweetAlertDialog;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.ui.explore.article.DetailActivity;
import com.velrinex.main.util.StorageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J4: third-party sign-in and sharing. The sign-in and share service answers that the platform app
 * is not installed; the app says so and stays where it is.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInAndShareTest {

    @Before
    public void setUp() {
        TestApp.server("sign-in-share.json");
    }

    @Test
    public void weChatSignInAndSharingFailWithoutTheWeChatApp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ll_login_wx).performClick();
        TestApp.waitFor(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        SweetAlertDialog waiting = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.login_waiting_auth), waiting.getTitleText());
        assertFalse(waiting.isShowing());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());

        StorageUtils.put("ACCESS_TOKEN", "token-u1");
        StorageUtils.put("USER_ID", "u1");
        DetailActivity article = Robolectric.buildActivity(DetailActivity.class,
                DetailActivity.newIntent("d1", "")).setup().get();
        TextView title = article.findViewById(R.id.tv_article_title);
        TestApp.waitFor(() -> "Warming up".contentEquals(title.getText()));
        article.findViewById(R.id.ll_share).performClick();
        TestApp.waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void qqSignInIsNotOffered() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ll_login_qq).performClick();
        TestApp.waitFor(() -> "暂不支持该平台".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
