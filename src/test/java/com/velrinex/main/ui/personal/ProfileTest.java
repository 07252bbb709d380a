/*
 * Tests the personal tab and the screens it opens for editing the user, against personal.json,
 * with u1 signed in unless a test signs in u2 or u4. Each edit is made through the UI, then
 * checked in the server's users collection, in the screens still open and in a screen opened
 * afresh. The birthday and avatar test feeds a DatePicker found inside the dialog, and supplies a
 * picked image through PictureSelector.setPickedMedia, which is cleared again in a finally block.
 * Other tests cover the profile steps' validation, an empty nickname, the rows a coach sees and
 * the points description page.
 */
package com.velrinex.main.ui.personal;

import static com.velrinex.main.TestApp.next;
import static com.velrinex.main.ui.personal.PersonalTab.click;
import static com.velrinex.main.ui.personal.PersonalTab.next;
import static com.velrinex.main.ui.personal.PersonalTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.personal.description.DescriptionActivity;
import com.velrinex.main.ui.personal.info.UpdateActivity;
import com.velrinex.main.ui.v2.personal.info.InfoActivity;
import com.velrinex.main.ui.v2.personal.mall.MallActivity;
import com.velrinex.main.ui.v2.personal.profile.ProfileActivity;
import com.velrinex.main.ui.v2.personal.profile.ProfilePreviewActivity;
import com.velrinex.main.widget.RulerView;
import com.velrinex.stub.ApiServer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The personal tab shows the user; the info screen edits the nickname, the profile screens
 * the gender and height, and the stand-in keeps what was saved.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private ApiServer mServer;

    @Before
    public void setUp() {
        mServer = TestApp.server("personal.json");
        PersonalTab.signIn();
    }

    /**
     * This takes the first entry of users as u1. Tests signed in as someone else index the
     * collection directly, as with u4 at index 3.
     */
    private JsonObject me() {
        return mServer.collection("users").get(0).getAsJsonObject();
    }

    @Test
    public void aChangedNicknameShowsOnTheTabAndWhenTheInfoOpensAgain() {
        MainActivity main = PersonalTab.open();
        assertEquals("Runner One", text(main, R.id.tv_nickname));
        // The tab's counts are the seeded ones: 1 article, 2 follows and 2 fans.
        assertEquals("1", text(main, R.id.tv_article_count));
        assertEquals("2", text(main, R.id.tv_concern_count));
        assertEquals("2", text(main, R.id.tv_fans_count));

        main.findViewById(R.id.ll_user_info).performClick();
        InfoActivity info = next(main, InfoActivity.class);
        assertEquals("Runner One", text(info, R.id.tv_nickname));
        assertEquals("1990-01-01", text(info, R.id.tv_birthday));
        assertEquals("13900000001", text(info, R.id.tv_phone));

        click(info, R.id.ll_nickname);
        UpdateActivity update = next(info, UpdateActivity.class);
        assertEquals("Runner One", text(update, R.id.et_content));
        ((EditText) update.findViewById(R.id.et_content)).setText("Runner Renamed");
        click(update, R.id.tv_right);
        // The wait on isFinishing comes before the toast 修改成功 and the stored nickname are read, so
        // both are checked after the save has gone through.
        TestApp.waitFor(update::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Runner Renamed", me().get("nickname").getAsString());
        // The screens still open show it, and so does the info screen opened again.
        assertEquals("Runner Renamed", text(info, R.id.tv_nickname));
        assertEquals("Runner Renamed", text(main, R.id.tv_nickname));
        main.findViewById(R.id.ll_user_info).performClick();
        // A freshly built InfoActivity must show the stored name, not one kept from the first
        // visit.
        assertEquals("Runner Renamed", text(next(main, InfoActivity.class), R.id.tv_nickname));
    }

    @Test
    public void aChangedGenderAndHeightShowWhenTheProfileOpensAgain() {
        MainActivity main = PersonalTab.open();
        main.findViewById(R.id.ll_user_info).performClick();
        InfoActivity info = next(main, InfoActivity.class);

        // The user has a profile already: it opens as a preview, male and 170 cm.
        click(info, R.id.ll_profile);
        ProfilePreviewActivity preview = next(info, ProfilePreviewActivity.class);
        // The preview reflects the seeded profile: male, 170 cm, the goal 减脂 and the status 有一定基础.
        assertTrue(((RadioButton) preview.findViewById(R.id.rb_male)).isChecked());
        assertEquals("您的身高 170 cm", text(preview, R.id.tv_profile_height));
        assertEquals("减脂", text(preview, R.id.tv_profile_option_target));
        assertEquals("有一定基础", text(preview, R.id.tv_profile_option_status));

        click(preview, R.id.btn_edit);
        ProfileActivity profile = next(preview, ProfileActivity.class);
        assertEquals("个人资料", text(profile, R.id.tv_head));
        assertTrue(((RadioButton) profile.findViewById(R.id.rb_male)).isChecked());
        ((RadioButton) profile.findViewById(R.id.rb_female)).performClick();
        ((RulerView) profile.findViewById(R.id.ruler_profile_height)).setValue(182);
        // The profile is three steps in one activity, told apart by the header: basics, then 健身目标,
        // then 运动现状. Only the third submit saves and finishes.
        click(profile, R.id.btn_submit);
        TestApp.waitFor(() -> "健身目标".equals(text(profile, R.id.tv_head)));
        click(profile, R.id.btn_submit);
        TestApp.waitFor(() -> "运动现状".equals(text(profile, R.id.tv_head)));
        click(profile, R.id.btn_submit);
        TestApp.waitFor(profile::isFinishing);

        // Picking female leaves gender 1 on the stored user, and the height is saved as 182.
        assertEquals(1, me().get("gender").getAsInt());
        assertEquals(182, me().get("height").getAsInt());
        click(info, R.id.ll_profile);
        preview = next(info, ProfilePreviewActivity.class);
        assertFalse(((RadioButton) preview.findViewById(R.id.rb_male)).isChecked());
        assertEquals("您的身高 182 cm", text(preview, R.id.tv_profile_height));
        // The goal chosen earlier stays when only gender and height were changed.
        assertEquals("减脂", text(preview, R.id.tv_profile_option_target));
    }

    @Test
    public void aPickedBirthdayAndAvatarAreSavedAndShown() throws Exception {
        MainActivity main = PersonalTab.open();
        main.findViewById(R.id.ll_user_info).performClick();
        InfoActivity info = next(main, InfoActivity.class);

        click(info, R.id.ll_birthday);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May. The screen then shows 1992-05-09, and
        // the server stores 09051992, with the day first, then the month, then the year.
        find((ViewGroup) dialog.getWindow().getDecorView()).updateDate(1992, 4, 9);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> "1992-05-09".equals(text(info, R.id.tv_birthday)));
        assertEquals("09051992", me().get("birthdate").getAsString());

        // The image is copied from the test resources into the cache directory, so the picker
        // hands the app a real file path.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (InputStream in = getClass().getResourceAsStream("/avatar.png")) {
            Files.copy(in, picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        PictureSelector.setPickedMedia(Collections.singletonList(new LocalMedia(picked.getPath(), 0, 1, "image/png")));
        try {
            click(info, R.id.ll_avatar);
            // The upload counts as done once the stored user gains a headPhotoUrl.
            TestApp.waitFor(() -> me().has("headPhotoUrl"));
        } finally {
            // The picked media is cleared in finally, so a failed wait does not leave this file
            // for tests that come later.
            PictureSelector.setPickedMedia(null);
        }
        String photo = me().get("headPhotoUrl").getAsString();
        // The uploaded object is looked for under the cache directory's oss/example-bucket folder,
        // using the part of the URL from image/ onward. Equal file sizes show that the whole file
        // arrived.
        File stored = new File(RuntimeEnvironment.getApplication().getCacheDir(),
                "oss/example-bucket/" + photo.substring(photo.indexOf("image/")));
        assertEquals(Files.size(picked.toPath()), Files.size(stored.toPath()));
        // Saving the avatar must leave the other fields, such as the nickname, unchanged.
        assertEquals("Runner One", me().get("nickname").getAsString());
    }

    /**
     * Searches the dialog's views depth first and returns the first DatePicker found, or null if
     * there is none.
     */
    private static DatePicker find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            DatePicker found = child instanceof DatePicker ? (DatePicker) child
                    : child instanceof ViewGroup ? find((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aUserWithoutAProfileFillsItInAndMustChooseEachStep() {
        // u4 has no profile yet, so ll_profile opens ProfileActivity directly instead of the
        // preview.
        PersonalTab.signIn("u4", "13900000004", false);
        MainActivity main = PersonalTab.open();
        main.findViewById(R.id.ll_user_info).performClick();
        InfoActivity info = next(main, InfoActivity.class);
        // A user without the coach flag does not see the coach store row.
        assertEquals(View.GONE, info.findViewById(R.id.ll_coach_store).getVisibility());
        click(info, R.id.ll_profile);
        ProfileActivity profile = next(info, ProfileActivity.class);
        // The first step always has values; the goal must be chosen.
        click(profile, R.id.btn_submit);
        TestApp.waitFor(() -> "健身目标".equals(text(profile, R.id.tv_head)));
        click(profile, R.id.btn_submit);
        // Submitting the goal step with nothing chosen shows 请至少选择一项, and the header stays on that
        // step.
        TestApp.waitFor(() -> "请至少选择一项".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("健身目标", text(profile, R.id.tv_head));
        // The options are list rows, found and clicked by their text.
        PersonalTab.waitForRow(profile, "增肌").performClick();
        click(profile, R.id.btn_submit);
        TestApp.waitFor(() -> "运动现状".equals(text(profile, R.id.tv_head)));
        PersonalTab.waitForRow(profile, "新手").performClick();
        click(profile, R.id.btn_submit);
        TestApp.waitFor(profile::isFinishing);
        // Index 3 of users is u4. Choosing 增肌 and 新手 is expected to store targetType 2 and
        // trainStatus 1.
        JsonObject u4 = mServer.collection("users").get(3).getAsJsonObject();
        assertEquals("2", u4.get("targetType").getAsString());
        assertEquals("1", u4.get("trainStatus").getAsString());

        // An empty nickname is not sent.
        click(info, R.id.ll_nickname);
        UpdateActivity update = next(info, UpdateActivity.class);
        ((EditText) update.findViewById(R.id.et_content)).setText("");
        click(update, R.id.tv_right);
        // An empty nickname shows 内容不能为空, leaves the screen open and keeps u4's stored name, Fan
        // Four.
        TestApp.waitFor(() -> "内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(update.isFinishing());
        assertEquals("Fan Four", u4.get("nickname").getAsString());
    }

    @Test
    public void aCoachSeesTheCoachRowsButNoTrainerEntries() {
        PersonalTab.signIn("u2", "13900000002", true);
        MainActivity main = PersonalTab.open();
        // The trainer entries are hidden only once the tab knows the user is a coach, which is why
        // the first of them is awaited.
        TestApp.waitFor(() -> main.findViewById(R.id.tv_my_trainer).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.tv_apply_trainer).getVisibility());
        main.findViewById(R.id.ll_user_info).performClick();
        InfoActivity info = next(main, InfoActivity.class);
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_coach_store).getVisibility());
        // The coach store and coach comment rows show only for a coach; u4's test expects the
        // store row to be GONE.
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_coach_comment).getVisibility());
    }

    @Test
    public void thePointsDescriptionShowsTheServersText() {
        MainActivity main = PersonalTab.open();
        main.findViewById(R.id.tv_point_mall).performClick();
        MallActivity mall = next(main, MallActivity.class);
        // The mall's right-hand header button opens DescriptionActivity, titled 积分说明.
        click(mall, R.id.tv_right);
        DescriptionActivity description = next(mall, DescriptionActivity.class);
        assertEquals("积分说明", text(description, R.id.tv_head));
        WebView web = description.findViewById(R.id.webView);
        // The WebView gets its content through loadDataWithBaseURL after the page opens, so the
        // test waits for any such call before looking for the seeded text.
        TestApp.waitFor(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Points come from training."));
    }
}
