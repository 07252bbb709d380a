/*
 * Lists training plans in a RecyclerView with load-more paging, driven by PlanPresenter. Scrolling
 * near the end calls getPlan(false) for the next page. showPlan passes each page to DataLoadUtils
 * together with the empty view. Resumes after the first call the presenter's start, which reloads
 * from the first page.
 */
package live.joinfit.main.ui.train.plan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.PlanAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.entity.v2.train.PlanList;
import live.joinfit.main.util.DataLoadUtils;

public class PlanFragment extends BaseFragment<PlanContract.IPresenter> implements PlanContract.IView {
	@BindView(R.id.rv_plan)
	RecyclerView rvPlan;

	private PlanAdapter mAdapter;

	/**
	 * Set false after the first onResume, so only later resumes trigger a reload.
	 */
	private boolean mIsFirst = true;

	public static PlanFragment newInstance() {
		Bundle args = new Bundle();
		PlanFragment fragment = new PlanFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected PlanContract.IPresenter getPresenter() {
		return new PlanPresenter(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// isAdded and getUserVisibleHint limit the reload to resumes where the fragment is
		// attached and its pager page is the one shown.
		if (isAdded() && getUserVisibleHint() && !mIsFirst) {
			mPresenter.start();
		}
		mIsFirst = false;
	}

	@Override
	protected void initView() {
		mAdapter = new PlanAdapter(false);
		mAdapter.setShowAdd(true);
		mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				mPresenter.getPlan(false);
			}
		}, rvPlan);
		// Load more fires when the list is within two items of its end.
		mAdapter.setPreLoadNumber(2);
		rvPlan.setLayoutManager(new LinearLayoutManager(getThis()));
		// Prepares mEmptyView, which showPlan later hands to DataLoadUtils.
		initEmptyView(rvPlan, getString(R.string.train_plan_empty));
		rvPlan.setAdapter(mAdapter);
	}

	@Override
	public void showPlan(List<PlanList.ProgramsBean> plan, int current, int total) {
		DataLoadUtils.loadData(mAdapter, plan, current, total, mEmptyView);
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_train_plan;
	}
}
