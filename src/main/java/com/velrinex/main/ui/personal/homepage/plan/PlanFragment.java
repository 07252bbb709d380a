/*
 * Shows a person's plans as a paged list with no item actions. The user id from arguments goes to
 * a PlanPresenter, which delivers pages to showPlansV2. The adapter's load-more listener asks the
 * presenter for more. The presenter keeps the page counter, so the fragment only forwards requests
 * and results.
 */
package com.velrinex.main.ui.personal.homepage.plan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.PlanAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.entity.v2.train.PlanList;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

public class PlanFragment extends BaseFragment<PlanContract.IPresenter> implements PlanContract.IView {
    /**
     * newInstance writes this argument key and initArguments reads it.
     */
    private static final String KEY_USER_ID = "USER_ID";

    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    private PlanAdapter mAdapter;
    private String mUserId;

    @Override
    protected int getLayoutRes() {
        return R.layout.view_common_list;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        mUserId = bundle.getString(KEY_USER_ID);
    }

    public static PlanFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_USER_ID, userId);
        PlanFragment fragment = new PlanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected PlanContract.IPresenter getPresenter() {
        // The presenter gets the user id set by initArguments.
        return new PlanPresenter(mUserId, this);
    }

    @Override
    protected void initView() {
        mAdapter = new PlanAdapter(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each call fetches the page after the last one the presenter loaded.
                mPresenter.getPlansV2();
            }
        }, rvItem);
        // Load-more fires when the list is within two items of its end.
        mAdapter.setPreLoadNumber(2);

        rvItem.setLayoutManager(new LinearLayoutManager(getThis()));

        initEmptyView(rvItem, getString(R.string.plan_empty));
        rvItem.setAdapter(mAdapter);
        rvItem.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16.0F))
                .endOffset(1)
                .build());
    }

    @Override
    public void showPlansV2(List<PlanList.ProgramsBean> datas, int pageNumber, int totalPages) {
        // Rows, page number, total pages and the empty view are passed together to DataLoadUtils,
        // which fills the adapter.
        DataLoadUtils.loadData(mAdapter, datas, pageNumber, totalPages, mEmptyView);
    }
}
