/*
 * Robolectric tests for the helper questions and their search, the reminder switches, and the
 * training reminder's days and time. Each test seeds a server from personal.json and signs in. The
 * switch and day and time tests change settings on screen, then check them twice: in the server's
 * collections, through remind, and on a screen built afresh that must load the saved state back.
 * Those fresh screens are built directly with Robolectric rather than reached by taps, so what
 * they show can only come from what was saved.
 */
package com.velrinex.main.ui.personal;

import static com.velrinex.main.TestApp.next;
import static com.velrinex.main.ui.personal.PersonalTab.click;
import static com.velrinex.main.ui.personal.PersonalTab.next;
import static com.velrinex.main.ui.personal.PersonalTab.row;
import static com.velrinex.main.ui.personal.PersonalTab.text;
import static com.velrinex.main.ui.personal.PersonalTab.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.personal.config.ConfigActivity;
import com.velrinex.main.ui.v2.personal.HelperActivity;
import com.velrinex.main.ui.v2.personal.push.PushCategoryActivity;
import com.velrinex.main.ui.v2.personal.push.TrainPushActivity;
import com.velrinex.main.ui.v2.personal.push.TrainPushDayActivity;
import com.velrinex.stub.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The helper questions and their search; the reminder switches, and the training reminder's
 * time and days, kept by the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    /**
     * The current test's server, kept so tests can read and change its collections directly.
     */
    private ApiServer mServer;

    @Before
    public void setUp() {
        mServer = TestApp.server("personal.json");
        PersonalTab.signIn();
    }

    /**
     * Scans the reminds collection for the entry whose remindingTypeId equals type, such as "2"
     * for the like switch below, and returns null when none matches, so a wait can poll before the
     * entry exists. The id is compared as a string, so a numeric field still matches through
     * getAsString.
     */
    private JsonObject remind(String type) {
        for (JsonElement r : mServer.collection("reminds")) {
            if (type.equals(r.getAsJsonObject().get("remindingTypeId").getAsString())) {
                return r.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The cast to CompoundButton accepts any switch or checkbox id; a view of another type throws
     * ClassCastException.
     */
    private static boolean checked(Activity screen, int id) {
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }

    @Test
    public void theHelperListsTheQuestionsAndFindsThoseWithTheWordSearched() {
        MainActivity main = PersonalTab.open();
        main.findViewById(R.id.tv_help).performClick();
        HelperActivity helper = next(main, HelperActivity.class);
        waitForRow(helper, "How do I pair the sandbag?");
        waitForRow(helper, "How are points earned?");
        // The question title shows before any search; the search below hides it.
        assertEquals(View.VISIBLE, helper.findViewById(R.id.tv_question_title).getVisibility());

        EditText search = helper.findViewById(R.id.et_search);
        search.setText("points");
        // The search runs on the IME search action, so setText alone would leave the list as it
        // was.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The pairing question lacks the word "points", so its row vanishing marks the filtered
        // list; the answer comes asynchronously, hence the wait.
        TestApp.waitFor(() -> row(helper.getWindow().getDecorView(), "How do I pair the sandbag?") == null);
        waitForRow(helper, "How are points earned?");
        assertEquals(View.GONE, helper.findViewById(R.id.tv_question_title).getVisibility());
    }

    @Test
    public void theSwitchesShowAndKeepWhichRemindersAreOn() {
        ConfigActivity settings = PersonalTab.settings();
        click(settings, R.id.tv_push);
        PushCategoryActivity push = next(settings, PushCategoryActivity.class);
        // As loaded, the comment reminder is on and the like reminder off.
        TestApp.waitFor(() -> checked(push, R.id.switch_comment));
        assertFalse(checked(push, R.id.switch_like));
        // Showing the loaded states sends them back once; those answers come before a tap.
        TestApp.settle();

        push.findViewById(R.id.switch_like).performClick();
        // remind("2") is tested for null first because the like entry may not exist until the tap
        // saves it; isEnabled 1 means on.
        TestApp.waitFor(() -> remind("2") != null && remind("2").get("isEnabled").getAsInt() == 1);
        push.findViewById(R.id.switch_comment).performClick();
        // The comment entry exists from the start, so it is read without a null check and must
        // turn to 0.
        TestApp.waitFor(() -> remind("1").get("isEnabled").getAsInt() == 0);

        // A screen built from scratch must show the states the two taps saved, the reverse of what
        // the first screen loaded.
        PushCategoryActivity again = Robolectric.buildActivity(PushCategoryActivity.class).setup().get();
        TestApp.waitFor(() -> checked(again, R.id.switch_like));
        assertFalse(checked(again, R.id.switch_comment));
    }

    @Test
    public void theTrainingRemindersDaysAndTimeShowAsSetWhenOpenedAgain() {
        ConfigActivity settings = PersonalTab.settings();
        click(settings, R.id.tv_push);
        PushCategoryActivity push = next(settings, PushCategoryActivity.class);
        click(push, R.id.ll_train);
        TrainPushActivity train = next(push, TrainPushActivity.class);
        // The loaded days are shown joined by commas in week order, next to the loaded time.
        TestApp.waitFor(() -> "周一,周三,周五".equals(text(train, R.id.tv_push_day)));
        assertEquals("19:30", text(train, R.id.tv_push_time));

        // The days: Friday off, Sunday on.
        click(train, R.id.ll_push_day);
        // The day screen is started for a result; the intent it was asked with is taken so the
        // screen can be built from it and the result returned to that request.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(train).getNextStartedActivityForResult();
        TrainPushDayActivity days = Robolectric.buildActivity(TrainPushDayActivity.class, asked.intent).setup().get();
        waitForRow(days, "周五").performClick();
        waitForRow(days, "周日").performClick();
        // The right-hand title button confirms the choice and finishes the day screen with its
        // result.
        click(days, R.id.tv_right);
        assertTrue(days.isFinishing());
        // Robolectric does not pass results between separately built activities, so the day
        // screen's result code and intent are handed to the training screen by hand.
        Shadows.shadowOf(train).receiveResult(asked.intent, Shadows.shadowOf(days).getResultCode(),
                Shadows.shadowOf(days).getResultIntent());
        // The new list keeps week order, so Sunday comes after Wednesday rather than where Friday
        // was.
        TestApp.waitFor(() -> "周一,周三,周日".equals(text(train, R.id.tv_push_day)));

        // The time: 07:05.
        click(train, R.id.tv_push_time);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime followed by the positive button acts as the user's choice in the dialog.
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Hours and minutes show as two digits each, so 7 and 5 become 07:05.
        TestApp.waitFor(() -> "07:05".equals(text(train, R.id.tv_push_time)));

        // A screen built from scratch must load both the changed days and the changed time.
        TrainPushActivity again = Robolectric.buildActivity(TrainPushActivity.class).setup().get();
        TestApp.waitFor(() -> "周一,周三,周日".equals(text(again, R.id.tv_push_day)));
        assertEquals("07:05", text(again, R.id.tv_push_time));
    }

    @Test
    public void withoutDaysTheTrainingReminderSaysItDoesNotRemind() {
        // Removes the first trainPushDates entry before any screen loads, so the screen below
        // finds no days to show.
        mServer.collection("trainPushDates").remove(0);
        TrainPushActivity train = Robolectric.buildActivity(TrainPushActivity.class).setup().get();
        // Without days the day text changes to its no-reminder message, while the time keeps its
        // loaded 19:30.
        TestApp.waitFor(() -> "不提醒".equals(text(train, R.id.tv_push_day)));
        assertEquals("19:30", text(train, R.id.tv_push_time));
        // Opening the screen with no days starts no other screen.
        assertNull(Shadows.shadowOf(train).getNextStartedActivity());
    }
}
