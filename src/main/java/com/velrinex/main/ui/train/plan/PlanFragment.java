/*
 * Lists training plans page by page in a RecyclerView, loading further pages through PlanPresenter
 * as the user scrolls. A tapped plan opens AddActivity. After the first resume, each resume while
 * the fragment is visible restarts the presenter, which reloads from page 1, so the list picks up
 * plans added elsewhere. Each page reaches showPlan with its number and the page count, and is
 * handed on to DataLoadUtils together with the adapter and the empty view.
 */
package com.velrinex.main.ui.train.plan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.PlanAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.entity.v2.train.PlanList;
import com.velrinex.main.entity.v2.train.Program;
import com.velrinex.main.util.DataLoadUtils;

import java.util.List;

public class PlanFragment extends BaseFragment<PlanContract.IPresenter> implements PlanContract.IView {

    @BindView(R.id.rv_plan)
    RecyclerView rvPlan;

    private PlanAdapter mAdapter;

    /**
     * The arguments bundle is empty; the fragment needs nothing from whoever creates it.
     */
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

    /**
     * Marks the first resume, which is skipped, so only a return to the fragment triggers a
     * reload.
     */
    private boolean mIsFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        // The visibility check keeps a fragment on an unseen pager page from reloading.
        if (isAdded() && getUserVisibleHint()) {
            if (!mIsFirst) {
                mPresenter.start();
            }
        }
        mIsFirst = false;
    }

    @Override
    protected void initView() {
        mAdapter = new PlanAdapter(false);
        mAdapter.setShowAdd(true);
        // A plan opens its version-1 page, where it is added from a chosen start date.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Program program = mAdapter.getItem(position).getProgram();
                Bundle bundle = new Bundle();
                bundle.putString(AddActivity.KEY_PLAN_ID, program.getId());
                bundle.putString(AddActivity.KEY_PLAN_NAME, program.getName());
                bundle.putString(AddActivity.KEY_IMAGE_URL, program.getImageUrl());
                // Adding is allowed only when the item has no trainee program id yet; a plan
                // already added has one, so AddActivity gets false.
                bundle.putBoolean(AddActivity.KEY_CAN_ADD, TextUtils.isEmpty(mAdapter.getItem(position).getTraineeProgramId()));
                startActivity(AddActivity.class, bundle);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false asks for the page after the last one loaded.
                mPresenter.getPlan(false);
            }
        }, rvPlan);
        // Load more is requested once only two items remain before the end of the list.
        mAdapter.setPreLoadNumber(2);
        rvPlan.setLayoutManager(new LinearLayoutManager(getThis()));
        initEmptyView(rvPlan, getString(R.string.train_plan_empty));
        rvPlan.setAdapter(mAdapter);
    }

    @Override
    public void showPlan(List<PlanList.ProgramsBean> plans, int pageNumber, int totalPages) {
        DataLoadUtils.loadData(mAdapter, plans, pageNumber, totalPages, mEmptyView);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_train_plan;
    }
}
