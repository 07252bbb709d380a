/*
 * Drives the wallet screens under Robolectric against the ApiServer that TestApp returns for
 * wallet.json, checking both what the screens show and what the server's wallets, orders and bills
 * collections hold afterwards. Each test moves from screen to screen by clicking a view and taking
 * the next started activity from TestApp.next, and uses TestApp.waitFor wherever the data arrives
 * later. The user the app acts as comes from the StorageUtils keys that signIn writes, so a second
 * signIn inside a test switches user. The popup, keyboard, toast and dialog helpers are shared by
 * the tests, and the public static ones are meant for other test classes too.
 */
package com.velrinex.main.ui.v2.personal.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.v2.personal.wallet.query.QueryPayResultActivity;
import com.velrinex.main.ui.v2.personal.wallet.query.QueryPaymentActivity;
import com.velrinex.main.ui.v2.train.coach.CoachHomepageActivity;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.stub.ApiServer;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet from the personal tab: balance, bills under month headers, recharge through the
 * billing stand-in (unpaid), the payment password after a phone check, and a paid query to a coach.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** The payment password that the seed gives w1. */
    private static final String PASSWORD_W1 = "135790";

    /**
     * Set before each test. The wallet, addBill and assertion code read and change its collections
     * directly, so a test can change the data and then check what the app wrote.
     */
    private ApiServer mServer;

    @Before
    public void setUp() {
        // Every test starts signed in as w1, and the seed gives w1 a balance of 120 and the
        // password in PASSWORD_W1.
        mServer = TestApp.server("wallet.json");
        signIn("w1", "13900000021");
    }

    /**
     * Writes the token, the user id and the login mobile. The token is "token-" plus the id, so w2
     * gets "token-w2". A later call overwrites all three keys.
     */
    private static void signIn(String userId, String mobile) {
        StorageUtils.put("ACCESS_TOKEN", "token-" + userId);
        StorageUtils.put("USER_ID", userId);
        StorageUtils.put("USER_LOGIN_ID", mobile);
    }

    /** The main screen on the personal tab, once the user's profile has loaded. */
    public static MainActivity openPersonalTab() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tab click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_personal).performClick();
        TextView nickname = main.findViewById(R.id.tv_nickname);
        // The nickname stays empty until the profile has loaded, so a non-empty nickname is the
        // sign that the tab is ready.
        TestApp.waitFor(() -> nickname.getText().length() > 0);
        return main;
    }

    private static MyWalletActivity openWallet() {
        MainActivity main = openPersonalTab();
        main.findViewById(R.id.tv_point_wallet).performClick();
        // TestApp.next gives the activity that main started. The cast throws ClassCastException if
        // another screen was started.
        MyWalletActivity wallet = (MyWalletActivity) TestApp.next(main);
        TextView balance = wallet.findViewById(R.id.tv_balance);
        // Waits for the balance so that callers can read tv_balance at once.
        TestApp.waitFor(() -> balance.getText().length() > 0);
        return wallet;
    }

    private static PopupWindow popup() {
        // The shadow application keeps the latest popup window. The assertion fails if there is
        // none or it has been dismissed.
        PopupWindow window = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("a window shows", window != null && window.isShowing());
        return window;
    }

    /** Taps the digits on a password keyboard. */
    public static void typeKeys(RecyclerView keyboard, String digits) {
        // For each digit, waits until a bound key shows it, because the keyboard's rows may not be
        // laid out yet, and then clicks it. "135790" gives six clicks in that order.
        for (char digit : digits.toCharArray()) {
            TestApp.waitFor(() -> key(keyboard, String.valueOf(digit)) != null);
            key(keyboard, String.valueOf(digit)).performClick();
        }
    }

    /**
     * Looks only at children that are attached now and skips those without a tv_key label. Returns
     * null when no label equals the text.
     */
    private static View key(RecyclerView keyboard, String text) {
        for (int i = 0; i < keyboard.getChildCount(); i++) {
            TextView label = keyboard.getChildAt(i).findViewById(R.id.tv_key);
            if (label != null && text.contentEquals(label.getText())) {
                return keyboard.getChildAt(i);
            }
        }
        return null;
    }

    public static void waitForToast(String text) {
        // Checks only the latest toast. If that toast already shows the text from an earlier step,
        // the wait passes at once.
        TestApp.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns the live object in the server's collection, so setting a property on it changes what
     * the app reads next. Throws AssertionError when no wallet has that userId.
     */
    private JsonObject wallet(String userId) {
        for (int i = 0; i < mServer.collection("wallets").size(); i++) {
            JsonObject w = mServer.collection("wallets").get(i).getAsJsonObject();
            if (userId.equals(w.get("userId").getAsString())) {
                return w;
            }
        }
        throw new AssertionError("no wallet for " + userId);
    }

    /**
     * Every bill added here belongs to w1 and has an amount of 10. Its createdTime is formatted as
     * "yyyy-MM-dd HH:mm:ss" from the given Calendar.
     */
    private void addBill(Calendar when, String content) {
        JsonObject bill = new JsonObject();
        bill.addProperty("userId", "w1");
        bill.addProperty("content", content);
        bill.addProperty("amount", 10);
        bill.addProperty("createdTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(when.getTime()));
        mServer.collection("bills").add(bill);
    }

    private static BillListActivity openBills(MyWalletActivity wallet) {
        // iv_1 opens the wallet's menu popup, which holds the bills entry.
        wallet.findViewById(R.id.iv_1).performClick();
        popup().getContentView().findViewById(R.id.tv_bill).performClick();
        BillListActivity bills = (BillListActivity) TestApp.next(wallet);
        RecyclerView list = bills.findViewById(R.id.rv_item);
        // Waits for at least one row, so callers find bills to read.
        TestApp.waitFor(() -> list.getChildCount() > 0);
        return bills;
    }

    /** The month headers that the bill list draws, and the positions of the bills that get a header gap. */
    private static List<String> headers(BillListActivity bills, List<Integer> gapsAt) {
        RecyclerView list = bills.findViewById(R.id.rv_item);
        RecyclerView.ItemDecoration decoration = list.getItemDecorationAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            Rect gap = new Rect();
            decoration.getItemOffsets(gap, list.getChildAt(i), list, new RecyclerView.State());
            if (gap.top > 0) {
                gapsAt.add(list.getChildAdapterPosition(list.getChildAt(i)));
            }
        }
        List<String> drawn = new ArrayList<>();
        // This Canvas records each text passed to drawText instead of drawing it, so the returned
        // list holds the header texts in the order onDraw emits them.
        decoration.onDraw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        }, list, new RecyclerView.State());
        return drawn;
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    public void theBillsShowUnderTheirMonthHeaders() {
        Calendar otherMonth = Calendar.getInstance();
        // Picks another month of the current year: January (0), or February (1) if it is January
        // now. In May, month is 0 and the expected header is "1月".
        int month = otherMonth.get(Calendar.MONTH) == 0 ? 1 : 0;
        otherMonth.set(Calendar.MONTH, month);
        // The first day of that month cannot be later than today, so this bill is older than the
        // "Today" bill.
        otherMonth.set(Calendar.DAY_OF_MONTH, 1);
        addBill(otherMonth, "Early this year");
        addBill(Calendar.getInstance(), "Today");

        MyWalletActivity wallet = openWallet();
        // Shows w1's seeded balance of 120 with two decimals.
        assertEquals("120.00", ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString());
        BillListActivity bills = openBills(wallet);
        assertEquals("Today", TestApp.texts(bills).get(1));

        List<Integer> gaps = new ArrayList<>();
        List<String> headers = headers(bills, gaps);
        // The header for this month, then the other month as month + 1 with "月", then the two
        // year-and-month headers that come from the seed's own bills.
        assertEquals(List.of("本月", (month + 1) + "月", "2023年12月", "2023年11月"), headers);
        // A gap marks the first bill of each month group. Positions 2 and 3 share the "2023年12月"
        // header, so there is no gap at 3.
        assertEquals(List.of(0, 1, 2, 4), gaps);
    }

    private static RechargeActivity openRecharge() {
        MyWalletActivity wallet = openWallet();
        wallet.findViewById(R.id.tv_wallet_recharge).performClick();
        return (RechargeActivity) TestApp.next(wallet);
    }

    @Test
    public void aRechargeAnsweredUnpaidLeavesTheBalance() {
        RechargeActivity recharge = openRecharge();

        EditText money = recharge.findViewById(R.id.et_recharge_money);
        // The assertions expect the leading zero to be dropped and the coin field to show ten
        // times the amount: 50 becomes 500.
        money.setText("050");
        TestApp.waitFor(() -> "500".contentEquals(((TextView) recharge.findViewById(R.id.tv_recharge_coin)).getText()));
        assertEquals("50", money.getText().toString());

        recharge.findViewById(R.id.btn_recharge).performClick();
        // Typing the six digits on the popup keyboard is what sends the payment. No confirm button
        // is clicked.
        typeKeys(popup().getContentView().findViewById(R.id.pw_keyboard), PASSWORD_W1);
        waitForToast("支付失败");
        // When the payment is answered unpaid, the recharge screen stays open, the order is kept
        // with status "unpaid", and the balance stays at 120.
        assertFalse(recharge.isFinishing());
        assertEquals("unpaid", mServer.collection("orders").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals(120, wallet("w1").get("balance").getAsDouble(), 0);
    }

    @Test
    public void aWrongPaymentPasswordIsRefusedByTheServer() {
        RechargeActivity recharge = openRecharge();
        ((EditText) recharge.findViewById(R.id.et_recharge_money)).setText("20");
        recharge.findViewById(R.id.btn_recharge).performClick();
        // With a wrong password the server refuses, and no order is created.
        typeKeys(popup().getContentView().findViewById(R.id.pw_keyboard), "111111");
        waitForToast("支付密码错误");
        assertEquals(0, mServer.collection("orders").size());
    }

    @Test
    public void aZeroRechargeIsRefusedBeforeAnyOrder() {
        RechargeActivity recharge = openRecharge();
        EditText money = recharge.findViewById(R.id.et_recharge_money);
        // "00" is shown as "0" with 0 coins. The refusal comes after the right password has been
        // typed, and still no order exists.
        money.setText("00");
        assertEquals("0", money.getText().toString());
        assertEquals("0", ((TextView) recharge.findViewById(R.id.tv_recharge_coin)).getText().toString());
        recharge.findViewById(R.id.btn_recharge).performClick();
        typeKeys(popup().getContentView().findViewById(R.id.pw_keyboard), PASSWORD_W1);
        waitForToast("请输入正确充值金额");
        assertEquals(0, mServer.collection("orders").size());
    }

    @Test
    public void withoutAPaymentPasswordRechargeLeadsToThePhoneCheck() {
        // In these tests w2 starts with a balance of 0.00 and no payment password.
        signIn("w2", "13900000022");
        MyWalletActivity wallet = openWallet();
        assertEquals("0.00", ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString());
        wallet.findViewById(R.id.tv_wallet_recharge).performClick();
        waitForToast("请先设置支付密码");
        // The recharge click does not open the recharge screen. It shows the toast and starts the
        // phone check instead.
        assertTrue(TestApp.next(wallet) instanceof VerifyPhoneActivity);
    }

    /** From the wallet's menu: the phone check, then the password screen. */
    private SetPasswordActivity openSetPassword(MyWalletActivity wallet) {
        wallet.findViewById(R.id.iv_1).performClick();
        TextView set = popup().getContentView().findViewById(R.id.tv_set_pay_password);
        assertEquals("设置支付密码", set.getText().toString());
        set.performClick();
        VerifyPhoneActivity verify = (VerifyPhoneActivity) TestApp.next(wallet);
        assertEquals("139****0022", ((TextView) verify.findViewById(R.id.tv_mobile)).getText().toString());
        verify.findViewById(R.id.tv_code).performClick();
        // Waits until the server has recorded a code for the mobile, so the code request has gone
        // out before the digits are typed.
        TestApp.waitFor(() -> mServer.smsCode("13900000022") != null);
        typeKeys(verify.findViewById(R.id.password_keyboard), "123456");
        verify.findViewById(R.id.btn_next).performClick();
        return (SetPasswordActivity) TestApp.next(verify);
    }

    private static void typePassword(SetPasswordActivity screen, String digits) {
        // Clicks the input view before typing on its keyboard.
        screen.findViewById(R.id.passwordInputView).performClick();
        typeKeys(screen.findViewById(R.id.passwordKeyboard), digits);
    }

    private static String title(SetPasswordActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_password_title)).getText().toString();
    }

    @Test
    public void aPaymentPasswordTypedTwiceAlikeIsKept() {
        signIn("w2", "13900000022");
        MyWalletActivity wallet = openWallet();
        SetPasswordActivity screen = openSetPassword(wallet);
        typePassword(screen, "246810");
        // After the first entry the title changes to the prompt to type the password again.
        assertEquals("请先再次设置支付密码，用于支付验证", title(screen));
        typePassword(screen, "246810");
        waitForToast("支付密码设置成功");
        assertTrue(screen.isFinishing());
        // The stored payPassword is compared with a fixed string rather than with the digits that
        // were typed.
        assertEquals("B61AAE5FC36EC0FC155E150773D2FEBC", wallet("w2").get("payPassword").getAsString());
    }

    @Test
    public void unlikePasswordsAreRefusedAndTheFirstStepComesBack() {
        signIn("w2", "13900000022");
        SetPasswordActivity screen = openSetPassword(openWallet());
        typePassword(screen, "111111");
        typePassword(screen, "222222");
        waitForToast("两次密码输入不一致");
        // A mismatch shows a toast and brings back the first-step title. The screen stays open,
        // and w2's payPassword is still "".
        assertEquals("请先设置支付密码，用于支付验证", title(screen));
        assertFalse(screen.isFinishing());
        assertEquals("", wallet("w2").get("payPassword").getAsString());
    }

    @Test
    public void thePhoneCheckWantsASentAndRightCode() {
        signIn("w2", "13900000022");
        MyWalletActivity wallet = openWallet();
        wallet.findViewById(R.id.iv_1).performClick();
        popup().getContentView().findViewById(R.id.tv_set_pay_password).performClick();
        VerifyPhoneActivity verify = (VerifyPhoneActivity) TestApp.next(wallet);
        // Clicking next before a code has been requested gives the register_have_not_verify text.
        verify.findViewById(R.id.btn_next).performClick();
        waitForToast(verify.getString(R.string.register_have_not_verify));
        verify.findViewById(R.id.tv_code).performClick();
        // tv_code turns disabled once the code request has been made, so the wait ensures a code
        // was sent before the wrong one is typed.
        TestApp.waitFor(() -> !verify.findViewById(R.id.tv_code).isEnabled());
        typeKeys(verify.findViewById(R.id.password_keyboard), "654321");
        verify.findViewById(R.id.btn_next).performClick();
        waitForToast("验证码错误");
        // A wrong code starts no activity.
        assertNull(Shadows.shadowOf(verify).getNextStartedActivity());
    }

    /** The payment screen, opened from the coach's homepage as a user asks the coach. */
    private static QueryPaymentActivity openPayment() {
        // Opens coach c1's homepage, waits for its name so that the page has loaded, and asks the
        // coach. The next started activity must be the payment screen.
        CoachHomepageActivity homepage = Robolectric.buildActivity(CoachHomepageActivity.class,
                CoachHomepageActivity.newIntent("c1")).setup().get();
        TextView name = homepage.findViewById(R.id.tv_nickname);
        TestApp.waitFor(() -> name.getText().length() > 0);
        homepage.findViewById(R.id.tv_query_coach).performClick();
        return (QueryPaymentActivity) TestApp.next(homepage);
    }

    @Test
    public void aPaidQueryLowersTheBalanceByItsPriceAndShowsItsResult() {
        QueryPaymentActivity payment = openPayment();
        TextView amount = payment.findViewById(R.id.tv_amount);
        TestApp.waitFor(() -> amount.getText().length() > 0);
        // c1's price is 30 and w1's balance is 120.
        assertEquals("30", amount.getText().toString());
        TextView balance = payment.findViewById(R.id.tv_balance);
        TestApp.waitFor(() -> balance.getText().length() > 0);
        assertEquals("使用钱包余额支付，账户余额120.00个健身币", balance.getText().toString());

        // The password popup is shown by the payment screen itself, so the digits can be typed
        // without a click first.
        typeKeys(popup().getContentView().findViewById(R.id.pw_keyboard), PASSWORD_W1);
        waitForToast("支付成功");
        // 120 − 30 = 90.
        assertEquals(90, wallet("w1").get("balance").getAsDouble(), 0);
        assertTrue(payment.isFinishing());
        // The payment screen may start other activities, so started() skips ahead to the result
        // screen.
        Activity result = started(payment, QueryPayResultActivity.class);
        assertEquals("Coach Lin", ((TextView) result.findViewById(R.id.tv_coach_name)).getText().toString());
        assertEquals("30", ((TextView) result.findViewById(R.id.tv_amount)).getText().toString());

        MyWalletActivity wallet = openWallet();
        assertEquals("90.00", ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString());
        BillListActivity bills = openBills(wallet);
        // The payment shows as a bill of -30 under this month's header.
        assertEquals("-30", TestApp.texts(bills).get(3));
        assertEquals("本月", headers(bills, new ArrayList<>()).get(0));
    }

    /** The screen of this class among those that an activity started, started. */
    private static Activity started(Activity from, Class<? extends Activity> screen) {
        Intent intent;
        do {
            intent = Shadows.shadowOf(from).getNextStartedActivity();
            assertTrue("started " + screen.getSimpleName(), intent != null);
        } while (intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Joins the texts with "|", so callers can check for a part of any one text, such as "当前余额不足"
     * inside "A|当前余额不足".
     */
    private static String dialogText() {
        List<String> texts = new ArrayList<>();
        for (TextView view : dialogViews()) {
            texts.add(view.getText().toString());
        }
        return String.join("|", texts);
    }

    /** The texts and buttons that the latest dialog shows. */
    public static List<TextView> dialogViews() {
        // Waits until a dialog exists, then walks its whole decor view.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        List<TextView> views = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        return views;
    }

    /**
     * Goes depth first in pre-order, so views are listed in layout order. It checks each view's
     * own visibility only.
     */
    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add((TextView) view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void aPaymentWantsAPasswordAndEnoughBalance() {
        // A balance of 29 is below the price of 30, so the payment screen shows the low-balance
        // dialog instead of the keyboard.
        wallet("w1").addProperty("balance", 29);
        openPayment();
        TestApp.waitFor(() -> dialogText().contains("当前余额不足"));

        // w2 has no payment password, so its dialog asks for one to be set.
        signIn("w2", "13900000022");
        openPayment();
        TestApp.waitFor(() -> dialogText().contains("支付密码未设置"));
    }

    @Test
    public void aCoachSetsTheQueryPriceThatTheHomepageAsks() {
        // Signs in as coach c1 with IS_COACH set, and reaches the price screen through the
        // user-info screen.
        signIn("c1", "13900000031");
        StorageUtils.put("IS_COACH", true);
        MainActivity main = openPersonalTab();
        main.findViewById(R.id.ll_user_info).performClick();
        Activity info = TestApp.next(main);
        info.findViewById(R.id.ll_query_amount).performClick();
        SetQueryAmountActivity price = (SetQueryAmountActivity) TestApp.next(info);
        EditText amount = price.findViewById(R.id.et_amount);
        // A price of 0 is refused with a toast before 25 is accepted.
        amount.setText("0");
        price.findViewById(R.id.tv_right).performClick();
        waitForToast("金额不能为0");
        amount.setText("25");
        price.findViewById(R.id.tv_right).performClick();
        waitForToast("设置成功");
        assertTrue(price.isFinishing());

        // As w1 again, c1's homepage now asks 25 instead of 30.
        signIn("w1", "13900000021");
        QueryPaymentActivity payment = openPayment();
        TextView shown = payment.findViewById(R.id.tv_amount);
        TestApp.waitFor(() -> "25".contentEquals(shown.getText()));
    }
}
