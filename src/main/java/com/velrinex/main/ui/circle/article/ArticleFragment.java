/*
 * Shows one paged list of circle articles, whose query type comes from the fragment arguments, and
 * turns list taps into presenter calls. Each article is opened, liked, followed, shared, reported
 * or deleted through ArticlePresenter. Results come back two ways: the presenter calls the view
 * methods directly, and it posts Like, Concern and CircleArticle events on the default EventBus,
 * which this fragment subscribes to. Those events update the adapter's data in place, so every
 * registered list showing the same article or author stays in step. A header with recommended
 * users can be attached to or detached from the list.
 */
package com.velrinex.main.ui.circle.article;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.CircleArticleAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.constant.CircleArticleQuery;
import com.velrinex.main.constant.ConcernStatus;
import com.velrinex.main.constant.LikeStatus;
import com.velrinex.main.entity.CircleArticleDetail;
import com.velrinex.main.event.CircleArticleEvent;
import com.velrinex.main.event.ConcernEvent;
import com.velrinex.main.event.LikeEvent;
import com.velrinex.main.ui.personal.config.FeedbackActivity;
import com.velrinex.main.util.DataLoadUtils;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态列表
 */

public class ArticleFragment extends BaseFragment<ArticleContract.IPresenter>
        implements ArticleContract.IView {

    /**
     * Read in initArguments and passed to both the presenter and the adapter, so it must be set
     * before getPresenter and initView run; otherwise the presenter would query with null.
     */
    private CircleArticleQuery mQueryType;

    private CircleArticleAdapter mAdapter;
    private static final String KEY_QUERY_TYPE = "QUERY_TYPE";

    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.srl_article)
    SwipeRefreshLayout srlArticle;
    private View mHeaderView;
    RecyclerView rvRecommend;
    LinearLayout llHideRecommend;

    /**
     * The query type is stored as a Serializable argument so that it survives fragment
     * re-creation, instead of being passed through a constructor.
     */
    public static ArticleFragment newInstance(CircleArticleQuery queryType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_QUERY_TYPE, queryType);
        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        mQueryType = (CircleArticleQuery) bundle.getSerializable(KEY_QUERY_TYPE);
        // A missing argument, for example a fragment built with the no-arg constructor, falls back
        // to the followed-users feed.
        if (mQueryType == null) {
            mQueryType = CircleArticleQuery.CONCERNED;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_circle_article;
    }

    /**
     * Like results arrive as events rather than only through the presenter callback, so a like
     * made in any screen that posts LikeEvent also updates this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(LikeEvent event) {
        showLikeResult(event.getArticleId(), event.isLike());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(ConcernEvent event) {
        showConcernResult(event.getPersonId(), event.isConcern());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(CircleArticleEvent event) {
        switch (event.getType()) {
            case DELETE:
                // Only the first article with the given id is removed. The break leaves the loop
                // right after remove changes the list being iterated.
                for (CircleArticleDetail circleArticleDetail : mAdapter.getData()) {
                    if (circleArticleDetail.getId().equals(event.getArticleId())) {
                        int position = mAdapter.getData().indexOf(circleArticleDetail);
                        mAdapter.remove(position);
                        break;
                    }
                }
                break;

            case CREATE:
                // A newly created article belongs only in the latest feed, so only that list
                // reloads from page 1; the followed feed is left as it is.
                if (mQueryType == CircleArticleQuery.LATEST) {
                    mPresenter.getArticles(true);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected ArticleContract.IPresenter getPresenter() {
        return new ArticlePresenter(mQueryType, this);
    }

    @Override
    protected void initView() {
        // The adapter receives a flag that is true only for the CONCERNED query type.
        mAdapter = new CircleArticleAdapter(mQueryType == CircleArticleQuery.CONCERNED);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleArticleDetail detail = mAdapter.getData().get(position);
                gotoDetail(detail);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CircleArticleDetail detail = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_concern:
                        // 关注/取消关注
                        mPresenter.doConcern(detail.getAuthorId(),
                                ConcernStatus.CONCERNED.getValue().equals(detail.getConcernedStatus()));
                        break;
                    case R.id.iv_more:
                        // 举报/删除
                        mPresenter.doMoreClicked(detail.getAuthorId(), detail.getId());
                        break;
                    case R.id.ll_comment:
                        // 评论
                        gotoDetail(detail);
                        break;
                    case R.id.ll_like:
                        // The like state is compared with == against LikeStatus.LIKED's value;
                        // true makes the presenter send an unlike.
                        mPresenter.doLike(detail.getId(),
                                detail.getIsPraised() == LikeStatus.LIKED.getValue());
                        // 点赞
                        break;
                    case R.id.ll_share:
                        // 分享
                        mPresenter.doShare(detail.getId(), detail);
                        break;
                    default:
                        break;
                }
            }
        });
        // Load more asks the presenter for the next page; a refresh goes through the swipe
        // listener below with true instead.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getArticles(false);
            }
        }, rvArticle);
        // The next page is requested once the list has scrolled to within two items of its end,
        // rather than at the very last item.
        mAdapter.setPreLoadNumber(2);
        rvArticle.setLayoutManager(new LinearLayoutManager(getThis()));
        initHeaderView();
        // The empty view is sized to the screen minus 98dp and the status bar. For example, on a
        // 1920px-tall screen where 98dp is 294px and the status bar is 72px, it is 1554px tall.
        initEmptyView(rvArticle, getString(R.string.circle_empty),
                DisplayUtils.getScreenWidth(),
                DisplayUtils.getScreenHeight() -
                        DisplayUtils.dp2px(98.0F)
                        - DisplayUtils.getStatusHeight());
        rvArticle.setAdapter(mAdapter);
        srlArticle.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getArticles(true);
            }
        });
    }

    /**
     * Passes the author, the article and the current follow state, so the detail screen can show
     * its follow button without another lookup.
     */
    private void gotoDetail(CircleArticleDetail detail) {
        Bundle bundle = new Bundle();
        bundle.putString("AUTHOR_ID", detail.getAuthorId());
        bundle.putString("ARTICLE_ID", detail.getId());
        bundle.putBoolean("IS_CONCERNED",
                ConcernStatus.CONCERNED.getValue().equals(detail.getConcernedStatus()));
        startActivity(DetailActivity.class, bundle);
    }

    private void initHeaderView() {
        // The header is inflated with the RecyclerView as parent to get matching layout params,
        // but is not attached; showRecommendUsers attaches it later.
        mHeaderView = LayoutInflater.from(getThis())
                .inflate(R.layout.header_circle_article, rvArticle, false);
        rvRecommend = ButterKnife.findById(mHeaderView, R.id.rv_recommend);
        llHideRecommend = ButterKnife.findById(mHeaderView, R.id.ll_hide_recommend);
    }

    @Override
    public void showArticles(List<CircleArticleDetail> articles, int pageNumber, int totalPages) {
        DataLoadUtils.loadData(mAdapter, articles,
                pageNumber, totalPages, mEmptyView);
    }

    @Override
    public void showRecommendUsers() {
        // A view can have only one parent, so the header is added only while it is detached.
        // Repeated calls therefore add it once.
        if ((ViewGroup) mHeaderView.getParent() == null) {
            mAdapter.addHeaderView(mHeaderView);
        }
    }

    @Override
    public void showLikeResult(String articleId, boolean isLike) {
        hideProgress();
        // Only the first matching article is updated. The count moves by one in the new direction,
        // for example 5 becomes 6 on a like and 4 on an unlike.
        for (CircleArticleDetail circleArticleDetail : mAdapter.getData()) {
            if (articleId.equals(circleArticleDetail.getId())) {
                circleArticleDetail.setIsPraised(
                        (isLike ? LikeStatus.LIKED :
                                LikeStatus.NOT_LIKE).getValue());
                circleArticleDetail.setPraisedNum(
                        circleArticleDetail.getPraisedNum()
                                + (isLike ? 1 : -1)
                );
                int position = mAdapter.getData().indexOf(circleArticleDetail);
                // Adapter positions count header views before the data, so the header count is
                // added to the data index to refresh the right row.
                mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    @Override
    public void showConcernResult(String personId, boolean isConcern) {
        hideProgress();
        // There is no break: every article by this author in the list takes the new follow state,
        // and each of those rows is refreshed.
        for (CircleArticleDetail circleArticleDetail : mAdapter.getData()) {
            if (personId.equals(circleArticleDetail.getAuthorId())) {
                // 关注状态
                circleArticleDetail.setConcernedStatus(
                        (isConcern ? ConcernStatus.CONCERNED :
                                ConcernStatus.NOT_CONCERN).getValue()
                );
                int position = mAdapter.getData().indexOf(circleArticleDetail);
                mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
            }
        }
    }

    @Override
    public void showReportSuccess() {
        showTips(getString(R.string.circle_article_report_success));
    }

    @Override
    public void hideRecommendUser() {
        // Removing the header from whatever parent holds it lets showRecommendUsers add it again
        // later.
        ViewGroup parent = (ViewGroup) mHeaderView.getParent();
        if (parent != null) {
            parent.removeView(mHeaderView);
        }
    }

    /**
     * Public for outside callers; it is not part of the view contract.
     */
    public void gotoTop() {
        rvArticle.smoothScrollToPosition(0);
    }

    /**
     * Called with true when a refresh starts and with false when any load completes, including a
     * load-more.
     */
    @Override
    public void showRefresh(boolean isRefreshing) {
        srlArticle.setRefreshing(isRefreshing);
    }

    @Override
    public void showDeleteSuccess() {
        showTips(getString(R.string.common_delete_success));
    }

    /**
     * Reporting reuses the feedback screen, passing the article id under ARTICLE_ID.
     */
    @Override
    public void gotoReport(String articleId) {
        Bundle bundle = new Bundle();
        bundle.putString("ARTICLE_ID", articleId);
        startActivity(FeedbackActivity.class, bundle);
    }
}
