/*
 * Posts articles through PostActivity as u1, with fixed answers set up for the photo picker, the
 * reverse geocoder and the location client. tearDown clears them again, since they are held
 * statically across tests. setUp supplies two photo files and three nearby places, one of them
 * nameless. locateAt sets where the phone is, and choosePlace and returnTo carry a place from
 * SelectAddressActivity back as an activity result. The checks then read the top row of the 最新
 * feed, the article the ApiServer stored at index 4 after the 4 seeded ones, and the uploaded
 * files.
 */
package com.velrinex.main.ui.circle;

import static com.velrinex.main.ui.circle.CircleScreens.feed;
import static com.velrinex.main.ui.circle.CircleScreens.next;
import static com.velrinex.main.ui.circle.CircleScreens.row;
import static com.velrinex.main.ui.circle.CircleScreens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.ui.circle.post.PostActivity;
import com.velrinex.main.ui.circle.post.SelectAddressActivity;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.widget.PhotoLayout;
import com.velrinex.stub.ApiServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Posting an article with photos from the picker, uploaded to storage, and a place near the
 * phone's location.
 */
@RunWith(RobolectricTestRunner.class)
public class PostTest {

    /**
     * Holds the picked photo files; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private ApiServer mServer;

    @Before
    public void setUp() throws IOException {
        mServer = TestApp.server("circle.json");
        TestApp.grantStartPermissions();
        List<LocalMedia> photos = new ArrayList<>();
        for (String name : new String[]{"one.jpg", "two.jpg"}) {
            File photo = mFolder.newFile(name);
            // Each file's bytes are its own name, so the upload check can compare the stored bytes
            // with "one.jpg" and "two.jpg".
            Files.write(photo.toPath(), name.getBytes());
            photos.add(new LocalMedia(photo.getPath(), 0, 0, "image/jpeg"));
        }
        PictureSelector.setPickedMedia(photos);
        RegeocodeAddress near = new RegeocodeAddress();
        near.setCity("Shanghai");
        near.setDistrict("Huangpu");
        // The empty-titled place tests that nameless places are left out of the list.
        near.setPois(new ArrayList<>(Arrays.asList(poi("Riverside Park"), poi(""), poi("City Gym"))));
        // The geocoder's city and district become the start of the posted place text,
        // "ShanghaiHuangpu" followed by the place name.
        GeocodeSearch.setStandInAddress(near);
    }

    @After
    public void tearDown() {
        // These answers are static, so each one is reset to keep one test's setup out of the next.
        PictureSelector.setPickedMedia(null);
        GeocodeSearch.clearStandInAddresses();
        AMapLocationClient.setStandInLocation(null);
    }

    private static PoiItem poi(String title) {
        // The title serves as both title and snippet, and all three places share one point.
        return new PoiItem(title, new LatLonPoint(31.2304, 121.4737), title, "");
    }

    private static void locateAt(String poiName) {
        AMapLocation here = new AMapLocation("lbs");
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setPoiName(poiName);
        // Without this call no location is set, which the failed-locate test relies on.
        AMapLocationClient.setStandInLocation(here);
    }

    private static PostActivity openPost(MainActivity main) {
        main.findViewById(R.id.ib_post).performClick();
        return next(PostActivity.class);
    }

    /** Taps the photo grid's add tile; the picker gives back the photos handed to it. */
    private static void addPhotos(PostActivity post) {
        // The grid is the PhotoLayout's first child, and its last row is the add tile. Two picked
        // photos raise the count from 1 to 3: the photos plus the tile.
        RecyclerView grid = (RecyclerView) ((PhotoLayout) post.findViewById(R.id.pl_content)).getChildAt(0);
        ((ViewGroup) row(grid, grid.getAdapter().getItemCount() - 1)).getChildAt(0).performClick();
        TestApp.waitFor(() -> grid.getAdapter().getItemCount() == 3);
    }

    /** Taps the location line and gives the place screen it opens, once it lists the places. */
    private static SelectAddressActivity choosePlace(PostActivity post) {
        post.findViewById(R.id.tv_location).performClick();
        // The place screen is started for a result, so the test waits for that request before
        // building the screen.
        TestApp.waitFor(() -> Shadows.shadowOf(post).peekNextStartedActivityForResult() != null);
        SelectAddressActivity places = next(SelectAddressActivity.class);
        TestApp.waitFor(() -> TestApp.texts(places).contains("City Gym"));
        return places;
    }

