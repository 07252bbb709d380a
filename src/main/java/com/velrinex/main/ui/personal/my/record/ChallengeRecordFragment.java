/*
 * Shows the user's challenge records in a paged vertical list. initView builds the adapter, whose
 * load-more callback asks the presenter for the next page, and the presenter answers through
 * showItems. showItems hands each page to DataLoadUtils together with its page number, the total
 * page count and the empty view. On every resume after the first, the presenter's start reloads
 * the list from page one.
 */
package com.velrinex.main.ui.personal.my.record;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.velrinex.main.R;
import com.velrinex.main.adapter.ChallengeRecordAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.entity.ChallengeQueryResult;
import com.velrinex.main.ui.train.plan.ListActivity;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

public class ChallengeRecordFragment extends BaseFragment<ChallengeRecordPresenter>
        implements ChallengeRecordContract.IView {
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    private ChallengeRecordAdapter mAdapter;

    public static ChallengeRecordFragment newInstance() {
        Bundle args = new Bundle();
        ChallengeRecordFragment fragment = new ChallengeRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.view_common_list;
    }


    @Override
    protected boolean getIsLazyLoad() {
        return false;
    }

    @Override
    protected ChallengeRecordPresenter getPresenter() {
        return new ChallengeRecordPresenter(this);
    }

    @Override
    protected void initView() {
        mAdapter = new ChallengeRecordAdapter();
        // A preload count of two lets load-more trigger before the last item is reached, so the
        // next page is requested ahead of the scroll.
        mAdapter.setPreLoadNumber(2);
        // The adapter needs rvItem here to attach its load-more handling to the list being
        // scrolled.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getChallengeRecord(), rvItem);
        rvItem.setLayoutManager(new LinearLayoutManager(getThis()));
        rvItem.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16))
                .endOffset(1).build());
        rvItem.setAdapter(mAdapter);
        rvItem.setNestedScrollingEnabled(false);

        // Tapping the empty view opens the plan ListActivity, giving the user somewhere to go when
        // there are no challenge records.
        initEmptyView(rvItem,"暂无挑战记录");
        mEmptyView.setOnClickListener(v -> {
            startActivity(ListActivity.class);
        });
    }

    /**
     * Cleared by the first onResume, so that resume skips start; only later returns to the
     * fragment reload the list from page one.
     */
    private boolean mIsFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        if (!mIsFirst){
            mPresenter.start();
        }
        mIsFirst = false;
    }

    @Override
    public void showItems(List<ChallengeQueryResult.ChallengeBean> data, int pageNumber, int totalPages) {
        // The page number and total pages let DataLoadUtils decide how this page relates to what
        // the adapter already holds.
        DataLoadUtils.loadData(mAdapter,data,pageNumber,totalPages,mEmptyView);
    }
}
