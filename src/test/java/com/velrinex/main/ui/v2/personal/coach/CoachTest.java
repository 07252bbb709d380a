/*
 * Robolectric tests for the coach parts of the personal tab, run against a stub server loaded from
 * coach.json. Each test starts signed in as coach k1, and the trainee tests sign in again as t1
 * and clear the coach flag before the first screen is built. Helpers hand a copied picture to the
 * next photo pick, set the address the geocoder returns, type into fields, click after a wait,
 * read the server's records and find tags by label. Screens started for a result are built from
 * the recorded intent, and their result is handed back by hand with receiveResult. The static pick
 * and address are cleared after each test.
 */
package com.velrinex.main.ui.v2.personal.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.v2.personal.wallet.WalletTest;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.main.widget.PhotoLayout;
import com.velrinex.stub.ApiServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Applying as a coach, and a coach's tags and store, from the personal tab; a trainee's
 * coaches.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachTest {

    /**
     * Kept to seed and read the stub server's collections.
     */
    private ApiServer mServer;

    @Before
    public void setUp() {
        mServer = TestApp.server("coach.json");
        signIn("k1");
        // The stored coach flag makes the screens treat k1 as a coach.
        StorageUtils.put("IS_COACH", true);
    }

    @After
    public void tearDown() {
        // The picked media and the set addresses are static, so they are cleared after each test
        // to keep one test's pick from reaching the next.
        PictureSelector.setPickedMedia(null);
        GeocodeSearch.clearStandInAddresses();
    }

    private static void signIn(String userId) {
        // The token is made from the user id, for example token-k1.
        StorageUtils.put("ACCESS_TOKEN", "token-" + userId);
        StorageUtils.put("USER_ID", userId);
    }

    /** The next pick hands over a copy of the test picture. */
    private static void pickPhoto() throws Exception {
        // Copies the avatar.png resource into the app cache, replacing any earlier copy, so the
        // pick points to a real file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (InputStream in = CoachTest.class.getResourceAsStream("/avatar.png")) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // One image entry with the PNG mime type is handed over as the next pick.
        PictureSelector.setPickedMedia(Collections.singletonList(
                new LocalMedia(photo.getPath(), 0, PictureMimeType.ofImage(), "image/png")));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks once the screen takes clicks again: a click right after another one is dropped. */
    private static void tap(Activity screen, int id) {
        TestApp.waitFor(() -> true);
        screen.findViewById(id).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private List<JsonObject> records(String collection) {
        // Every element is read with Gson's getAsJsonObject, which throws for an entry that is not
        // an object.
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : mServer.collection(collection)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The first clickable view under a view: the photo layout's add tile. */
    private static View clickable(View view) {
        // Searches depth first: the view itself, then each child in order, so the first match in
        // layout order wins. It returns null when no view has a click listener.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anApplicationWithTextAndPhotosIsKept() throws Exception {
        // Signed in as trainee t1 and not a coach, so the personal tab offers the apply entry.
        signIn("t1");
        StorageUtils.put("IS_COACH", false);
        MainActivity main = WalletTest.openPersonalTab();
        main.findViewById(R.id.tv_apply_trainer).performClick();
        ApplyCoachActivity apply = (ApplyCoachActivity) TestApp.next(main);

        // Empty text is refused first and text without photos second, each with its own toast.
        tap(apply, R.id.btn_apply);
        WalletTest.waitForToast("说些什么吧");
        type(apply, R.id.et_apply, "Ten years of strength coaching");
        tap(apply, R.id.btn_apply);
        WalletTest.waitForToast("请上传资料");

        pickPhoto();
        // Clicking the photo layout's add tile runs the pick set up just above.
        clickable(apply.findViewById(R.id.pl_content)).performClick();
        PhotoLayout photos = apply.findViewById(R.id.pl_content);
        // Waits until the layout holds exactly one entry.
        TestApp.waitFor(() -> photos.getStringData().size() == 1);
        tap(apply, R.id.btn_apply);
        WalletTest.waitForToast("申请成功");
        assertTrue(apply.isFinishing());
        // The saved application carries the user, the text and an image address that ends in .png.
        JsonObject application = records("coachApplications").get(0);
        assertEquals("t1", application.get("userId").getAsString());
        assertEquals("Ten years of strength coaching", application.get("comment").getAsString());
        assertTrue(application.get("imageUrl").getAsString().endsWith(".png"));
    }

    private static CoachSetTagActivity openTags() {
        MainActivity main = WalletTest.openPersonalTab();
        main.findViewById(R.id.ll_user_info).performClick();
        Activity info = TestApp.next(main);
        tap(info, R.id.ll_coach_tag);
        return (CoachSetTagActivity) TestApp.next(info);
    }

    /**
     * Reads only the rows that are laid out now, in screen order.
     */
    private static List<String> tags(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_tag)).getText().toString());
        }
        return out;
    }

    private static View tag(Activity screen, int listId, String label) {
        RecyclerView list = screen.findViewById(listId);
        // A label that is not found gives index -1, for which ViewGroup.getChildAt returns null.
        return list.getChildAt(tags(screen, listId).indexOf(label));
    }

    @Test
    public void aCoachAddsARecommendedTagThatShowsAgain() {
        CoachSetTagActivity screen = openTags();
        // The fixture gives three recommended tags and one own tag, Patient.
        TestApp.waitFor(() -> tags(screen, R.id.rv_recommend_tag).size() == 3);
        TestApp.waitFor(() -> tags(screen, R.id.rv_tag).size() == 1);
        assertEquals(List.of("Patient"), tags(screen, R.id.rv_tag));

        tag(screen, R.id.rv_recommend_tag, "Strict").performClick();
        WalletTest.waitForToast("添加成功");
        TestApp.waitFor(() -> tags(screen, R.id.rv_tag).size() == 2);

        // A screen opened afresh loads Strict from the server, after Patient.
        CoachSetTagActivity again = openTags();
        TestApp.waitFor(() -> tags(again, R.id.rv_tag).size() == 2);
        assertEquals(List.of("Patient", "Strict"), tags(again, R.id.rv_tag));
    }

    @Test
    public void tagsAreAtMostSixCharactersAndThreeAndGoOnALongPress() {
        CoachSetTagActivity screen = openTags();
        TestApp.waitFor(() -> tags(screen, R.id.rv_tag).size() == 1);
        // Focused has seven letters, one more than the six allowed.
        type(screen, R.id.et_tag, "Focused");
        tap(screen, R.id.tv_commit);
        WalletTest.waitForToast("标签不能多于6个字");
        type(screen, R.id.et_tag, "Calm");
        tap(screen, R.id.tv_commit);
        WalletTest.waitForToast("添加成功");
        // A tag that is kept empties the input field.
        assertEquals("", text(screen, R.id.et_tag));
        type(screen, R.id.et_tag, "Kind");
        tap(screen, R.id.tv_commit);
        WalletTest.waitForToast("添加成功");
        TestApp.waitFor(() -> tags(screen, R.id.rv_tag).size() == 3);
        // With three tags already kept, a fourth is refused.
        type(screen, R.id.et_tag, "Extra");
        tap(screen, R.id.tv_commit);
        WalletTest.waitForToast("最多3个标签");
        // A recommended tag is held to the same limit as a typed one.
        ShadowToast.reset();
        tag(screen, R.id.rv_recommend_tag, "Strict").performClick();
        WalletTest.waitForToast("最多3个标签");
        // After the work settles, the server still holds three coach marks, so the refused
        // recommended tag sent nothing.
        TestApp.settle();
        assertEquals(3, records("coachMarks").size());

        // The long press opens a dialog, and the button whose text equals the common confirm
        // string is clicked.
        tag(screen, R.id.rv_tag, "Patient").performLongClick();
        for (TextView button : WalletTest.dialogViews()) {
            if (button.getText().toString().equals(screen.getString(R.string.common_confirm))) {
                button.performClick();
            }
        }
        WalletTest.waitForToast("移除成功");
        TestApp.waitFor(() -> tags(screen, R.id.rv_tag).size() == 2);
        assertEquals(List.of("Calm", "Kind"), tags(screen, R.id.rv_tag));
        // Removing Patient leaves Calm and Kind on screen and removes its server record as well.
        assertEquals(2, records("coachMarks").size());
    }

    /** The intent of the screen of this class that an activity started for a result. */
    private static Intent startedForResult(Activity from, Class<? extends Activity> screen) {
        // Takes the intents started for a result in order and drops those for other screens along
        // the way.
        while (true) {
            Intent intent = Shadows.shadowOf(from).getNextStartedActivityForResult().intent;
            if (screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
    }

    /** Opens an editor of the store screen, fills it in and hands its answer back. */
    private static void edit(Activity store, int row, String content) {
        // The row starts StoreEditActivity for a result. The tv_right click must finish the editor
        // on the first try, and its result is then passed back to the store screen.
        tap(store, row);
        Intent intent = startedForResult(store, StoreEditActivity.class);
        StoreEditActivity editor = Robolectric.buildActivity(StoreEditActivity.class, intent).setup().get();
        type(editor, R.id.et_content, content);
        tap(editor, R.id.tv_right);
        assertTrue(editor.isFinishing());
        Shadows.shadowOf(store).receiveResult(intent, Shadows.shadowOf(editor).getResultCode(),
                Shadows.shadowOf(editor).getResultIntent());
    }

    /** Picks a place on the map screen and hands it back. */
    private static void pickPlace(Activity store) {
        // The address 9 River Road is given to GeocodeSearch before the map screen opens.
        RegeocodeAddress address = new RegeocodeAddress();
        address.setFormatAddress("9 River Road");
        GeocodeSearch.setStandInAddress(address);
        tap(store, R.id.ll_store_address);
        Intent intent = startedForResult(store, MapPickerActivity.class);
        ActivityController<MapPickerActivity> controller = Robolectric.buildActivity(MapPickerActivity.class, intent).setup();
        MapPickerActivity picker = controller.get();
        assertEquals("门店地址", text(picker, R.id.tv_head));
        View map = picker.findViewById(R.id.map);
        long t = SystemClock.uptimeMillis();
        // A down and an up event at (100, 100), 50 ms apart, make one tap on the map.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        // The confirm click is repeated until the picker finishes.
        TestApp.waitFor(() -> {
            picker.findViewById(R.id.tv_right).performClick();
            return picker.isFinishing();
        });
        Shadows.shadowOf(store).receiveResult(intent, Shadows.shadowOf(picker).getResultCode(),
                Shadows.shadowOf(picker).getResultIntent());
        controller.pause().stop().destroy(); // the map stops its own threads

    }

    private static Activity openOwnStore() {
        MainActivity main = WalletTest.openPersonalTab();
        main.findViewById(R.id.ll_user_info).performClick();
        Activity info = TestApp.next(main);
        tap(info, R.id.ll_coach_store);
        return TestApp.next(info);
    }

    @Test
    public void aCoachWithoutAStoreAddsOneThatShowsInItsPreview() throws Exception {
        // k1 has no store in the fixture, so the preview shows a toast, finishes and starts the
        // add screen.
        StorePreviewActivity none = (StorePreviewActivity) openOwnStore();
        WalletTest.waitForToast("您暂无门店");
        assertTrue(none.isFinishing());
        StoreEditOptionActivity add = (StoreEditOptionActivity) TestApp.next(none);
        assertEquals("新增门店信息", text(add, R.id.tv_head));

        // Saving before a photo is picked is refused.
        tap(add, R.id.tv_right);
        WalletTest.waitForToast("门店照片未上传");
        pickPhoto();
        tap(add, R.id.ll_store_picture);
        edit(add, R.id.ll_store_name, "Mei Fitness");
        // With a photo and a name but no address, saving is refused again.
        tap(add, R.id.tv_right);
        WalletTest.waitForToast("门店地址未填写");
        pickPlace(add);
        assertEquals("9 River Road", text(add, R.id.tv_store_address));
        edit(add, R.id.ll_store_contact, "13900000041");
        edit(add, R.id.ll_store_description, "Small groups, mornings.");
        // Saving is repeated until the add screen finishes.
        TestApp.waitFor(() -> {
            tap(add, R.id.tv_right);
            return add.isFinishing();
        });
        WalletTest.waitForToast("添加成功");

        StorePreviewActivity preview = (StorePreviewActivity) TestApp.next(add);
        TestApp.waitFor(() -> "Mei Fitness".equals(text(preview, R.id.tv_store_name)));
        assertEquals("9 River Road", text(preview, R.id.tv_address));
        assertEquals("Small groups, mornings.", text(preview, R.id.tv_store_description));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.btn_edit).getVisibility());
        JsonObject store = records("stores").get(0);
        assertEquals("k1", store.get("userId").getAsString());
        assertEquals("13900000041", store.get("contact").getAsString());
        // The coordinate is kept as two comma-separated numbers, as in 30.1,120.2.
        assertEquals(2, store.get("coordinate").getAsString().split(",").length);
        assertTrue(store.get("imageUrl").getAsString().endsWith(".png"));
    }

    @Test
    public void aStoresEditIsKeptAndShowsWhenThePreviewOpensAgain() {
        // The seeded store is the same Gson object the server list holds, so the checks below on
        // store see the server's updates.
        JsonObject store = JsonParser.parseString("{'storeId': 'st9', 'userId': 'k1', 'name': 'Old Room',"
                + " 'address': '1 Old Lane', 'coordinate': '30.1,120.2', 'contact': '13900000041',"
                + " 'comment': 'Old', 'imageUrl': ''}").getAsJsonObject();
        mServer.collection("stores").add(store);

        StorePreviewActivity preview = (StorePreviewActivity) openOwnStore();
        TestApp.waitFor(() -> "Old Room".equals(text(preview, R.id.tv_store_name)));
        tap(preview, R.id.btn_edit);
        StoreEditOptionActivity editing = (StoreEditOptionActivity) TestApp.next(preview);
        assertEquals("编辑门店信息", text(editing, R.id.tv_head));
        assertEquals("Old Room", text(editing, R.id.tv_store_name));

        tap(editing, R.id.ll_store_name);
        Intent intent = startedForResult(editing, StoreEditActivity.class);
        StoreEditActivity editor = Robolectric.buildActivity(StoreEditActivity.class, intent).setup().get();
        assertEquals("Old Room", text(editor, R.id.et_content));
        // An empty name is refused, and the editor stays open.
        type(editor, R.id.et_content, "");
        tap(editor, R.id.tv_right);
        WalletTest.waitForToast("内容不能为空");
        assertFalse(editor.isFinishing());
        type(editor, R.id.et_content, "New Room");
        tap(editor, R.id.tv_right);
        // The result is passed back by hand because edit() expects the editor to finish on its
        // first save, and here the first save was refused.
        Shadows.shadowOf(editing).receiveResult(intent, Shadows.shadowOf(editor).getResultCode(),
                Shadows.shadowOf(editor).getResultIntent());
        WalletTest.waitForToast("更新成功");
        // The server's st9 record now holds the new name.
        assertEquals("New Room", store.get("name").getAsString());
        // An edit sends only the field it changes.
        ShadowToast.reset();
        edit(editing, R.id.ll_store_contact, "13900000042");
        WalletTest.waitForToast("更新成功");

        // Reopened, the preview shows the new name and the unchanged address 1 Old Lane.
        StorePreviewActivity again = (StorePreviewActivity) openOwnStore();
        TestApp.waitFor(() -> "New Room".equals(text(again, R.id.tv_store_name)));
        assertEquals("1 Old Lane", text(again, R.id.tv_address));
        // The call button starts an intent whose data is a tel: URI with the stored contact.
        tap(again, R.id.ib_call);
        assertEquals("tel:13900000042", Shadows.shadowOf(again).getNextStartedActivity().getData().toString());
    }

    @Test
    public void anotherCoachsMissingStoreClosesThePreviewOnly() {
        // Opened for another coach, k2, who has no store.
        StorePreviewActivity preview = Robolectric.buildActivity(StorePreviewActivity.class,
                StorePreviewActivity.newIntent("k2")).setup().get();
        WalletTest.waitForToast("该教练暂无门店");
        assertTrue(preview.isFinishing());
        // Unlike the case of the coach's own store, no add screen is started.
        assertNull(Shadows.shadowOf(preview).getNextStartedActivity());
        assertEquals(View.GONE, preview.findViewById(R.id.btn_edit).getVisibility());
    }

    @Test
    public void aTraineeSeesTheCoachesFollowed() {
        // In the fixture, t1 follows Coach Ren but not Coach Mei.
        signIn("t1");
        StorageUtils.put("IS_COACH", false);
        MainActivity main = WalletTest.openPersonalTab();
        main.findViewById(R.id.tv_my_trainer).performClick();
        MyCoachActivity coaches = (MyCoachActivity) TestApp.next(main);
        TestApp.waitFor(() -> TestApp.texts(coaches).contains("Coach Ren"));
        assertEquals("我的教练", text(coaches, R.id.tv_head));
        assertFalse(TestApp.texts(coaches).contains("Coach Mei"));
    }
}
