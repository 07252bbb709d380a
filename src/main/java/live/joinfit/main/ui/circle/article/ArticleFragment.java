/*
 * Shows a paged, pull-to-refresh list of circle articles for one query type and passes the user's
 * taps on to the presenter. The query type arrives in the arguments bundle, and getPresenter
 * builds the presenter from it, so initArguments has to run before the presenter is created. Load
 * results come back through the view methods. Like, concern and delete results also arrive as
 * EventBus posts, so any registered fragment of this class showing the same article updates too.
 * Item updates find articles by id in the adapter data and shift their positions by the header
 * count.
 */
package live.joinfit.main.ui.circle.article;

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
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.CircleArticleAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.constant.CircleArticleQuery;
import live.joinfit.main.constant.ConcernStatus;
import live.joinfit.main.constant.LikeStatus;
import live.joinfit.main.entity.CircleArticleDetail;
import live.joinfit.main.event.CircleArticleEvent;
import live.joinfit.main.event.ConcernEvent;
import live.joinfit.main.event.LikeEvent;
import live.joinfit.main.ui.personal.config.FeedbackActivity;
import live.joinfit.main.util.DataLoadUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleFragment extends BaseFragment<ArticleContract.IPresenter> implements
    ArticleContract.IView {

  /**
   * Key that newInstance writes the query type under and initArguments reads it back from.
   */
  private static final String KEY_QUERY_TYPE = "QUERY_TYPE";
  private CircleArticleQuery mQueryType;
  private CircleArticleAdapter mAdapter;
  @BindView(R.id.rv_article) RecyclerView rvArticle;
  @BindView(R.id.srl_article) SwipeRefreshLayout srlArticle;
  private View mHeaderView;
  RecyclerView rvRecommend;
  LinearLayout llHideRecommend;

  public static ArticleFragment newInstance(CircleArticleQuery queryType) {
    Bundle bundle = new Bundle();
    bundle.putSerializable(KEY_QUERY_TYPE, queryType);
    ArticleFragment fragment = new ArticleFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected void initArguments(Bundle bundle) {
    mQueryType = (CircleArticleQuery) bundle.getSerializable(KEY_QUERY_TYPE);
    // A missing argument falls back to CONCERNED, which also turns on the adapter flag passed in
    // initView.
    if (mQueryType == null) {
      mQueryType = CircleArticleQuery.CONCERNED;
    }
  }

  /**
   * The presenter posts LikeEvent only after the server call succeeds, carrying the new state, so
   * this subscriber is where like changes reach the list.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMain(LikeEvent event) {
    showLikeResult(event.getArticleId(), event.isLike());
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMain(ConcernEvent event) {
    showConcernResult(event.getPersonId(), event.isConcern());
  }

  /**
   * DELETE removes the first article whose id matches and ignores ids not in this list; CREATE
   * reloads from page one only for the LATEST query, and other query types keep their current
   * contents.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMain(final CircleArticleEvent event) {
    switch (event.getType()) {
      case DELETE:
        for (CircleArticleDetail article : mAdapter.getData()) {
          if (article.getId().equals(event.getArticleId())) {
            // Breaking right after the remove keeps the for-each loop from reading on after the
            // list it iterates has changed.
            mAdapter.remove(mAdapter.getData().indexOf(article));
            break;
          }
        }
        break;
      case CREATE: // 发布动态成功后重新获取最新动态的数据
        if (mQueryType == CircleArticleQuery.LATEST) {
          mPresenter.getArticles(true);
        }
        break;
    }
  }

  @Override protected ArticleContract.IPresenter getPresenter() {
    // mQueryType is passed as it stands, so if initArguments has not yet run the presenter gets
    // null.
    return new ArticlePresenter(mQueryType, this);
  }

  @Override protected boolean isRegisterEventBus() {
    return true;
  }

  @Override protected int getLayoutRes() {
    return R.layout.fragment_circle_article;
  }

  @Override protected void initView() {
    // The adapter gets a boolean that is true only for the CONCERNED list.
    mAdapter = new CircleArticleAdapter(mQueryType == CircleArticleQuery.CONCERNED);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        gotoDetail(mAdapter.getData().get(position));
      }
    });
    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CircleArticleDetail article = mAdapter.getData().get(position);
        switch (view.getId()) {
          case R.id.btn_concern:
            // The flag passed is the current state, not the wanted one: true means already
            // concerned, so the presenter cancels the concern.
            mPresenter.doConcern(article.getAuthorId(),
                ConcernStatus.CONCERNED.getValue().equals(article.getConcernedStatus()));
            break;
          case R.id.iv_more:
            mPresenter.doMoreClicked(article.getAuthorId(), article.getId());
            break;
          case R.id.ll_comment:
            gotoDetail(article);
            break;
          case R.id.ll_like:
            // As with concern, true means the article is liked now, so the presenter removes the
            // like.
            mPresenter.doLike(article.getId(),
                article.getIsPraised() == LikeStatus.LIKED.getValue());
            break;
          case R.id.ll_share:
            mPresenter.doShare(article.getId(), article);
            break;
        }
      }
    });
    // Reaching the end of the list asks for the next page; setPreLoadNumber(2) lets that request
    // start a couple of items before the last one is visible.
    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override public void onLoadMoreRequested() {
        mPresenter.getArticles(false);
      }
    }, rvArticle);
    mAdapter.setPreLoadNumber(2);
    rvArticle.setLayoutManager(new LinearLayoutManager(getThis()));
    initHeaderView();
    // The empty view fills the screen minus 98dp and the status bar; for example, a 1920px screen
    // with a 3x density (98dp = 294px) and a 72px status bar gives 1920 - 294 - 72 = 1554px.
    initEmptyView(rvArticle, getString(R.string.circle_empty), DisplayUtils.getScreenWidth(),
        DisplayUtils.getScreenHeight() - DisplayUtils.dp2px(98.0F) - DisplayUtils.getStatusHeight());
    rvArticle.setAdapter(mAdapter);
    srlArticle.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        mPresenter.getArticles(true);
      }
    });
  }

  /**
   * 跳转到详情页
   */
  private void gotoDetail(CircleArticleDetail article) {
    Bundle bundle = new Bundle();
    bundle.putString("AUTHOR_ID", article.getAuthorId());
    bundle.putString("ARTICLE_ID", article.getId());
    // The detail page receives the current concern state as a boolean, derived the same way as in
    // the concern click.
    bundle.putBoolean("IS_CONCERNED", ConcernStatus.CONCERNED.getValue()
        .equals(article.getConcernedStatus()));
    startActivity(DetailActivity.class, bundle);
  }

  private void initHeaderView() {
    // Passing rvArticle with false gives the header its layout params without attaching it; it is
    // only shown once showRecommendUsers adds it to the adapter.
    mHeaderView =
        LayoutInflater.from(getThis()).inflate(R.layout.header_circle_article, rvArticle, false);
    rvRecommend = ButterKnife.findById(mHeaderView, R.id.rv_recommend);
    llHideRecommend = ButterKnife.findById(mHeaderView, R.id.ll_hide_recommend);
  }

  @Override public void showArticles(List<CircleArticleDetail> articles, int pageSize,
      int totalPages) {
    // Page bookkeeping is left to DataLoadUtils; the value named pageSize here holds the page
    // number the presenter requested.
    DataLoadUtils.loadData(mAdapter, articles, pageSize, totalPages, mEmptyView);
  }

  @Override public void showRecommendUsers() {
    // A header that already has a parent is on screen, so this check stops it from being added
    // twice.
    if ((ViewGroup) mHeaderView.getParent() == null) {
      mAdapter.addHeaderView(mHeaderView);
    }
  }

  @Override public void showConcernResult(String personId, boolean isConcerned) {
    hideProgress();
    // The loop does not stop at the first match, so every article by that author in the list
    // changes its concern state.
    for (CircleArticleDetail article : mAdapter.getData()) {
      if (personId.equals(article.getAuthorId())) {
        article.setConcernedStatus(
            (isConcerned ? ConcernStatus.CONCERNED : ConcernStatus.NOT_CONCERN).getValue());
        // Adapter positions count header rows, so the data index is shifted; with one header
        // shown, data index 3 becomes adapter position 4.
        mAdapter.notifyItemChanged(
            mAdapter.getData().indexOf(article) + mAdapter.getHeaderLayoutCount());
      }
    }
  }

  @Override public void showLikeResult(String articleId, boolean isLiked) {
    hideProgress();
    for (CircleArticleDetail article : mAdapter.getData()) {
      if (articleId.equals(article.getId())) {
        article.setIsPraised((isLiked ? LikeStatus.LIKED : LikeStatus.NOT_LIKE).getValue());
        // The count moves by one in the direction of the new state, for example 5 becomes 6 on a
        // like and 4 on an unlike.
        article.setPraisedNum(article.getPraisedNum() + (isLiked ? 1 : -1));
        mAdapter.notifyItemChanged(
            mAdapter.getData().indexOf(article) + mAdapter.getHeaderLayoutCount());
        break;
      }
    }
  }

  @Override public void showReportSuccess() {
    showTips(getString(R.string.circle_article_report_success));
  }

  @Override public void hideRecommendUser() {
    // Removing the header from its parent does nothing when it is not shown.
    ViewGroup viewGroup = (ViewGroup) mHeaderView.getParent();
    if (viewGroup != null) {
      viewGroup.removeView(mHeaderView);
    }
  }

  public void gotoTop() {
    // Public so code outside the fragment can scroll the list back to the first row.
    rvArticle.smoothScrollToPosition(0);
  }

  @Override public void showRefresh(boolean isRefresh) {
    srlArticle.setRefreshing(isRefresh);
  }

  @Override public void showDeleteSuccess() {
    showTips(getString(R.string.common_delete_success));
  }

  @Override public void gotoReport(String articleId) {
    // The report screen receives only the article id.
    Bundle bundle = new Bundle();
    bundle.putString("ARTICLE_ID", articleId);
    startActivity(FeedbackActivity.class, bundle);
  }
}
