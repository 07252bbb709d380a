/*
 * Shows one paged list of point or exchange records, chosen by the Type passed in its arguments.
 * newInstance stores the Type, initArguments reads it back, and both initView and getPresenter
 * branch on it, so the adapter that is built and the presenter's request match. The adapter's
 * load-more callback asks the presenter for the next page. The presenter answers through
 * showPointRecord or showExchangeRecord, which hand the page to DataLoadUtils together with the
 * empty view.
 */
package com.velrinex.main.ui.personal.mall.point;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.ExchangeRecordAdapter2;
import com.velrinex.main.adapter.PointRecordAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.entity.ExchangeRecordList;
import com.velrinex.main.entity.PointRecordList;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

public class PointRecordFragment extends BaseFragment<PointRecordPresenter> implements PointRecordContract.IView {
    private static final String KEY_TYPE = "TYPE";
    protected ExchangeRecordAdapter2 mExchangeAdapter;
    private PointRecordAdapter mRecordAdapter;
    private PointRecordContract.IView.Type mType;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    /**
     * The Type goes into the arguments bundle rather than a field so that it survives the system
     * recreating the fragment.
     */
    public static PointRecordFragment newInstance(PointRecordContract.IView.Type type) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_TYPE, type);
        PointRecordFragment fragment = new PointRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle args) {
        super.initArguments(args);
        mType = (PointRecordContract.IView.Type) args.getSerializable(KEY_TYPE);
    }

    @Override
    protected void initView() {
        rvItem.setLayoutManager(new LinearLayoutManager(getThis()));
        initEmptyView(rvItem, getString(R.string.point_record_empty));
        rvItem.addItemDecoration(new LinearLayoutDecoration.Builder().left(DisplayUtils.dp2px(16)).endOffset(1).build());
        // Any Type other than POINT, including null, gets the exchange adapter. Only the adapter
        // built here is non-null, so only the matching show method can be called.
        if (mType == PointRecordContract.IView.Type.POINT) {
            mRecordAdapter = new PointRecordAdapter();
            // Load-more fires when two items remain before the end of the list, which gives the
            // next page time to arrive before the user reaches the bottom.
            mRecordAdapter.setPreLoadNumber(2);
            mRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.getRecord();
                }
            }, rvItem);
            rvItem.setAdapter(mRecordAdapter);
        } else {
            mExchangeAdapter = new ExchangeRecordAdapter2();
            mExchangeAdapter.setPreLoadNumber(2);
            mExchangeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.getRecord();
                }
            }, rvItem);
            rvItem.setAdapter(mExchangeAdapter);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.view_common_list;
    }

    @Override
    protected PointRecordPresenter getPresenter() {
        // Receives mType, so the arguments must already have been read. With a null type the
        // presenter also takes the exchange branch.
        return new PointRecordPresenter(this, mType);
    }

    @Override
    public void showPointRecord(List<PointRecordList.PointBean> list, int pageNumber, int totalPage) {
        DataLoadUtils.loadData(mRecordAdapter, list, pageNumber, totalPage, mEmptyView);
    }

    @Override
    public void showExchangeRecord(List<ExchangeRecordList.CommodityBean> list, int pageNumber, int totalPage) {
        DataLoadUtils.loadData(mExchangeAdapter, list, pageNumber, totalPage, mEmptyView);
    }
}