    /** Hands the place screen's answer back to the post screen. */
    private static void returnTo(PostActivity post, SelectAddressActivity places) {
        // The place screen must have finished with its answer. Its result code and intent are then
        // delivered to the post screen against the request it was started with.
        assertTrue(places.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(places);
        Shadows.shadowOf(post).receiveResult(places.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void aPostWithTwoPhotosAndAPlaceShowsAtTheTopOfTheNewestFeed() throws IOException {
        locateAt("Riverside Park");
        MainActivity main = CircleScreens.openCircle();
        RecyclerView latest = feed(main, "最新");
        PostActivity post = openPost(main);
        addPhotos(post);

        SelectAddressActivity places = choosePlace(post);
        // Places without a name are left out.
        assertEquals("[位置, 不显示位置, Riverside Park, City Gym]", TestApp.texts(places).toString());
        row(places.findViewById(R.id.rv_item), 2).performClick();
        returnTo(post, places);
        assertEquals("City Gym", text(post.getWindow().getDecorView(), R.id.tv_location));

        ((EditText) post.findViewById(R.id.et_content)).setText("Two photos and a place");
        post.findViewById(R.id.tv_right).performClick();
        TestApp.waitFor(post::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        TestApp.waitFor(() -> "Two photos and a place".equals(text(row(latest, 0), R.id.tv_content)));
        View top = row(latest, 0);
        assertEquals("Runner One", text(top, R.id.tv_nickname));
        // City, district and place join with no separator, giving "ShanghaiHuangpuCity Gym".
        assertTrue(text(top, R.id.tv_info).endsWith(" ShanghaiHuangpuCity Gym"));
        assertEquals(2, ((PhotoLayout) top.findViewById(R.id.pl_content)).getStringData().size());
        // The photos went to storage under the names the article keeps.
        JsonObject article = mServer.collection("articles").get(4).getAsJsonObject();
        File storage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "oss/example-bucket");
        String[] names = {"one.jpg", "two.jpg"};
        for (int i = 0; i < 2; i++) {
            String url = article.getAsJsonArray("images").get(i).getAsJsonObject().get("imageUrl").getAsString();
            // Keeps the URL from "image/" onward, dropping the slash before it. For example,
            // ".../image/a.jpg" becomes the key "image/a.jpg" inside the bucket folder.
            String key = url.substring(url.indexOf("/image/") + 1);
            assertArrayEquals(names[i].getBytes(), Files.readAllBytes(new File(storage, key).toPath()));
        }
    }

    @Test
    public void aPostNeedsTextAndAPhoto() {
        MainActivity main = CircleScreens.openCircle();
        PostActivity post = openPost(main);
        post.findViewById(R.id.tv_right).performClick();
        TestApp.waitFor(() -> "说些什么吧".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) post.findViewById(R.id.et_content)).setText("Words only");
        post.findViewById(R.id.tv_right).performClick();
        TestApp.waitFor(() -> "发张照片吧".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(post.isFinishing());
        // Nothing was posted, so the articles stay at the seed's 4.
        assertEquals(4, mServer.collection("articles").size());
    }

    @Test
    public void aFailedLocateSaysSoAndTheNoPlaceRowPostsWithoutAPlace() {
        MainActivity main = CircleScreens.openCircle();
        PostActivity post = openPost(main);
        post.findViewById(R.id.tv_location).performClick();
        // No location has been set yet, so tapping the place line only shows this toast.
        TestApp.waitFor(() -> "location unavailable".equals(ShadowToast.getTextOfLatestToast()));

        locateAt("Riverside Park");
        SelectAddressActivity places = choosePlace(post);
        // The list's first row, above the places, is "不显示位置".
        ((View) places.findViewById(R.id.iv_check).getParent()).performClick();
        returnTo(post, places);
        assertEquals("不显示位置", text(post.getWindow().getDecorView(), R.id.tv_location));

        addPhotos(post);
        ((EditText) post.findViewById(R.id.et_content)).setText("Somewhere");
        post.findViewById(R.id.tv_right).performClick();
        TestApp.waitFor(post::isFinishing);
        JsonObject article = mServer.collection("articles").get(4).getAsJsonObject();
        assertEquals("Somewhere", article.get("content").getAsString());
        // Posting without a place stores an empty address.
        assertEquals("", article.get("address").getAsString());
    }
}
