/*
 * Shows one user's articles in a two-column grid with paged loading and like toggling. The
 * arguments carry the user id, which initArguments reads before getPresenter builds the presenter
 * with it, and a coach-homepage flag that only changes the adapter. Scrolling near the end asks
 * the presenter for the next page, and the results come back through showArticles. A like tap goes
 * to the presenter and returns through showLikeResult, which updates that item in place.
 */
package com.velrinex.main.ui.personal.homepage.article;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.CircleHotAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.constant.LikeStatus;
import com.velrinex.main.entity.CircleArticleDetail;
import com.velrinex.main.util.DataLoadUtils;

import java.util.List;

public class ArticleFragment extends BaseFragment<ArticleContract.IPresenter> implements ArticleContract.IView {

    /**
     * Bundle keys shared by newInstance and the code that reads the arguments.
     */
    private static final String KEY_USER_ID = "USER_ID";
    private static final String KEY_IS_COACH_HOMEPAGE = "IS_COACH_HOMEPAGE";

    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    private String mUserId;
    private CircleHotAdapter mAdapter;

    /**
     * Defaults to a homepage that is not a coach's.
     */
    public static ArticleFragment newInstance(String userId) {
        return newInstance(userId, false);
    }

    public static ArticleFragment newInstance(String userId, boolean isCoachHomepage) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_USER_ID, userId);
        bundle.putBoolean(KEY_IS_COACH_HOMEPAGE, isCoachHomepage);
        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        // A missing key leaves mUserId null, and that null goes to the presenter unchanged.
        mUserId = bundle.getString(KEY_USER_ID);
    }

    @Override
    protected ArticleContract.IPresenter getPresenter() {
        return new ArticlePresenter(mUserId, this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.view_common_list;
    }

    @Override
    protected void initView() {
        // Missing arguments or a missing key both mean false.
        boolean isCoachHomepage = getArguments() != null && getArguments().getBoolean(KEY_IS_COACH_HOMEPAGE, false);
        mAdapter = new CircleHotAdapter(isCoachHomepage);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each request fetches the presenter's next page; the presenter keeps its own page
                // counter.
                mPresenter.getArticles();
            }
        }, rvItem);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CircleArticleDetail article = (CircleArticleDetail) mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_like:
                        // Passes the article's current like state, not the wanted one; the
                        // presenter sends the opposite request.
                        mPresenter.doLike(article.getId(), LikeStatus.LIKED.getValue() == article.getIsPraised());
                        break;
                    default:
                }
            }
        });
        // Load-more fires once two items remain unseen, rather than at the very last item.
        mAdapter.setPreLoadNumber(2);
        rvItem.setLayoutManager(new GridLayoutManager(getThis(), 2));
        // The empty view prepared here is later passed to DataLoadUtils with every page.
        initEmptyView(rvItem, getString(R.string.circle_empty));
        rvItem.setAdapter(mAdapter);
    }

    @Override
    public void showArticles(List<CircleArticleDetail> articles, int pageNumber, int totalPages) {
        // Hands the rows to the shared loader along with the page number and total pages from the
        // presenter.
        DataLoadUtils.loadData(mAdapter, articles, pageNumber, totalPages, mEmptyView);
    }

    @Override
    public void showLikeResult(String articleId, boolean isLiked) {
        // Linear search by id, and only the first match is updated; for example, a liked article
        // with 5 praises becomes not liked with 4.
        for (CircleArticleDetail article : mAdapter.getData()) {
            if (articleId.equals(article.getId())) {
                article.setIsPraised((isLiked ? LikeStatus.LIKED : LikeStatus.NOT_LIKE).getValue());
                article.setPraisedNum(article.getPraisedNum() + (isLiked ? 1 : -1));
                // Redraws just that row rather than the whole grid.
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(article));
                break;
            }
        }
    }
}
