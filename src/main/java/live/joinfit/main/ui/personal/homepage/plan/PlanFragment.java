/*
 * Paged list of one person's plans. newInstance stores the person id, initArguments reads it, and
 * getPresenter hands it to a PlanPresenter. initView sets up the adapter, load-more, the empty
 * view and the divider, and each page from the presenter reaches DataLoadUtils through
 * showPlansV2.
 */
package live.joinfit.main.ui.personal.homepage.plan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.PlanAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.entity.v2.train.PlanList;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class PlanFragment extends BaseFragment<PlanContract.IPresenter> implements PlanContract.IView {
    private static final String KEY_USER_ID = "USER_ID";

    public static PlanFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString(KEY_USER_ID, userId);
        PlanFragment fragment = new PlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String mUserId;
    private PlanAdapter mAdapter;

    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    @Override
    protected void initArguments(Bundle bundle) {
        // getPresenter needs this id, so this method has to run before the presenter is created.
        mUserId = bundle.getString(KEY_USER_ID);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.view_common_list;
    }

    @Override
    protected PlanContract.IPresenter getPresenter() {
        return new PlanPresenter(mUserId, this);
    }

    @Override
    protected void initView() {
        mAdapter = new PlanAdapter(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more asks for the presenter's next page; this screen has no reset
                // path, so pages only move forward.
                mPresenter.getPlansV2();
            }
        }, rvItem);

        // Load-more starts when the list comes within two items of its end.
        mAdapter.setPreLoadNumber(2);

        rvItem.setLayoutManager(new LinearLayoutManager(getThis()));
        initEmptyView(rvItem, getString(R.string.plan_empty));
        rvItem.setAdapter(mAdapter);
        rvItem.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16))
                .endOffset(1)
                .build());
    }

    @Override
    public void showPlansV2(List<PlanList.ProgramsBean> programs, int pageNumber, int totalPages) {
        // pageNumber is the page just loaded, as passed by the presenter before it advances its
        // counter.
        DataLoadUtils.loadData(mAdapter, programs, pageNumber, totalPages, mEmptyView);
    }
}
