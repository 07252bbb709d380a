/*
 * Hosts four tab fragments in one container and switches between them by hiding and showing, so
 * each is created once and keeps its state while other tabs are shown. A bottom-bar click is
 * mapped to its position in TAB_IDS, which must stay in the same order as the TAB_ constants. The
 * version extra decides which train and explore fragments are created. The screen listens on
 * EventBus from initView until onDestroy, and asks its presenter for unread counts when the
 * personal tab is shown.
 */
package com.velrinex.main.ui.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.event.GotoExploreMallEvent;
import com.velrinex.main.ui.circle.CircleFragment;
import com.velrinex.main.ui.explore.ExploreFragment;
import com.velrinex.main.ui.v2.explore.ExploreMainFragment;
import com.velrinex.main.ui.v2.personal.PersonalFragment;
import com.velrinex.main.ui.v2.train.TrainFragment;
import com.velrinex.main.ui.v2.train.equipment.EquipmentMallActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: train, explore, circle and personal tabs, switched from the bottom bar. The
 * train and explore tabs show the version-2 screens, or the version-1 ones when the screen is
 * started with {@link #KEY_VERSION} 1.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements View.OnClickListener {
    public static final String KEY_VERSION = "VERSION";

    static final int TAB_TRAIN = 0;
    static final int TAB_EXPLORE = 1;
    static final int TAB_CIRCLE = 2;
    static final int TAB_PERSONAL = 3;

    /**
     * Index i is tab i: tv_tab_train is TAB_TRAIN 0, and so on up to tv_tab_personal at
     * TAB_PERSONAL 3.
     */
    private static final int[] TAB_IDS = {R.id.tv_tab_train, R.id.tv_tab_explore,
            R.id.tv_tab_circle, R.id.tv_tab_personal};

    private final Fragment[] mFragments = new Fragment[TAB_IDS.length];
    /**
     * -1 until the first selectTab, so nothing is hidden on that first call.
     */
    private int mCurrentTab = -1;
    private int mVersion;

    /**
     * The main screen with the version-1 train and explore tabs.
     */
    public static Intent newVersion1Intent(Context context) {
        // Opens with version 1; CLEAR_TOP removes any screens stacked above a main screen already
        // in the task.
        return new Intent(context, MainActivity.class).putExtra(KEY_VERSION, 1)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void initPreData(Intent intent) {
        // A start without the extra gets 2; only the value 1 picks the old tabs, and any other
        // number behaves like 2.
        mVersion = intent.getIntExtra(KEY_VERSION, 2);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter getPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initView() {
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        EventBus.getDefault().register(this);
        selectTab(TAB_TRAIN);
    }

    @Override
    public void onClick(View v) {
        // No break is needed: the ids are distinct, so at most one index matches.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                selectTab(i);
            }
        }
    }

    /**
     * The train tab's equipment mall link opens the mall.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGotoExploreMall(GotoExploreMallEvent event) {
        startActivity(EquipmentMallActivity.newIntent());
    }

    void selectTab(int tab) {
        if (tab == mCurrentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (mCurrentTab >= 0) {
            transaction.hide(mFragments[mCurrentTab]);
        }
        // On the first visit the fragment is made and added; later visits only show it, keeping
        // its views and state.
        if (mFragments[tab] == null) {
            mFragments[tab] = createFragment(tab);
            transaction.add(R.id.fl_main_container, mFragments[tab]);
        } else {
            transaction.show(mFragments[tab]);
        }
        // Commits synchronously, so the fragment is attached before the counts are asked for
        // below, and does not throw when called after the state has been saved.
        transaction.commitNowAllowingStateLoss();
        if (tab == TAB_PERSONAL) {
            // The personal tab shows the counts as its badge; it missed any asked before it was made.
            mPresenter.getUnreadMessageCount();
        }
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == tab);
        }
        mCurrentTab = tab;
    }

    private Fragment createFragment(int tab) {
        switch (tab) {
            case TAB_EXPLORE:
                return mVersion == 1 ? ExploreFragment.newInstance()
                        : ExploreMainFragment.newInstance();
            case TAB_CIRCLE:
                return CircleFragment.newInstance();
            case TAB_PERSONAL:
                return PersonalFragment.newInstance();
            // TAB_TRAIN and any unknown index land here; the version-1 class is written with its
            // package because the imported TrainFragment is the version-2 one.
            default:
                return mVersion == 1 ? com.velrinex.main.ui.train.TrainFragment.newInstance()
                        : TrainFragment.newInstance();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
