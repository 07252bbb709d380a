/*
 * Shows a user's circle articles in a two-column grid with endless scrolling and like buttons.
 * Arguments carry the user id and a coach-homepage flag. The user id goes to ArticlePresenter,
 * which loads pages on start and on each load-more request and hands them to showArticles. A tap
 * on an item's like area asks the presenter to toggle. showLikeResult then updates that article's
 * state and count in place.
 */
package live.joinfit.main.ui.personal.homepage.article;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.CircleHotAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.constant.LikeStatus;
import live.joinfit.main.entity.CircleArticleDetail;
import live.joinfit.main.util.DataLoadUtils;

/**
 * 用户发布圈子
 */
public class ArticleFragment extends BaseFragment<ArticleContract.IPresenter> implements ArticleContract.IView {
    /**
     * Bundle keys shared by newInstance and the reads in initArguments and initView.
     */
    private static final String KEY_USER_ID = "USER_ID";
    private static final String KEY_IS_COACH_HOMEPAGE = "IS_COACH_HOMEPAGE";

    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    private CircleHotAdapter mAdapter;
    private String mUserId;

    /**
     * Opens the plain variant, with the coach-homepage flag false.
     */
    public static ArticleFragment newInstance(String userId) {
        return newInstance(userId, false);
    }

    public static ArticleFragment newInstance(String userId, boolean isCoachHomepage) {
        Bundle args = new Bundle();
        args.putString(KEY_USER_ID, userId);
        args.putBoolean(KEY_IS_COACH_HOMEPAGE, isCoachHomepage);
        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        // getPresenter reads mUserId, so this must have run before the presenter is created.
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
        // With no arguments bundle the flag defaults to false rather than throwing.
        boolean isCoachHomepage = getArguments() != null && getArguments().getBoolean(KEY_IS_COACH_HOMEPAGE, false);

        mAdapter = new CircleHotAdapter(isCoachHomepage);
        // Each load-more request fetches the next page, since the presenter advances its page
        // number after every successful load.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getArticles();
            }
        }, rvItem);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The article is taken from the adapter's data at the tapped position.
                final CircleArticleDetail article = mAdapter.getData().get(position);
                if (view.getId() == R.id.ll_like) {
                    // Passes the article's current liked state; the presenter sends the opposite
                    // request.
                    mPresenter.doLike(article.getId(), LikeStatus.LIKED.getValue() == article.getIsPraised());
                }
            }
        });
        // Load-more fires when the list scrolls to within two items of its end.
        mAdapter.setPreLoadNumber(2);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getThis(), 2);
        rvItem.setLayoutManager(layoutManager);
        // The empty view is set up before the adapter is attached.
        initEmptyView(rvItem, getString(R.string.circle_empty));
        rvItem.setAdapter(mAdapter);
    }


    @Override
    public void showArticles(List<CircleArticleDetail> data, int pageNumber, int pages) {
        DataLoadUtils.loadData(mAdapter, data, pageNumber, pages, mEmptyView);
    }

    @Override
    public void showLikeResult(String articleId, boolean isLiked) {
        // The first article with a matching id is updated and the loop stops; an unknown id
        // changes nothing.
        for (CircleArticleDetail article : mAdapter.getData()) {
            if (articleId.equals(article.getId())) {
                article.setIsPraised((isLiked ? LikeStatus.LIKED : LikeStatus.NOT_LIKE).getValue());
                // The count moves by one each way, so 5 praises become 6 on like and 4 on unlike.
                article.setPraisedNum(article.getPraisedNum() + (isLiked ? 1 : -1));
                // Only that item's row is redrawn, at the position indexOf returns.
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(article));
                return;
            }
        }
    }
}
