/*
 * Shows two tabs, plans and actions, each a fragment in a ViewPager whose tab strip follows the
 * pager. The screen has no presenter of its own, so data loading is left to the fragments. The
 * back image only finishes the screen, and the class is marked deprecated.
 */
package com.velrinex.main.ui.train.plan;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.adapter.FragmentAdapter;
import com.velrinex.main.base.BaseActivity;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ListActivity extends BaseActivity {

    @BindView(R.id.tl_plan)
    TabLayout tlPlan;
    @BindView(R.id.vp_plan)
    ViewPager vpPlan;
    @BindView(R.id.tv_head)
    TextView tvHead;

    /**
     * Titles come from a string array read once when the class loads. Their order must match the
     * fragment list: plan first, action second.
     */
    private static final String[] TAB_TITLES = ResUtils.getStringArray(R.array.tab_train_plan);

    private PlanFragment mPlanFragment;
    private ActionFragment mActionFragment;

    @Override
    protected void initView() {
        tvHead.setText(R.string.train_plan_add);
        mPlanFragment = PlanFragment.newInstance();
        mActionFragment = ActionFragment.newInstance();
        List<Fragment> list = new ArrayList<>();
        list.add(mPlanFragment);
        list.add(mActionFragment);
        FragmentAdapter<Fragment> adapter = new FragmentAdapter<>(getSupportFragmentManager(), list, TAB_TITLES);
        vpPlan.setAdapter(adapter);
        // The tab strip takes its tabs and titles from the pager's adapter and keeps the selection
        // in step with swipes.
        tlPlan.setupWithViewPager(vpPlan);
    }

    @Override
    protected IMVPPresenter getPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_train_plan_list;
    }
}
