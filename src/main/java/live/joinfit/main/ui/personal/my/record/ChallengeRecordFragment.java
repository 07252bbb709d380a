/*
 * Shows challenge records as a list that keeps loading as the user scrolls. The presenter fetches
 * pages and calls showItems for each one, which passes the rows and paging figures to
 * DataLoadUtils. Scrolling near the end asks the presenter for the next page. Every resume after
 * the first restarts paging at page 1. The empty placeholder opens the plan list screen when
 * tapped.
 */
package live.joinfit.main.ui.personal.my.record;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.ChallengeRecordAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.entity.ChallengeQueryResult;
import live.joinfit.main.ui.train.plan.ListActivity;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class ChallengeRecordFragment extends BaseFragment<ChallengeRecordPresenter> implements ChallengeRecordContract.IView {
    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    private ChallengeRecordAdapter mAdapter;
    /**
     * True until the first onResume completes, so only later resumes trigger a reload.
     */
    private boolean mIsFirst = true;

    public static ChallengeRecordFragment newInstance() {
        Bundle args = new Bundle();
        ChallengeRecordFragment fragment = new ChallengeRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skip the first resume; reload the list on later ones.
        if (!mIsFirst) {
            // start() resets the presenter to page 1 before fetching, so a return to this screen
            // rebuilds the list from the top.
            mPresenter.start();
        }
        mIsFirst = false;
    }

    @Override
    protected ChallengeRecordPresenter getPresenter() {
        return new ChallengeRecordPresenter(this);
    }

    @Override
    protected void initView() {
        mAdapter = new ChallengeRecordAdapter();
        // Fires the load-more callback while two items are still left below, so the next page is
        // usually requested before the user reaches the end.
        mAdapter.setPreLoadNumber(2);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fetches whichever page the presenter holds next, without resetting to page 1 as
                // start() does.
                mPresenter.getChallengeRecord();
            }
        }, rvItem);
        rvItem.setLayoutManager(new LinearLayoutManager(getThis()));
        rvItem.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16.0F))
                .endOffset(1)
                .build());
        rvItem.setAdapter(mAdapter);
        // With nested scrolling off, the list does not hand its scroll gestures to an enclosing
        // nested-scrolling parent.
        rvItem.setNestedScrollingEnabled(false);
        initEmptyView(rvItem, "暂无挑战记录");
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty placeholder opens ListActivity.
                startActivity(ListActivity.class);
            }
        });
    }

    @Override
    public void showItems(List<ChallengeQueryResult.ChallengeBean> items, int pageNumber, int totalPages) {
        // pageNumber is the page just fetched, because the presenter increments only after this
        // call. It is passed with totalPages and the empty view so DataLoadUtils can handle paging
        // and the empty state.
        DataLoadUtils.loadData(mAdapter, items, pageNumber, totalPages, mEmptyView);
    }

    @Override
    protected boolean getIsLazyLoad() {
        // Returning false opts out of the lazy loading that BaseFragment offers.
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.view_common_list;
    }
}
