/*
 * Checks the equipment mall against the server that TrainTabTest.signIn seeds: the mall screen,
 * the hot list, a category list, an item's detail and what its buy button starts. Screens are
 * built under Robolectric from the intents that the previous screen started, which next() takes
 * from the shadow activity. TestApp.waitFor holds each step until the data has reached the views.
 * The last tests add a shop app to the shadow package manager and add items to the equipments
 * collection.
 */
package com.velrinex.main.ui.v2.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.adapter.v2.train.EquipmentMallAdapter;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.user.WebActivity;
import com.velrinex.main.ui.v2.train.equipment.EquipmentByCategoryActivity;
import com.velrinex.main.ui.v2.train.equipment.EquipmentDetailActivity;
import com.velrinex.main.ui.v2.train.equipment.EquipmentMallActivity;
import com.velrinex.stub.ApiServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The equipment mall, opened from the train tab's 器械商城 link: categories, the hot list, an
 * item's detail and its purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class EquipmentMallTest {

    /**
     * Returned by TrainTabTest.signIn in setUp. The paging test adds items to its equipments
     * collection.
     */
    private ApiServer mServer;

    @Before
    public void setUp() {
        mServer = TrainTabTest.signIn();
    }

    private static Intent next(Activity activity) {
        // Takes the oldest started intent not yet read, or null when there is none.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static void clickRow(Activity activity, int list, int position) {
        // Waits until the row at that adapter position has a bound view holder, then clicks its
        // itemView.
        TestApp.waitFor(() -> ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position) != null);
        ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static EquipmentDetailActivity detail(String equipmentId, String name) {
        // Builds the detail screen straight from its intent and waits until the item's name shows,
        // which is the sign that the detail has loaded.
        EquipmentDetailActivity detail = Robolectric.buildActivity(EquipmentDetailActivity.class,
                EquipmentDetailActivity.newIntent(equipmentId)).setup().get();
        TestApp.waitFor(() -> name.contentEquals(((TextView) detail.findViewById(R.id.tv_equipment_name)).getText()));
        return detail;
    }

    @Test
    public void theTabsMallLinkOpensTheMallWhoseCategoryLeadsToAnItemAndItsShop() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_equipment_mall).performClick();
        Intent opened = next(main);
        assertEquals(EquipmentMallActivity.class.getName(), opened.getComponent().getClassName());

        EquipmentMallActivity mall = Robolectric.buildActivity(EquipmentMallActivity.class, opened).setup().get();
        // The mall shows its title, both categories, and each item with a two-decimal price, such
        // as "￥99.50".
        TestApp.waitFor(() -> TestApp.texts(mall).containsAll(Arrays.asList("器械商城", "Sandbag", "Mat",
                "Sandbag 5 kg", "￥99.50", "Yoga mat", "￥59.00")));
        assertEquals(View.VISIBLE, mall.findViewById(R.id.banner_equipment).getVisibility());

        // The hot list: every item, under a fixed title.
        mall.findViewById(R.id.tv_more_equipment).performClick();
        Intent hot = next(mall);
        assertEquals(EquipmentByCategoryActivity.class.getName(), hot.getComponent().getClassName());
        // The hot list is opened with an empty CATEGORY_ID and the fixed name "热门器械".
        assertEquals("", hot.getStringExtra("CATEGORY_ID"));
        assertEquals("热门器械", hot.getStringExtra("CATEGORY_NAME"));

        clickRow(mall, R.id.rv_equipment_category, 0);
        EquipmentByCategoryActivity sandbags = Robolectric.buildActivity(EquipmentByCategoryActivity.class,
                next(mall)).setup().get();
        TestApp.waitFor(() -> TestApp.texts(sandbags).contains("Sandbag 5 kg"));
        List<String> shown = TestApp.texts(sandbags);
        // The category screen shows its name first, and lists only that category's items, so the
        // mat is missing.
        assertEquals("Sandbag", shown.get(0));
        assertFalse(shown.contains("Yoga mat"));

        clickRow(sandbags, R.id.rv_item, 0);
        Intent item = next(sandbags);
        assertEquals(EquipmentDetailActivity.class.getName(), item.getComponent().getClassName());
        EquipmentDetailActivity detail = detail(item.getStringExtra("EQUIPMENT_ID"), "Sandbag 5 kg");
        // The detail shows the same price as "￥99.5", with no trailing zero.
        assertTrue(TestApp.texts(detail).containsAll(Arrays.asList("商品详情", "￥99.5", "Light bag for beginners.")));

        detail.findViewById(R.id.btn_buy).performClick();
        Intent shop = next(detail);
        assertEquals(WebActivity.class.getName(), shop.getComponent().getClassName());
        // Without a shop app, buying opens WebActivity at the item's page under /files/.
        assertTrue(shop.getStringExtra("URL").endsWith("/files/eqp1.html"));
    }

    @Test
    public void aShopItemLinkOpensTheShoppingAppWhenItIsInstalledElseTheWebPage() {
        EquipmentDetailActivity detail = detail("eqp2", "Yoga mat");
        detail.findViewById(R.id.btn_buy).performClick();
        Intent web = next(detail);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // eqp2 has a full web address, and with no app to handle it, that address goes to
        // WebActivity.
        assertEquals("https://item.example.com/100234.html", web.getStringExtra("URL"));

        ComponentName shopApp = new ComponentName("com.example.shop", "com.example.shop.Product");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("openapp.jdmobile");
        // Registers an activity that takes VIEW intents with the "openapp.jdmobile" scheme, so
        // that an implicit intent for that scheme resolves.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(shopApp);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(shopApp, filter);
        // Runs the looper once so that the second click is taken.
        TestApp.waitFor(() -> true);
        detail.findViewById(R.id.btn_buy).performClick();
        Intent app = next(detail);
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        // Once an app can handle it, buying gives an ACTION_VIEW intent whose data holds 100234,
        // the number in the item's web address.
        assertTrue(app.getDataString().contains("skuId%22:%22100234%22"));
    }

    @Test
    public void aCategoryOfMoreThanAPageShowsTheRestWhenScrolledToItsEnd() {
        // Adds 20 items, eqp3 to eqp22, to category eq1. Together with the seed's sandbag there
        // are 21.
        for (int i = 3; i <= 22; i++) {
            JsonObject bag = new JsonObject();
            bag.addProperty("equipmentId", "eqp" + i);
            bag.addProperty("name", "Sandbag " + i + " kg");
            bag.addProperty("type", "eq1");
            mServer.collection("equipments").add(bag);
        }
        EquipmentByCategoryActivity sandbags = Robolectric.buildActivity(EquipmentByCategoryActivity.class,
                EquipmentByCategoryActivity.newIntent("eq1", "Sandbag")).setup().get();
        RecyclerView list = sandbags.findViewById(R.id.rv_item);
        EquipmentMallAdapter adapter = (EquipmentMallAdapter) list.getAdapter();
        // The first load holds 20 items, so 20 looks like the page size here.
        TestApp.waitFor(() -> adapter.getData().size() == 20);
        // Scrolling to position 19, the last loaded row, loads the next page, which holds the one
        // remaining item, so the list reaches 21.
        list.scrollToPosition(19);
        TestApp.waitFor(() -> adapter.getData().size() == 21);
        // The 21st item, at index 20, is the last one added, eqp22.
        assertEquals("Sandbag 22 kg", adapter.getData().get(20).getName());
    }
}
