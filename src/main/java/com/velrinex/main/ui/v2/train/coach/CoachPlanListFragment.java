/*
 * Shows a coach's training plans in a RecyclerView with an empty-state view; the list comes from
 * setPlanList. The fragment has no presenter and loads nothing itself.
 */
package com.velrinex.main.ui.v2.train.coach;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.velrinex.main.R;
import com.velrinex.main.adapter.v2.explore.ExplorePlanAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.entity.v2.train.PlanList;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.widget.LinearSpaceItemDecoration;
import com.telbelix.base.mvp.IMVPPresenter;

import java.util.List;

public class CoachPlanListFragment extends BaseFragment {

    @BindView(R.id.rv_item)
    RecyclerView mRvItem;

    private ExplorePlanAdapter mPlanAdapter;

    public static CoachPlanListFragment newInstance() {
        // No arguments are passed; the bundle is empty.
        Bundle args = new Bundle();
        CoachPlanListFragment fragment = new CoachPlanListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        mPlanAdapter = new ExplorePlanAdapter();
        mRvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        // Sets up mEmptyView with the empty-state text, which setPlanList later passes to the
        // loader.
        initEmptyView(mRvItem, "暂无训练");
        mRvItem.setAdapter(mPlanAdapter);
        mRvItem.addItemDecoration(new LinearSpaceItemDecoration(8));
    }

    void setPlanList(List<PlanList.ProgramsBean> planList) {
        // The adapter exists only after initView, so a list passed before the view is built is
        // dropped rather than queued.
        if (mPlanAdapter != null) {
            DataLoadUtils.loadData(mPlanAdapter, planList, mEmptyView);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_notitle_list;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        // Returns no presenter, since the data is supplied from outside.
        return null;
    }
}
