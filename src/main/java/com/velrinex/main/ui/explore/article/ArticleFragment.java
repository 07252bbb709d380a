/*
 * Shows the explore article feed: a header holding a banner and a section title, then a paged list
 * of articles with pull-to-refresh and load-more. Pull-to-refresh calls the presenter's start,
 * which reloads page 1 and the banner. Reaching the end of the list calls getArticles(false) for
 * the next page. Results come back through showArticles, showArticleTitle and showBanner. Banner
 * auto-play follows the fragment's start, stop and tab-visibility changes.
 */
package com.velrinex.main.ui.explore.article;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.ExploreArticleAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.entity.ExploreArticle;
import com.velrinex.main.entity.ExploreBanner;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.util.WidgetUtils;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.DisplayUtils;
import com.youth.banner.Banner;

import java.util.List;

public class ArticleFragment extends BaseFragment<ArticleContract.IPresenter>
        implements ArticleContract.IView {

    @BindView(R.id.rv_item)
    RecyclerView rvArticle;
    @BindView(R.id.srl_item)
    SwipeRefreshLayout mSrlItem;

    private ExploreArticleAdapter mAdapter;
    private View mHeaderView;

    private TextView tvArticleTitle;
    private Banner banner;

    public static ArticleFragment newInstance() {
        Bundle args = new Bundle();
        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ArticleContract.IPresenter getPresenter() {
        return new ArticlePresenter(this);
    }

    @Override
    protected void initView() {
        mAdapter = new ExploreArticleAdapter();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page; the presenter works out which page number that is.
                mPresenter.getArticles(false);
            }
        }, rvArticle);
        // Keeps the banner header shown even while the empty view is displayed.
        mAdapter.setHeaderAndEmpty(true);
        // Load-more fires when the list is within 2 items of its end, before the user reaches the
        // bottom.
        mAdapter.setPreLoadNumber(2);
        rvArticle.setLayoutManager(new LinearLayoutManager(getThis()));
        initEmptyView(rvArticle, getString(R.string.explore_article_empty));
        // The header must exist before addHeaderView. Building it also fills tvArticleTitle and
        // banner, which the show methods and lifecycle hooks rely on.
        initHeaderView();
        mAdapter.addHeaderView(mHeaderView);
        rvArticle.setAdapter(mAdapter);
        rvArticle.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16))
                .endOffset(1)
                .build());
        mSrlItem.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses start, so it reloads both page 1 and the banner.
                mPresenter.start();
            }
        });
    }

    private void initHeaderView() {
        mHeaderView = LayoutInflater.from(getThis())
                .inflate(R.layout.header_explore_article, rvArticle, false);
        tvArticleTitle = ButterKnife.findById(mHeaderView, R.id.tv_article_title);
        banner = ButterKnife.findById(mHeaderView, R.id.banner);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_notitle_refreshable_list;
    }

    @Override
    public void showArticles(List<ExploreArticle.ArticleBean> article, int pageNumber, int pages) {
        // Ends the pull-to-refresh spinner for both refresh and load-more results.
        mSrlItem.setRefreshing(false);
        DataLoadUtils.loadData(mAdapter, article, pageNumber, pages, mEmptyView);
    }

    @Override
    public void showArticleTitle(boolean show) {
        tvArticleTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBanner(List<ExploreBanner.BannerBean> bannerData) {
        WidgetUtils.setupBanner(banner, bannerData);
    }

    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before the fragment is added, and the guard skips the banner in
        // that case.
        if (isAdded()) {
            // Auto-play runs only while this tab is visible, so swiping to the other tab stops it.
            if (isVisibleToUser)
                banner.startAutoPlay();
            else
                banner.stopAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Auto-play stops whenever the fragment is stopped; onStart resumes it.
        banner.stopAutoPlay();
    }
}
