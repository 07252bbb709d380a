/*
 * Lists the user's collected articles with paging and lets a long press remove an article from the
 * collection. Scrolling near the end calls the presenter's getCollections, which hands each page
 * to showCollections. A long press asks the presenter to cancel the collect for that article's
 * docId. Once the repository succeeds, cancelCollectSuccess removes the row at the position
 * recorded when the press happened.
 */
package live.joinfit.main.ui.personal.my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.ExploreArticleAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.ExploreArticle;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.widget.LinearLayoutDecoration;

//我的收藏
public class CollectionActivity extends BaseActivity<CollectionContract.IPresenter>
        implements CollectionContract.IView  {

    @BindView(R.id.rv_item) RecyclerView rvItem;
    @BindView(R.id.tv_head) TextView tvHead;

    private ExploreArticleAdapter mAdapter;

    @Override protected int getLayoutRes() { return R.layout.layout_common_list; }

    @Override protected void initView() {
        tvHead.setText(R.string.collection_my);
        mAdapter = new ExploreArticleAdapter();
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getCollections(), rvItem);
        // Returning true consumes the long press; a null item sends no request.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            ExploreArticle.ArticleBean bean = mAdapter.getItem(position);
            if (bean != null) {
                    mPresenter.cancelCollect(bean.getArticleInfo().getDocId(), position);
            }
            return true;
        });
        mAdapter.setPreLoadNumber(2);
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        initEmptyView(rvItem, getString(R.string.collection_empty));
        rvItem.setAdapter(mAdapter);
        rvItem.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16))
                .endOffset(1)
                .build());
    }

    @Override protected CollectionContract.IPresenter getPresenter() {
        return new CollectionPresenter(this);
    }

    @Override
    public void showCollections(List<ExploreArticle.ArticleBean> beans, int pageNumber, int totalPages) {
        DataLoadUtils.loadData(mAdapter, beans, pageNumber, totalPages, mEmptyView);
    }

    @Override
    public void cancelCollectSuccess(int position) {
        // Removes by the position recorded at the long press, not by docId.
        mAdapter.remove(position);
    }

    /**
     * The back arrow closes the screen.
     */
    @OnClick({R.id.iv_back}) public void onClick() { finish(); }


}
