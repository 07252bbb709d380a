/*
 * Robolectric tests that drive the diet page of the explore tab against a stub API server loaded
 * from explore-diet.json. Each test stores a sign-in for u1, builds the main screen, opens the
 * explore tab and turns its pager to the third page. The first test follows taps from the category
 * list to one category's food list and on to a food's detail, building each next screen from the
 * intent the shadow activity recorded. The second test changes the server's data after the first
 * load, to check that a refresh that fails still stops the spinner and keeps the earlier content.
 */
package com.velrinex.main.ui.v2.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.v2.explore.diet.DietDetailActivity;
import com.velrinex.main.ui.v2.explore.diet.DietListActivity;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * The explore tab's diet page: its categories, the foods of one (a food is listed under each
 * of its tags) and a food's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class DietTest {

    /**
     * The sign-in values are stored before the activity is built, so the main screen starts signed
     * in as u1. Callers must set up the server first, because the wait for "Snacks" is what marks
     * the categories as loaded.
     */
    private static MainActivity openDiet() {
        StorageUtils.put("ACCESS_TOKEN", "token-u1");
        StorageUtils.put("USER_ID", "u1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_explore).performClick();
        ViewPager pager = main.findViewById(R.id.vp_explore_main);
        // Index 2 of the explore pager is the diet page.
        pager.setCurrentItem(2);
        TestApp.waitFor(() -> TestApp.texts(main).contains("Snacks"));
        return main;
    }

    @Test
    public void aCategoryListsItsFoodsAndAFoodShowsItsDetail() {
        // The server must exist before openDiet, because that is when the categories load.
        TestApp.server("explore-diet.json");
        MainActivity main = openDiet();
        assertTrue(TestApp.texts(main).contains("Meals"));
        RecyclerView categories = main.findViewById(R.id.rv_diet_type);
        // Each category row holds its own nested list of foods. Tapping the first entry of the
        // first category's list starts the food list screen.
        RecyclerView meals = categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_diet_meals);
        meals.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(DietListActivity.class.getName(), open.getComponent().getClassName());

        DietListActivity list = Robolectric.buildActivity(DietListActivity.class, open).setup().get();
        TestApp.waitFor(() -> TestApp.texts(list).contains("Egg toast"));
        assertTrue(TestApp.texts(list).contains("breakfast"));
        assertTrue(TestApp.texts(list).contains("Oat bowl"));
        assertTrue(TestApp.texts(list).contains("quick"));
        // A food that is not under this category must not show, so the list is built for one
        // category rather than from every food.
        assertFalse(TestApp.texts(list).contains("Rice and chicken"));
        RecyclerView foods = list.findViewById(R.id.rv_item);
        // Position 0 is Oat bowl, as the detail wait below shows, even though Egg toast was the
        // text awaited first.
        foods.findViewHolderForAdapterPosition(0).itemView.performClick();
        open = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(DietDetailActivity.class.getName(), open.getComponent().getClassName());

        DietDetailActivity detail = Robolectric.buildActivity(DietDetailActivity.class, open).setup().get();
        TestApp.waitFor(() -> TestApp.texts(detail).contains("Oat bowl"));
        // The nutrition numbers, the ingredient with its amount and the cooking step all come from
        // the fixture's Oat bowl record.
        assertTrue(TestApp.texts(detail).containsAll(Arrays.asList("Oats with fruit.", "320", "54", "12", "6",
                "Oats", "60 g", "Cook the oats for five minutes.")));
    }

    @Test
    public void aRefreshWhoseCategoriesFailToLoadStopsTurning() throws Exception {
        // The server handle is kept so that its data can be changed after the first load.
        ApiServer server = TestApp.server("explore-diet.json");
        MainActivity main = openDiet();
        // The next answer has a category that the app cannot read.
        server.collection("foodCategories").get(0).getAsJsonObject().add("label", new JsonObject());
        View list = main.findViewById(R.id.rv_diet_type);
        // Climbs from the category list through its parents until it reaches the
        // SwipeRefreshLayout that wraps it.
        while (!(list instanceof SwipeRefreshLayout)) {
            list = (View) list.getParent();
        }
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list;
        // The listener is read from the layout's private mListener field and called directly,
        // because setRefreshing(true) alone does not call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        TestApp.settle();
        // The spinner must stop even though the load failed, and the categories from the first
        // load must stay on screen.
        assertFalse(refresh.isRefreshing());
        assertTrue(TestApp.texts(main).contains("Snacks"));
    }
}
