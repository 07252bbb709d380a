/*
 * Shows a paged list of articles under a header that holds a banner and a title. Pull-to-refresh
 * calls start, which reloads page 1 and the banner. Scrolling near the end asks for the next page.
 * Banner autoplay follows the fragment's start and stop and its visibility inside the pager.
 */
package live.joinfit.main.ui.explore.article;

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
import com.telbelix.base.util.DisplayUtils;
import com.youth.banner.Banner;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.ExploreArticleAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.entity.ExploreArticle;
import live.joinfit.main.entity.ExploreBanner;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.util.WidgetUtils;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class ArticleFragment extends BaseFragment<ArticleContract.IPresenter>
        implements ArticleContract.IView {
    @BindView(R.id.rv_item) RecyclerView    rvArticle;
    @BindView(R.id.srl_item) SwipeRefreshLayout mSrlItem;
    /**
     * Header holding tvArticleTitle and banner, created in initHeaderView.
     */
    private View                            mHeaderView;
    private TextView tvArticleTitle;
    private Banner banner;
    private ExploreArticleAdapter mAdapter;

    public static ArticleFragment newInstance() {
        Bundle args = new Bundle();
        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_notitle_refreshable_list;
    }

    @Override
    protected ArticleContract.IPresenter getPresenter() {
        return new ArticlePresenter(this);
    }

    @Override
    protected void initView() {
        mAdapter = new ExploreArticleAdapter();
        // Load-more passes false, so the presenter asks for the page after the last loaded one.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getArticles(false), rvArticle);
        // Keeps the header visible when the empty view shows.
        mAdapter.setHeaderAndEmpty(true);
        // Load-more fires when two items remain below the visible end.
        mAdapter.setPreLoadNumber(2);
        rvArticle.setLayoutManager(new LinearLayoutManager(getThis()));
        initEmptyView(rvArticle, getString(R.string.explore_article_empty));
        // Must run before addHeaderView and before the lifecycle callbacks that use banner.
        initHeaderView();
        mAdapter.addHeaderView(mHeaderView);
        rvArticle.setAdapter(mAdapter);
        rvArticle.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16))
                .endOffset(1)
                .build());
        // Refresh reuses start, which reloads page 1 and the banner together.
        mSrlItem.setOnRefreshListener(() -> mPresenter.start());
    }

    private void initHeaderView() {
        mHeaderView = LayoutInflater.from(getThis()).inflate(R.layout.header_explore_article, rvArticle, false);
        tvArticleTitle = ButterKnife.findById(mHeaderView, R.id.tv_article_title);
        banner = ButterKnife.findById(mHeaderView, R.id.banner);
    }

    @Override
    public void showArticles(List<ExploreArticle.ArticleBean> articles, int pageNumber,int totalPages) {
        // Stops the refresh spinner after both refresh and load-more results.
        mSrlItem.setRefreshing(false);
        DataLoadUtils.loadData(mAdapter, articles, pageNumber,totalPages, mEmptyView);
    }

    @Override
    public void showArticleTitle(boolean isVisible) {
        // The presenter calls this with true only after an article page loads.
        tvArticleTitle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBanner(List<ExploreBanner.BannerBean> banners) {
        WidgetUtils.setupBanner(banner, banners);
    }

    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Inside a pager this can be called before the fragment is attached, when the header may
        // not exist yet. isAdded skips that case.
        if (isAdded()) {
            if (isVisibleToUser) {
                banner.startAutoPlay();
            } else {
                banner.stopAutoPlay();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }
}
