/*
 * Shows hot circle articles in a two-column staggered grid with pull-to-refresh and load-more,
 * leaving loading and liking to HotPresenter. The presenter calls back into showArticles,
 * showRefresh and showLikeResult. The fragment registers on EventBus, so likes and deletions made
 * on the article detail screen are applied to items already in the list. Like results update the
 * item in place instead of reloading the page.
 */
package live.joinfit.main.ui.circle.article;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.CircleHotAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.constant.LikeStatus;
import live.joinfit.main.entity.CircleArticleDetail;
import live.joinfit.main.event.CircleArticleEvent;
import live.joinfit.main.event.LikeEvent;
import live.joinfit.main.util.DataLoadUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotFragment extends BaseFragment<HotContract.IPresenter> implements HotContract.IView {

    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.srl_hot)
    SwipeRefreshLayout srlHot;

    private CircleHotAdapter mAdapter;

    public static HotFragment newInstance() {
        Bundle bundle = new Bundle();
        HotFragment fragment = new HotFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_circle_hot;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Reuses showLikeResult for likes made on the detail screen; HotPresenter calls showLikeResult
     * directly and posts no LikeEvent, so a like from this list is applied once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(LikeEvent event) {
        showLikeResult(event.getArticleId(), event.isLike());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(CircleArticleEvent event) {
        // Only DELETE is handled; the loop returns right after remove because the for-each must
        // not continue over the list it has just changed.
        switch (event.getType()) {
            case DELETE:
                for (CircleArticleDetail detail : mAdapter.getData()) {
                    if (detail.getId().equals(event.getArticleId())) {
                        mAdapter.remove(mAdapter.getData().indexOf(detail));
                        return;
                    }
                }
                break;
        }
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
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CircleArticleDetail detail = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_like:
                        // Passes the current liked state so the presenter sends cancel-like for a
                        // liked article and like otherwise.
                        mPresenter.doLike(detail.getId(), detail.getIsPraised() == LikeStatus.LIKED.getValue());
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
        // Load-more is requested while two items are still left below, so the next page starts
        // loading before the end is reached.
        mAdapter.setPreLoadNumber(2);
        // The empty view is sized to the full screen width and the screen height minus 50dp.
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
    public void showArticles(List<CircleArticleDetail> list, int pageNumber, int totalPages) {
        DataLoadUtils.loadData(mAdapter, list, pageNumber, totalPages, mEmptyView);
    }

    public void gotoTop() {
        rvHot.smoothScrollToPosition(0);
    }

    @Override
    public void showRefresh(boolean isRefresh) {
        srlHot.setRefreshing(isRefresh);
    }

    @Override
    public void showLikeResult(String articleId, boolean isLiked) {
        // Finds the article by id and flips its liked flag and count in place, e.g. a count of 7
        // becomes 8 when liked and 6 when unliked; an id not in the loaded pages changes nothing.
        hideProgress();
        for (CircleArticleDetail detail : mAdapter.getData()) {
            if (articleId.equals(detail.getId())) {
                detail.setIsPraised((isLiked ? LikeStatus.LIKED : LikeStatus.NOT_LIKE).getValue());
                detail.setPraisedNum(detail.getPraisedNum() + (isLiked ? 1 : -1));
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(detail));
                break;
            }
        }
    }
}
