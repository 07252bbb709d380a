/*
 * Hosts two swipeable tabs under a header: the plan records list and the challenge records list.
 * The activity has no presenter of its own. Each tab fragment loads its own data, and the back
 * icon just closes the screen.
 */
package live.joinfit.main.ui.personal.my.record;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.mvp.IMVPPresenter;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.FragmentAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.widget.AutoFitTextView;

public class PlanActivity extends BaseActivity {
    /**
     * Tab labels, listed in the same order as the fragments added in initView.
     */
    private static final String[] TAB_TITLES = new String[]{"所有计划", "挑战记录"};

    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.tl_plan)
    TabLayout tlPlan;
    @BindView(R.id.vp_plan)
    ViewPager vpPlan;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_personal_my_plan;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Same text as the first tab title.
        tvHead.setText("所有计划");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PlanRecordFragment.newInstance());
        fragments.add(ChallengeRecordFragment.newInstance());
        vpPlan.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, TAB_TITLES));
        // Creates the tabs from the pager's adapter, so their labels come from the titles given to
        // FragmentAdapter, and links tab selection to paging.
        tlPlan.setupWithViewPager(vpPlan);
    }

    /**
     * Bound to the iv_back view by PlanActivity_ViewBinding.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
