package com.velrinex.main.util;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.telbelix.base.network.LifecycleEvent;
import com.velrinex.main.TestApp;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.repository.Repository;
import com.velrinex.stub.ApiServer;

import java.util.Collections;

import io.reactivex.subjects.PublishSubject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The place the app found, kept as doubles under LATITUDE and LONGITUDE as the locating screens
 * store it, is what a new article carries to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageUtilsTest {
    private ApiServer mServer;

    @Before
    public void setUp() {
        mServer = TestApp.server("post.json");
        StorageUtils.put("USER_ID", "u1");
        StorageUtils.put("ACCESS_TOKEN", "token-u1");
    }

    /** Posts an article as the post screen does; what the server stored as its coordinate. */
    private String postedCoordinate() {
        boolean[] done = new boolean[1];
        new Repository(PublishSubject.<LifecycleEvent>create()).postArticle("Morning run",
                Collections.<String>emptyList(), "Riverside", new AbsDataLoadAdapter<CommonResult>() {
                    @Override
                    public void onLoadSucceed(CommonResult result) {
                        done[0] = true;
                    }
                });
        TestApp.waitFor(() -> done[0]);
        JsonArray articles = mServer.collection("articles");
        return articles.get(articles.size() - 1).getAsJsonObject().get("coordinate").getAsString();
    }

    @Test
    public void theFoundPlaceKeepsEveryDigit() {
        StorageUtils.put("LATITUDE", 31.2304167);
        StorageUtils.put("LONGITUDE", 121.4737021);
        assertEquals("31.2304167,121.4737021", postedCoordinate());
    }
}
