package com.velrinex.main.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.telbelix.base.network.LifecycleEvent;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.v2.user.wallet.WalletBalance;
import com.velrinex.main.ui.user.LoginActivity;
import com.velrinex.main.util.StorageUtils;

import io.reactivex.subjects.PublishSubject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What a person sees when a request that a screen waits on fails: the listener that the
 * presenters hand to the Repository, with a screen as its view.
 */
@RunWith(RobolectricTestRunner.class)
public class AbsDataLoadAdapterTest {
    private LoginActivity mScreen;
    private Repository mRepo;
    /** Whether the request reached its end (the listener's onComplete). */
    private boolean mDone;

    @Before
    public void setUp() {
        TestApp.server("failures.json");
        StorageUtils.put("USER_ID", "u1");
        StorageUtils.put("ACCESS_TOKEN", "token-u1");
        mScreen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        mRepo = new Repository(PublishSubject.<LifecycleEvent>create());
    }

    private <T> AbsDataLoadAdapter<T> waiting() {
        return new AbsDataLoadAdapter<T>(mScreen) {
            @Override
            public void onLoadSucceed(T data) {
                throw new AssertionError("expected a failure");
            }

            @Override
            public void onComplete() {
                mDone = true;
            }
        };
    }

    /** Waits for the end of the request: the waiting dialog was shown and is gone, a toast says why. */
    private String failure() {
        TestApp.waitFor(() -> mDone && ShadowToast.getTextOfLatestToast() != null);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertNotNull("the screen showed that it waits", progress);
        assertFalse(progress.isShowing());
        return ShadowToast.getTextOfLatestToast().toString();
    }

    @Test
    public void aRefusedRequestShowsTheServersReason() {
        mRepo.deleteComment("cmt1", this.<CommonResult>waiting());
        assertEquals("只能删除自己的评论", failure());
    }

    @Test
    public void aServerFaultShowsTheAppsOwnText() {
        // The stand-in fails on a wallet stored without a balance.
        mRepo.getWalletBalance(this.<WalletBalance>waiting());
        assertEquals(mScreen.getString(R.string.err_server), failure());
    }

    @Test
    public void withoutANetworkThePersonIsToldSo() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        mRepo.deleteComment("cmt1", this.<CommonResult>waiting());
        assertEquals(mScreen.getString(R.string.err_no_connection), failure());
    }
}
