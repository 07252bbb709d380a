/*
 * Shows the current user's collected articles as a paged list, with a back button in the header.
 * CollectionPresenter fetches each page and calls showCollections. showCollections passes the
 * articles, the page number and the total page count to DataLoadUtils. Scrolling near the end asks
 * the presenter for the next page.
 */
package com.velrinex.main.ui.personal.my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.ExploreArticleAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.ExploreArticle;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

public class CollectionActivity extends BaseActivity<CollectionContract.IPresenter> implements CollectionContract.IView {

    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.tv_head)
    TextView tvHead;
    private ExploreArticleAdapter mAdapter;

    @Override
    protected void initView() {
        tvHead.setText(R.string.collection_my);

        mAdapter = new ExploreArticleAdapter();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getCollections();
            }
        }, rvItem);
        // Requests the next page once two items remain before the end of the list.
        mAdapter.setPreLoadNumber(2);

        rvItem.setLayoutManager(new LinearLayoutManager(this));
        // Sets the message shown when the list has no collected articles.
        initEmptyView(rvItem, getString(R.string.collection_empty));
        rvItem.setAdapter(mAdapter);
        rvItem.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16))
                .endOffset(1)
                .build());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    protected CollectionContract.IPresenter getPresenter() {
        return new CollectionPresenter(this);
    }

    @Override
    public void showCollections(List<ExploreArticle.ArticleBean> articles, int pageNumber, int totalPage) {
        // The pageNumber and totalPage values come from CollectionPresenter, which sends the
        // number of the page it has just loaded.
        DataLoadUtils.loadData(mAdapter, articles, pageNumber, totalPage, mEmptyView);
    }

    /**
     * The back view closes this screen; CollectionActivity_ViewBinding attaches this handler to
     * it.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
