/*
 * Shows a list of coaches in a RecyclerView and acts as the view side of CoachListContract. Its
 * presenter is built with a flag from the arguments that decides whether coaches load on start.
 * The presenter calls back showCoaches, which hands each page to DataLoadUtils along with the
 * empty view.
 */
package com.velrinex.main.ui.v2.explore.coach;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.velrinex.main.R;
import com.velrinex.main.adapter.v2.explore.ExploreTrainerAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.entity.ExploreCoach;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.widget.LinearLayoutDecoration;

import java.util.List;

public class CoachListFragment extends BaseFragment<CoachListContract.IPresenter> implements CoachListContract.IView {
    /**
     * Argument key for whether the presenter fetches coaches on start. Hosts that fetch only on
     * demand pass false.
     */
    private static final String KEY_LOAD_DATA = "LOAD_DATA";
    @BindView(R.id.rv_item)
    RecyclerView mRvItem;
    private ExploreTrainerAdapter mAdapter;

    public static CoachListFragment newInstance() {
        return newInstance(true);
    }

    public static CoachListFragment newInstance(boolean loadData) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_LOAD_DATA, loadData);
        CoachListFragment fragment = new CoachListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_notitle_list;
    }

    @Override
    protected CoachListContract.IPresenter getPresenter() {
        // Defaults to true when the key is absent.
        boolean loadData = getArguments().getBoolean(KEY_LOAD_DATA, true);
        return new CoachListPresenter(this, loadData);
    }

    @Override
    protected void initView() {
        mAdapter = new ExploreTrainerAdapter();

        // A white background keeps the list area opaque behind the items.
        mRvItem.setBackgroundColor(Color.WHITE);
        mRvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvItem.setAdapter(mAdapter);
        mRvItem.addItemDecoration(new LinearLayoutDecoration.Builder().build());

        initEmptyView(mRvItem, "暂无教练");
    }

    @Override
    public void showCoaches(List<ExploreCoach.CoachBean> beans, int pageIndex, int totalPages) {
        // Forwards the presenter's page index and total page count unchanged, together with the
        // adapter and mEmptyView.
        DataLoadUtils.<ExploreCoach.CoachBean>loadData(mAdapter, beans, pageIndex, totalPages, mEmptyView);
    }
}
