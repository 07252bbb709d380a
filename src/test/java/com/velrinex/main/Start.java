package com.velrinex.main;

import android.app.Activity;
import android.widget.EditText;

import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.user.GuideActivity;
import com.velrinex.main.ui.user.LoginActivity;
import com.velrinex.main.ui.user.SplashActivity;
import com.velrinex.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the program under Robolectric against the API stand-in with
 * the sample data, from the LAUNCHER activity on, and prints what each screen shows. A first run
 * goes Splash, Guide, Login (the demo account signs in), then Main and each of its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        ApiServer server = TestApp.start();
        try (java.io.InputStream sample = new java.io.FileInputStream("stubs/data/sample.json")) {
            server.reload(sample);
        }
        TestApp.grantStartPermissions();

        Activity screen = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        screen = show(TestApp.next(screen));
        if (screen instanceof GuideActivity) {
            android.support.v4.view.ViewPager pager = screen.findViewById(R.id.view_pager);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            TestApp.waitFor(() -> true);
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).hasOnClickListeners()) {
                    pager.getChildAt(i).performClick();
                }
            }
            screen = show(TestApp.next(screen));
        }
        if (screen instanceof LoginActivity) {
            ((EditText) screen.findViewById(R.id.et_mobile)).setText("13800000001");
            ((EditText) screen.findViewById(R.id.et_password)).setText("demo1234");
            System.out.println("-- log in as 13800000001");
            screen.findViewById(R.id.btn_login).performClick();
            screen = show(TestApp.next(screen));
        }
        if (screen instanceof MainActivity) {
            for (int tab : new int[]{R.id.tv_tab_explore, R.id.tv_tab_circle, R.id.tv_tab_personal}) {
                System.out.println("-- tab " + ((android.widget.TextView) screen.findViewById(tab)).getText());
                screen.findViewById(tab).performClick();
                show(screen);
            }
        }
    }

    private static Activity show(Activity screen) {
        // Let the screen's requests come back before it is printed.
        long until = System.currentTimeMillis() + 1500;
        TestApp.waitFor(() -> System.currentTimeMillis() > until);
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : TestApp.texts(screen)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        return screen;
    }
}
