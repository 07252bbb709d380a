/*
 * Follows the equipment detail's buy button into WebActivity. The detail screen loads equipment
 * eqp1 for a signed-in user, the buy tap queues a WebActivity intent, and that screen is then
 * built from the intent. The WebView's shadow reports the URL that was loaded. Calling the
 * registered chrome client's title callback checks that the head text follows the page title.
 */
package com.velrinex.main.ui.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.ui.v2.train.equipment.EquipmentDetailActivity;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web page screen, as the equipment detail's buy button opens it: it loads the page and
 * heads itself with the page's title.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void theBuyLinkOpensInTheWebPageScreen() {
        ApiServer server = TestApp.server("upgrade.json");
        // The token comes from the server's issueToken for u1, so requests carry a token this
        // server issued.
        StorageUtils.put("ACCESS_TOKEN", server.issueToken("u1"));
        StorageUtils.put("USER_ID", "u1");
        EquipmentDetailActivity detail = Robolectric.buildActivity(EquipmentDetailActivity.class,
                EquipmentDetailActivity.newIntent("eqp1")).setup().get();
        TextView name = detail.findViewById(R.id.tv_equipment_name);
        // The buy tap waits until the equipment name has loaded.
        TestApp.waitFor(() -> "Training sandbag".contentEquals(name.getText()));
        detail.findViewById(R.id.btn_buy).performClick();
        Intent page = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        WebView view = web.findViewById(R.id.webView);
        ShadowWebView shadow = Shadows.shadowOf(view);
        // The page URL is the server base with its API segment replaced by files/eqp1.html.
        assertEquals(server.url().replace("sandbagapp/", "files/eqp1.html"), shadow.getLastLoadedUrl());
        shadow.getWebChromeClient().onReceivedTitle(view, "Sandbag shop");
        assertEquals("Sandbag shop", ((TextView) web.findViewById(R.id.tv_head)).getText().toString());
    }
}
