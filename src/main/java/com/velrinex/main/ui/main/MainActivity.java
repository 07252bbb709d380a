package com.velrinex.main.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.telbelix.base.mvp.IMVPPresenter;
import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.event.GotoExploreMallEvent;
import com.velrinex.main.ui.circle.CircleFragment;
import com.velrinex.main.ui.v2.explore.ExploreMainFragment;
import com.velrinex.main.ui.v2.personal.PersonalFragment;
import com.velrinex.main.ui.v2.train.TrainFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: train, explore, circle and personal tabs, switched from the bottom bar.
 */
public class MainActivity extends BaseActivity<IMVPPresenter> implements View.OnClickListener {
    static final int TAB_TRAIN = 0;
    static final int TAB_EXPLORE = 1;
    static final int TAB_CIRCLE = 2;
    static final int TAB_PERSONAL = 3;

    private static final int[] TAB_IDS = {R.id.tv_tab_train, R.id.tv_tab_explore,
            R.id.tv_tab_circle, R.id.tv_tab_personal};

    private final Fragment[] mFragments = new Fragment[TAB_IDS.length];
    private int mCurrentTab = -1;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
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
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                selectTab(i);
            }
        }
    }

    /**
     * The train tab's equipment mall lies in the explore tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGotoExploreMall(GotoExploreMallEvent event) {
        selectTab(TAB_EXPLORE);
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
        if (mFragments[tab] == null) {
            mFragments[tab] = createFragment(tab);
            transaction.add(R.id.fl_main_container, mFragments[tab]);
        } else {
            transaction.show(mFragments[tab]);
        }
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == tab);
        }
        mCurrentTab = tab;
    }

    private Fragment createFragment(int tab) {
        switch (tab) {
            case TAB_EXPLORE:
                return ExploreMainFragment.newInstance();
            case TAB_CIRCLE:
                return CircleFragment.newInstance();
            case TAB_PERSONAL:
                return PersonalFragment.newInstance();
            default:
                return TrainFragment.newInstance();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
