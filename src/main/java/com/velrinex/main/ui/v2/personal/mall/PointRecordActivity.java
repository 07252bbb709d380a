/*
 * Shows the user's current point balance in a list header and below it a paged list of point
 * records. More pages are loaded as the user scrolls. initView builds the header, empty view and
 * load-more hook before setting the adapter. The presenter then fills the balance once and appends
 * each page through showPointDetail.
 */
package com.velrinex.main.ui.v2.personal.mall;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.PointRecordAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.PointRecordList;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.LinearLayoutDecoration;

import java.util.List;

public class PointRecordActivity extends BaseActivity<PointRecordContract.IPresenter>
        implements PointRecordContract.IView {

    @BindView(R.id.recycler_view)
    RecyclerView mRvItem;

    @BindView(R.id.tv_title)
    AutoFitTextView mTvHead;

    private TextView mTvCurrentPoint;
    private PointRecordAdapter mRecordAdapter;
    private View mHeaderView;

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    protected PointRecordContract.IPresenter getPresenter() {
        return new PointRecordPresenter(this);
    }

    @Override
    public void showPointDetail(List<PointRecordList.PointBean> data, int pageNum, int totalPages) {
        // pageNum is the page just loaded, since the presenter increments its counter only after
        // this call.
        DataLoadUtils.loadData(mRecordAdapter, data, pageNum, totalPages, mEmptyView);
    }

    @Override
    public void showCurrentPoint(int point) {
        mTvCurrentPoint.setText(String.valueOf(point));
    }

    @Override
    protected void initView() {
        mTvHead.setText("我的积分");

        mRecordAdapter = new PointRecordAdapter();
        mRvItem.setLayoutManager(new LinearLayoutManager(this));
        initHeaderView();
        // The header is added once and stays first above every loaded page.
        mRecordAdapter.addHeaderView(mHeaderView);

        mRecordAdapter.setHeaderAndEmpty(true);
        initEmptyView(mRvItem, getString(R.string.point_record_empty));
        mRvItem.addItemDecoration(new LinearLayoutDecoration.Builder().endOffset(1).build());

        // With BaseQuickAdapter this requests the next page when the list scrolls to within two
        // items of its end.
        mRecordAdapter.setPreLoadNumber(2);
        mRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each request asks for the presenter's current page number, which advances only
                // after a successful load.
                mPresenter.getPointRecord();
            }
        }, mRvItem);
        mRvItem.setAdapter(mRecordAdapter);
    }

    private void initHeaderView() {
        // Inflated against the RecyclerView for layout params but left unattached, since the
        // adapter attaches it as the header.
        mHeaderView = getLayoutInflater().inflate(R.layout.header_mall_point_record, mRvItem, false);
        mTvCurrentPoint = mHeaderView.findViewById(R.id.tv_current_point);
    }
}
