/*
 * Hosts a two-tab pager holding the plan records fragment and the challenge records fragment.
 * initView builds both fragments, hands them with TAB_TITLES to a FragmentAdapter and links the
 * TabLayout to the pager. The back button finishes the activity.
 */
package com.velrinex.main.ui.personal.my.record;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.adapter.FragmentAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.mvp.IMVPPresenter;

import java.util.ArrayList;
import java.util.List;

public class PlanActivity extends BaseActivity {
    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.tl_plan)
    TabLayout tlPlan;
    @BindView(R.id.vp_plan)
    ViewPager vpPlan;

    /**
     * Titles are matched to fragments by position, so their order must follow the order in which
     * initView adds the fragments.
     */
    private static final String[] TAB_TITLES = {"所有计划", "挑战记录"};

    @Override
    protected IMVPPresenter getPresenter() {
        // No presenter; each tab fragment creates its own.
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_personal_my_plan;
    }

    @Override
    protected void initView() {
        tvHead.setText("所有计划");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PlanRecordFragment.newInstance());
        fragments.add(ChallengeRecordFragment.newInstance());
        vpPlan.setAdapter(new FragmentAdapter(
                getSupportFragmentManager(),
                fragments, TAB_TITLES));
        // The tabs take their labels and selection from the pager, so this must run after the
        // adapter is set.
        tlPlan.setupWithViewPager(vpPlan);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
