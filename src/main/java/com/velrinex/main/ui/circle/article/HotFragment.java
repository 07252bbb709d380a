/*
 * Shows hot circle articles in a two-column staggered grid with pull-to-refresh and load-more,
 * both driven through HotPresenter. Like taps on an item go to the presenter with the item's
 * current state, and the result updates that item's flag and count in place. EventBus
 * subscriptions keep the list in step with the detail screen: a LikeEvent reuses the same in-place
 * update, and a delete event removes the article. Event registration is turned on through
 * isRegisterEventBus.
 */
package com.velrinex.main.ui.circle.article;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.CircleHotAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.constant.LikeStatus;
import com.velrinex.main.entity.CircleArticleDetail;
import com.velrinex.main.event.CircleArticleEvent;
import com.velrinex.main.event.LikeEvent;
import com.velrinex.main.util.DataLoadUtils;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * DESC：圈子首页-热门
 */
public class HotFragment extends BaseFragment<HotContract.IPresenter> implements HotContract.IView {

    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.srl_hot)
    SwipeRefreshLayout srlHot;

    private CircleHotAdapter mAdapter;

    /**
     * Receives likes toggled on the detail screen, so a list item stays in step without reloading
     * the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(LikeEvent event) {
        showLikeResult(event.getArticleId(), event.isLike());
    }

    /**
     * Takes no arguments; the Bundle is set empty.
     */
    public static HotFragment newInstance() {

        Bundle args = new Bundle();

        HotFragment fragment = new HotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected HotContract.IPresenter getPresenter() {
        return new HotPresenter(this);
    }

    @Override
    protected void initView() {
        mAdapter = new CircleHotAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CircleArticleDetail detail = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_like:
                        // Sends the item's current state, which isPraised gets by comparing with
                        // LikeStatus.LIKED; the presenter then asks for the opposite state.
                        mPresenter.doLike(detail.getId(), detail.getIsPraised() == LikeStatus.LIKED.getValue());
                        break;
                    default:
                        break;
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getArticles(false);
            }
        }, rvHot);
        // Asks the adapter to start loading the next page while two items are still left before
        // the end, instead of waiting for the very last one.
        mAdapter.setPreLoadNumber(2);
        // The empty view fills the screen width and the screen height less 50 dp.
        initEmptyView(rvHot, getString(R.string.circle_empty), DisplayUtils.getScreenWidth(),
                DisplayUtils.getScreenHeight() - DisplayUtils.dp2px(50));

        rvHot.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvHot.setAdapter(mAdapter);

        srlHot.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getArticles(true);
            }
        });
    }

    @Override
    public void showArticles(List<CircleArticleDetail> articles, int pageNumber, int totalPage) {
        // DataLoadUtils receives the page number and total pages together with the articles and
        // the empty view.
        DataLoadUtils.loadData(mAdapter, articles, pageNumber, totalPage, mEmptyView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(CircleArticleEvent event) {
        switch (event.getType()) {
            // Returns right after the first matching removal, so the for-each loop never goes on
            // over a list it has just changed.
            case DELETE:
                for (CircleArticleDetail detail : mAdapter.getData()) {
                    if (detail.getId().equals(event.getArticleId())) {
                        mAdapter.remove(mAdapter.getData().indexOf(detail));
                        return;
                    }
                }
            default:
                break;
        }
    }

    @Override
    public void showLikeResult(String articleId, boolean isLiked) {
        hideProgress();
        for (CircleArticleDetail detail : mAdapter.getData()) {
            if (articleId.equals(detail.getId())) {
                detail.setIsPraised((isLiked ? LikeStatus.LIKED : LikeStatus.NOT_LIKE).getValue());
                detail.setPraisedNum(detail.getPraisedNum() + (isLiked ? 1 : -1));
                // Only the changed row is redrawn, not the whole grid.
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(detail));
                return;
            }
        }
    }

    /**
     * Smoothly scrolls the grid back to its first item.
     */
    public void gotoTop() {
        rvHot.smoothScrollToPosition(0);
    }

    @Override
    public void showRefresh(boolean isRefreshing) {
        srlHot.setRefreshing(isRefreshing);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_circle_hot;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

}
