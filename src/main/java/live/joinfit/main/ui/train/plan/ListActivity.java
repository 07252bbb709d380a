/*
 * Shows a tabbed pager with a plan tab and an action tab under a fixed header. A back icon closes
 * the screen. It has no presenter: getPresenter returns null.
 */
package live.joinfit.main.ui.train.plan;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.FragmentAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.base.BaseFragment;

@Deprecated
public class ListActivity extends BaseActivity {
	@BindView(R.id.tl_plan)
	TabLayout tlPlan;

	@BindView(R.id.vp_plan)
	ViewPager vpPlan;

	@BindView(R.id.tv_head)
	TextView tvHead;
	/**
	 * Loaded when the class initialises. Titles are matched to pages by position, so the array
	 * order must follow the fragment list built in initView.
	 */
	private static final String[] TAB_TITLES = ResUtils.getStringArray(R.array.tab_train_plan);
	private PlanFragment mPlanFragment;
	private ActionFragment mActionFragment;

	@Override
	protected void initView() {
		tvHead.setText(R.string.train_plan_add);
		mPlanFragment = PlanFragment.newInstance();
		mActionFragment = ActionFragment.newInstance();
		// The order here sets the tab order: plan first, action second.
		List<BaseFragment> list = new ArrayList<>(2);
		list.add(mPlanFragment);
		list.add(mActionFragment);
		vpPlan.setAdapter(new FragmentAdapter<BaseFragment>(getSupportFragmentManager(), list, TAB_TITLES));
		// Called after the adapter is set, so the tabs are built from the adapter's pages and
		// titles.
		tlPlan.setupWithViewPager(vpPlan);
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_train_plan_list;
	}

	@OnClick({R.id.iv_back})
	public void onClick() {
		finish();
	}

	@Override
	protected IMVPPresenter getPresenter() {
		return null;
	}
}
