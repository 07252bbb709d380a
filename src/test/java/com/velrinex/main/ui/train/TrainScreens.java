package com.velrinex.main.ui.train;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.velrinex.main.R;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.personal.config.ConfigActivity;
import com.velrinex.main.util.StorageUtils;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * What the version-1 train tests share: the signed-in user u1 on the version-1 main screen, as
 * settings open it, and the buttons of the dialog on top.
 */
final class TrainScreens {
    private TrainScreens() {
    }

    /** Signs u1 in and opens the version-1 main screen from settings. */
    static MainActivity openVersion1() {
        StorageUtils.put("ACCESS_TOKEN", "token-u1");
        StorageUtils.put("USER_ID", "u1");
        ConfigActivity settings = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        settings.findViewById(R.id.tv_version1).performClick();
        return Robolectric.buildActivity(MainActivity.class, next(settings)).setup().get();
    }

    /** A view of the version-1 train tab on the main screen. */
    static View tabView(MainActivity main, int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TrainFragment && f.getView() != null) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no version-1 train tab");
    }

    static Intent next(Activity from) {
        return Shadows.shadowOf(from).getNextStartedActivity();
    }
}
