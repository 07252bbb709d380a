/*
 * Robolectric tests for the points mall: exchanging a commodity, refusal for too few points,
 * completing a record's receiver address, paging the point record, and the version 1 mall screens.
 * Each test seeds a server from mall.json and signs in by writing the token and user id to
 * StorageUtils, with no login screen. Helpers find texts anywhere on screen, tap list rows by
 * adapter position, press the dialog's confirm button and fill the address form. Outcomes are
 * checked on screen and in the server's deals collection, read in stored order.
 */
package com.velrinex.main.ui.personal.mall;

import static com.velrinex.main.TestApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.adapter.PointRecordAdapter;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.personal.mall.detail.DetailActivity;
import com.velrinex.main.ui.personal.mall.point.PointActivity;
import com.velrinex.main.ui.personal.mall.receiver.ExchangeRecordActivity;
import com.velrinex.main.ui.personal.mall.receiver.ReceiverActivity;
import com.velrinex.main.ui.v2.personal.mall.PointRecordActivity;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.stub.ApiServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The points mall from the personal tab, exchanging a commodity for points, the receiver's
 * address, the exchange and point records (version 2 and version 1 screens).
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    private ApiServer mServer;

    @Before
    public void setUp() {
        mServer = TestApp.server("mall.json");
        // The token and user id are stored as a login would leave them, making u1 the current
        // user.
        StorageUtils.put("ACCESS_TOKEN", "token-u1");
        StorageUtils.put("USER_ID", "u1");
    }

    private static boolean shows(Activity screen, String text) {
        // contains matches whole texts, so a part of a longer text on screen is not found.
        return TestApp.texts(screen).contains(text);
    }

    /** Taps the row at an adapter position of a list. */
    private static void tapRow(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        // The view holder exists only once the list has laid out that row, so it is waited for
        // before tapping.
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Scrolls a list to its end, as a person does, so that it may ask for its next page. */
    private static void scrollToEnd(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        // Jumping to the last item and then scrolling by one pixel gives the list a real scroll at
        // its end, which a load-more check can react to; each step gets one pass of waitFor.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestApp.waitFor(() -> true);
        list.scrollBy(0, 1);
        TestApp.waitFor(() -> true);
    }

    /** Presses the confirm button of the dialog on screen: the last of its row of buttons. */
    private static void confirm() {
        // Relies on the dialog's layout: the first child of its content holds the dialog, whose
        // last child is the button row, whose last button confirms; a different layout would press
        // the wrong view.
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup content = dialog.findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        ViewGroup buttons = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Fills in the whole receiver's address and saves it. */
    private static void fillAddress(ReceiverActivity receiver) {
        // Every field gets a value; saving with only some filled is refused, as the address test
        // shows.
        type(receiver, R.id.et_receiver_name, "Runner One");
        type(receiver, R.id.et_receiver_phone, "13900000001");
        type(receiver, R.id.et_receiver_province, "North");
        type(receiver, R.id.et_receiver_city, "River City");
        type(receiver, R.id.et_receiver_district, "Riverside");
        type(receiver, R.id.et_receiver_address, "12 Garden Road");
        receiver.findViewById(R.id.tv_right).performClick();
    }

    /** The mall, reached from the personal tab of the main screen. */
    private static Activity openMall() {
        // The main screen is built afresh each call, so a second call shows the points as reloaded
        // from the server.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_personal).performClick();
        TextView nickname = main.findViewById(R.id.tv_nickname);
        // Waiting for the nickname shows the personal tab has loaded the user before the mall
        // entry is tapped.
        TestApp.waitFor(() -> "Runner One".contentEquals(nickname.getText()));
        main.findViewById(R.id.tv_point_mall).performClick();
        // The full name picks the version 2 MallActivity; the bare MallActivity of this package is
        // the version 1 screen.
        Activity mall = next(main, com.velrinex.main.ui.v2.personal.mall.MallActivity.class);
        TestApp.waitFor(() -> shows(mall, "Sport towel"));
        return mall;
    }

    private static DetailActivity openDetail(String commodityId) {
        // Opens a commodity's detail directly by its id, skipping the mall.
        Intent intent = new Intent().putExtra(DetailActivity.KEY_COMMODITY_ID, commodityId);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    /**
     * Copies the deals in the server's stored order; mall.json seeds two, so a new deal lands at
     * index 2.
     */
    private List<JsonObject> deals() {
        List<JsonObject> list = new ArrayList<>();
        mServer.collection("deals").forEach(d -> list.add(d.getAsJsonObject()));
        return list;
    }

    @Test
    public void anExchangeLowersThePointsAndAddsARecordWithTheAddressGiven() {
        Activity mall = openMall();
        assertTrue(shows(mall, "积分: 500"));
        assertTrue(shows(mall, "Jump rope"));

        // Position 1 is the towel, whose name the detail screen then shows.
        tapRow(mall, R.id.recycler_view, 1);
        DetailActivity detail = next(mall, DetailActivity.class);
        TestApp.waitFor(() -> shows(detail, "Sport towel"));
        // The towel costs 400, so exchanging it takes the points from 500 to 100, checked after
        // reopening the mall.
        assertTrue(shows(detail, "400"));
        detail.findViewById(R.id.btn_exchange).performClick();
        // The exchange asks first; confirm accepts it.
        confirm();

        ReceiverActivity receiver = next(detail, ReceiverActivity.class);
        // The detail screen finishes as the receiver form opens.
        assertTrue(detail.isFinishing());
        fillAddress(receiver);
        TestApp.waitFor(receiver::isFinishing);

        // Index 2 is the first deal after the two seeded ones.
        JsonObject deal = deals().get(2);
        assertEquals("cm1", deal.get("commodityId").getAsString());
        assertEquals("12 Garden Road", deal.get("shipmentAddress").getAsString());

        Activity again = openMall();
        TestApp.waitFor(() -> shows(again, "积分: 100"));
        again.findViewById(R.id.tv_mall_prize).performClick();
        ExchangeRecordActivity records = next(again, ExchangeRecordActivity.class);
        TestApp.waitFor(() -> shows(records, "Sport towel"));
        List<String> texts = TestApp.texts(records);
        // Newest first: the towel waits to be sent, the older rope still lacks its address.
        assertEquals("待发货", texts.get(texts.indexOf("Sport towel") + 3));
        assertEquals("完善收货信息", texts.get(texts.indexOf("Jump rope") + 3));
    }

    @Test
    public void tooFewPointsAreRefusedWithTheServersMessage() {
        // cm2 is the jump rope, which the user's points cannot pay for.
        DetailActivity detail = openDetail("cm2");
        TestApp.waitFor(() -> shows(detail, "Jump rope"));
        detail.findViewById(R.id.btn_exchange).performClick();
        confirm();
        // Waits for any toast, then checks it carries the server's message.
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.isFinishing());
        // The refused exchange stored no deal: still the two seeded.
        assertEquals(2, deals().size());
    }

    @Test
    public void aRecordLackingItsAddressIsCompletedOnlyWithEveryField() {
        // The record screen is built directly, without going through the mall.
        ExchangeRecordActivity records = Robolectric.buildActivity(ExchangeRecordActivity.class).setup().get();
        TestApp.waitFor(() -> shows(records, "完善收货信息"));
        RecyclerView list = records.findViewById(R.id.rv_item);
        // A record already sent out has nothing to complete.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_complete_receiver).performClick();
        assertNull(Shadows.shadowOf(records).getNextStartedActivity());
        // Row 1 is the deal dl1 that still lacks its address, so its button opens the form with
        // that deal id.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_complete_receiver).performClick();
        Intent asked = Shadows.shadowOf(records).getNextStartedActivity();
        assertEquals("dl1", asked.getStringExtra(ReceiverActivity.KEY_DEAL_ID));

        ReceiverActivity receiver = Robolectric.buildActivity(ReceiverActivity.class, asked).setup().get();
        type(receiver, R.id.et_receiver_name, "Runner One");
        // With only the name filled, saving is refused with a toast and the form stays open.
        receiver.findViewById(R.id.tv_right).performClick();
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        assertFalse(receiver.isFinishing());

        fillAddress(receiver);
        TestApp.waitFor(receiver::isFinishing);
        // The form returns RESULT_OK, handed to the record screen by hand since separately built
        // activities do not exchange results.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(receiver).getResultCode());
        Shadows.shadowOf(records).receiveResult(asked, Activity.RESULT_OK, null);
        TestApp.waitFor(() -> shows(records, "待发货"));
        // The first stored deal now has shipmentStatusId 2, matching the status shown.
        assertEquals("2", deals().get(0).get("shipmentStatusId").getAsString());

        // The next deal's form starts with the address saved last.
        ReceiverActivity later = Robolectric.buildActivity(ReceiverActivity.class,
                new Intent().putExtra(ReceiverActivity.KEY_DEAL_ID, "dl9")).setup().get();
        EditText address = later.findViewById(R.id.et_receiver_address);
        // The saved address is loaded asynchronously, so the field is waited for.
        TestApp.waitFor(() -> "12 Garden Road".contentEquals(address.getText()));
    }

    @Test
    public void thePointRecordShowsTheBalanceAndPagesOn() {
        Activity mall = openMall();
        mall.findViewById(R.id.tv_mall_point).performClick();
        PointRecordActivity points = next(mall, PointRecordActivity.class);
        // The first page shows the newest records, check-in 21, but not the oldest, check-in 1.
        TestApp.waitFor(() -> shows(points, "check-in 21"));
        // The balance comes by a request of its own.
        TestApp.waitFor(() -> shows(points, "500"));
        RecyclerView list = points.findViewById(R.id.recycler_view);
        assertFalse(shows(points, "check-in 1"));
        PointRecordAdapter adapter = (PointRecordAdapter) list.getAdapter();
        // The first page holds 20 records; scrolling to the end loads one more, so the 21st sits
        // at index 20 and is check-in 1.
        assertEquals(20, adapter.getData().size());
        scrollToEnd(points, R.id.recycler_view);
        TestApp.waitFor(() -> adapter.getData().size() == 21);
        assertEquals("check-in 1", adapter.getData().get(20).getItemName());
    }

    @Test
    public void theVersion1MallLinksToItsPointTabsAndRecords() {
        // This MallActivity is the version 1 screen of this package.
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        TestApp.waitFor(() -> shows(mall, "500"));
        assertTrue(shows(mall, "Sport towel"));
        mall.findViewById(R.id.btn_my_commodity).performClick();
        // Only the started intent's class is checked; the record screen is not built.
        assertEquals(ExchangeRecordActivity.class.getName(),
                Shadows.shadowOf(mall).getNextStartedActivity().getComponent().getClassName());

        mall.findViewById(R.id.tv_point_record).performClick();
        PointActivity point = next(mall, PointActivity.class);
        TestApp.waitFor(() -> shows(point, "check-in 21"));
        ViewPager pager = point.findViewById(R.id.vp_point);
        pager.setCurrentItem(1);
        // -600 and the jump rope appear only once the pager's second page is selected.
        TestApp.waitFor(() -> shows(point, "-600"));
        assertTrue(shows(point, "Jump rope"));
    }
}
