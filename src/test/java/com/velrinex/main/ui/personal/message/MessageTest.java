/*
 * Drives the message screens end to end under Robolectric against a stub API server loaded from
 * messages.json, with user u1 logged in by setUp. The helpers chain the screens: nextIntent takes
 * the intent a screen started, start checks that it names the expected screen and builds that
 * activity, and list, adapter and tapRow reach into the inbox fragment for one message type. Every
 * check that depends on a load or a click goes through TestApp.waitFor on a condition. The IM
 * service is reached through one shared instance, so messages and user names set in one step of a
 * test are read back from it in later steps.
 */
package com.velrinex.main.ui.personal.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telbelix.base.util.ResUtils;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.adapter.MessageAdapter;
import com.velrinex.main.constant.MessageType;
import com.velrinex.main.receiver.RongReceiver;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.personal.rong.ConversationActivity;
import com.velrinex.main.ui.personal.rong.ConversationListActivity;
import com.velrinex.main.ui.v2.personal.homepage.HomepageActivity;
import com.velrinex.main.util.RongUtils;
import com.velrinex.main.util.StorageUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.push.notification.PushMessageReceiver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The message inboxes from the personal tab (social, system, challenge; paging), the unread
 * badge, and private chats through the IM service.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() {
        // Every test starts from this fixture. The row counts the tests wait for, such as three
        // social rows, twenty-two notices over two pages and one challenge, come from it.
        TestApp.server("messages.json");
        // With the token and user id set, the screens act as user u1, and the chat test checks
        // that id as the sender of what it sends.
        StorageUtils.put("ACCESS_TOKEN", "token-u1");
        StorageUtils.put("USER_ID", "u1");
        // As logging in leaves it; the IM service is a process-wide one that starts unconnected.
        StorageUtils.put("RONG_ACCESS_TOKEN", "u1");
        RongIM.getInstance().logout();
    }

    /** The intent of the screen that an activity starts next. */
    private static Intent nextIntent(Activity from) {
        // Peeking leaves the queue as it is while waiting, and the get then removes the intent.
        // Each call therefore consumes one started screen, and two calls in a row see two
        // different intents.
        TestApp.waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    /**
     * The class name is asserted first so that a wrong target fails with both names shown. setup()
     * then takes the new activity through create, start and resume.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static boolean shows(Activity screen, String text) {
        return TestApp.texts(screen).contains(text);
    }

    /**
     * Scans the inbox's fragments for the MessageFragment whose KEY_TYPE argument is this type,
     * comparing by reference, and returns its rv_item list. If no fragment matches, the
     * AssertionError fails the test.
     */
    private static RecyclerView list(MessageActivity inbox, MessageType type) {
        for (Fragment f : inbox.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment && f.getArguments().getSerializable(MessageFragment.KEY_TYPE) == type) {
                return f.getView().findViewById(R.id.rv_item);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /**
     * getData() on this adapter is what the tests count pages and rows by.
     */
    private static MessageAdapter adapter(MessageActivity inbox, MessageType type) {
        return (MessageAdapter) list(inbox, type).getAdapter();
    }

    private static void tapRow(MessageActivity inbox, MessageType type, int position) {
        RecyclerView list = list(inbox, type);
        // A RecyclerView has no view holder for a position until a layout has bound that row, so
        // the click waits for one instead of failing on null.
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Starts on the main screen's personal tab, follows iv_message to the inbox, and then follows
     * the inbox's right-hand button to the chat list.
     */
    @Test
    public void theInboxesShowTheSeedsMessagesAndTheBadgeClearsOnceRead() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tv_tab_personal).performClick();
        TextView badge = main.findViewById(R.id.tv_unread_count);
        TextView nickname = main.findViewById(R.id.tv_nickname);
        // Waiting for the nickname as well as the visible badge means the personal tab's data has
        // arrived before the count is asserted.
        TestApp.waitFor(() -> "Runner One".contentEquals(nickname.getText()) && badge.getVisibility() == View.VISIBLE);
        // Unread: a like, a comment and a follow, twenty notices and a challenge.
        assertEquals("24", badge.getText().toString());

        main.findViewById(R.id.iv_message).performClick();
        MessageActivity inbox = start(MessageActivity.class, nextIntent(main));
        // All three texts are awaited together, so that every list the inbox fills has arrived
        // before the follow row is checked.
        TestApp.waitFor(() -> shows(inbox, "notice 22") && shows(inbox, "Nice run") && shows(inbox, "Squat\t20"));
        assertTrue(shows(inbox, "Rival 关注了你"));

        // Pausing and resuming the main screen makes it show the unread count again. After the
        // inbox has been opened, the badge is expected to be hidden rather than show zero.
        controller.pause().resume();
        TestApp.waitFor(() -> badge.getVisibility() == View.GONE);

        inbox.findViewById(R.id.tv_right).performClick();
        ConversationListActivity chats = start(ConversationListActivity.class, nextIntent(inbox));
        assertTrue(shows(chats, "聊天列表"));
    }

    /**
     * The system tab holds 22 notices, newest first. Page 1 brings 20, and scrolling past the last
     * row brings page 2 with the remaining 2, which leaves notice 1 at index 21.
     */
    @Test
    public void anInboxPagesOnAndStartsAgainFromItsFirstPageWhenShownAgain() {
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup();
        MessageAdapter system = adapter(controller.get(), MessageType.SYSTEM);
        TestApp.waitFor(() -> system.getData().size() == 20);
        assertEquals("notice 22", system.getData().get(0).getMessageBody());

        RecyclerView list = list(controller.get(), MessageType.SYSTEM);
        list.scrollToPosition(system.getItemCount() - 1);
        // Lets the scroll's layout run before the extra one-pixel scroll that takes the list past
        // its end.
        TestApp.waitFor(() -> true);
        list.scrollBy(0, 1);
        TestApp.waitFor(() -> system.getData().size() == 22);
        assertEquals("notice 1", system.getData().get(21).getMessageBody());

        // Back at the top, the screen is left and shown again: the list is page 1 once more.
        list.scrollToPosition(0);
        // A pause followed by a resume reloads page 1 in place of what was there. The size
        // therefore drops from 22 back to 20 instead of growing.
        controller.pause().resume();
        TestApp.waitFor(() -> system.getData().size() == 20);
        assertEquals("notice 22", system.getData().get(0).getMessageBody());
    }

    /**
     * Each kind of row leads to its own screen: a comment row to the article detail with article
     * and author ids, a follow row to the follower's homepage, and a challenge row to the
     * challenge detail.
     */
    @Test
    public void aRowOpensTheArticleThePersonOrTheChallengeItTellsOf() {
        MessageActivity inbox = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TestApp.waitFor(() -> adapter(inbox, MessageType.SOCIAL).getData().size() == 3
                && adapter(inbox, MessageType.CHALLENGE).getData().size() == 1);

        // Newest first: the follow, the comment, the like.
        tapRow(inbox, MessageType.SOCIAL, 1);
        Intent article = nextIntent(inbox);
        // Two DetailActivity classes exist in different packages, so the full names are spelled
        // out.
        assertEquals(com.velrinex.main.ui.circle.article.DetailActivity.class.getName(),
                article.getComponent().getClassName());
        assertEquals("a1", article.getStringExtra("ARTICLE_ID"));
        assertEquals("u2", article.getStringExtra("AUTHOR_ID"));

        tapRow(inbox, MessageType.SOCIAL, 0);
        Intent person = nextIntent(inbox);
        assertEquals(HomepageActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("u2", person.getStringExtra("USER_ID"));

        // A challenge row looks the challenge up first: one sent by another waits for an answer.
        tapRow(inbox, MessageType.CHALLENGE, 0);
        assertEquals(com.velrinex.main.ui.train.challenge.DetailActivity.class.getName(),
                nextIntent(inbox).getComponent().getClassName());
    }

    /**
     * Follows one chat through the IM service. It is opened from a homepage, sent and answered,
     * reopened from the chat list, and finally leads back to a homepage through the other party's
     * portrait.
     */
    @Test
    public void aPrivateChatFromAUsersHomepageReachesTheImServiceWithThatUser() {
        MessageActivity inbox = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Row 0 is the follow from u2, so this row opens u2's homepage.
        tapRow(inbox, MessageType.SOCIAL, 0);
        HomepageActivity homepage = start(HomepageActivity.class, nextIntent(inbox));
        View chat = homepage.findViewById(R.id.tv_chat);
        // The chat button is only checked once it is visible, after the homepage has loaded the
        // user.
        TestApp.waitFor(() -> chat.getVisibility() == View.VISIBLE);
        chat.performClick();

        ConversationActivity conversation = openChat(nextIntent(homepage));
        // The title is the name the follow message gave; the IM service knows the user by the
        // name the API has, which the homepage handed it.
        assertTrue(shows(conversation, "Rival"));
        assertEquals("Rival Two", RongIM.getInstance().getUserInfo("u2").getName());

        send(conversation, "Race you on Sunday?");
        TestApp.waitFor(() -> shows(conversation, "Race you on Sunday?"));
        // The sent text is read back from the service rather than from the screen, and u1 is the
        // sender id from setUp.
        List<Message> sent = RongIM.getInstance().getMessages("u2");
        assertEquals("Race you on Sunday?", sent.get(0).getContent());
        assertEquals("u1", sent.get(0).getSenderUserId());
        // deliverText adds an incoming message from u2, which the open chat screen must then show.
        RongIM.getInstance().deliverText("u2", "Sunday it is");
        TestApp.waitFor(() -> shows(conversation, "Sunday it is"));

        // A chat with a coach, as a paid query hands it over.
        RongIM.getInstance().startPrivateChat(inbox, "u3", "Coach");
        // The chat was started from the inbox's context, so its intent is taken from the inbox.
        ConversationActivity coach = openChat(nextIntent(inbox));
        send(coach, "Plan for me?");
        TestApp.waitFor(() -> shows(coach, "Plan for me?"));

        // The chat list shows both, in the app's colours; a row opens its chat.
        inbox.findViewById(R.id.tv_right).performClick();
        ConversationListActivity chats = start(ConversationListActivity.class, nextIntent(inbox));
        // Rows show the full names the service holds, not the chat titles Rival and Coach.
        TestApp.waitFor(() -> shows(chats, "Rival Two") && shows(chats, "Coach Three"));
        assertTrue(shows(chats, "Sunday it is") && shows(chats, "Plan for me?"));
        assertEquals(ResUtils.getColor(R.color.colorFontPrimary), textView(chats, "Rival Two").getCurrentTextColor());
        ((View) textView(chats, "Rival Two").getParent()).performClick();
        ConversationActivity again = openChat(nextIntent(chats));
        assertTrue(shows(again, "Race you on Sunday?") && shows(again, "Sunday it is"));
        send(again, "See you there");
        TestApp.waitFor(() -> shows(again, "See you there") && shows(chats, "See you there"));
        // A row shows only its conversation's latest message, so the new text takes the place of
        // the earlier reply.
        assertFalse(shows(chats, "Sunday it is"));

        // Rival's portrait opens Rival's homepage.
        ViewGroup answer = (ViewGroup) textView(again, "Sunday it is").getParent();
        // Child 0 of the message row is taken as the sender's portrait.
        answer.getChildAt(0).performClick();
        Intent rival = nextIntent(again);
        assertEquals(HomepageActivity.class.getName(), rival.getComponent().getClassName());
        assertEquals("u2", rival.getStringExtra("USER_ID"));
    }

    /** The chat screen that the IM kit's rong:// intent resolves to, started. */
    private static ConversationActivity openChat(Intent open) {
        // The kit's intent names no component, so the package manager resolves it through the
        // manifest. This proves ConversationActivity is registered for the intent before the
        // activity is built.
        assertEquals(ConversationActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(open, 0).activityInfo.name);
        return Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
    }

    private static void send(ConversationActivity chat, String text) {
        // Child 0 is cast to the input field and child 1 to the send button; if the extension's
        // layout order differs, the casts fail.
        RongExtension input = chat.findViewById(R.id.rc_extension);
        ((EditText) input.getChildAt(0)).setText(text);
        ((Button) input.getChildAt(1)).performClick();
    }

    private static TextView textView(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches TextViews whose text contains the string, ignoring case.
        // get(0) is the first such view in the tree, and an absent text throws
        // IndexOutOfBoundsException.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }

    /**
     * No homepage was opened for u3, so the chat screen must fetch the user from the API. The wait
     * ends once the service has info for u3, and that info carries the API's name rather than
     * Coach.
     */
    @Test
    public void theImServiceGetsAUserThatNoScreenLoadedFromTheApi() {
        // A chat handed over for a user whose page was not opened, as the coach's screens do.
        RongIM.getInstance().startPrivateChat(RuntimeEnvironment.getApplication(), "u3", "Coach");
        // The chat was started from the application context, so the intent is recorded on the
        // application's shadow rather than on an activity.
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(ConversationActivity.class, open).setup();
        TestApp.waitFor(() -> RongIM.getInstance().getUserInfo("u3") != null);
        assertEquals("Coach Three", RongIM.getInstance().getUserInfo("u3").getName());
    }

    @Test
    public void aTappedNotificationConnectsTheImServiceAgain() {
        // The logout in setUp leaves the service disconnected, so a connection seen afterwards
        // follows the broadcast.
        assertFalse(RongUtils.isConnected());
        // setClass makes the broadcast explicit, so it is delivered straight to RongReceiver with
        // the push click action.
        Intent tapped = new Intent(PushMessageReceiver.ACTION_CLICKED)
                .setClass(RuntimeEnvironment.getApplication(), RongReceiver.class);
        RuntimeEnvironment.getApplication().sendBroadcast(tapped);
        TestApp.waitFor(RongUtils::isConnected);
    }
}
