/*
 * Lists every exchange record with paging and lets the user fill in a missing receiver address for
 * an order. Tapping the complete-receiver button on an item whose shipment status is
 * address-incomplete opens ReceiverActivity for a result, passing the deal id. A successful result
 * marks that same item as not yet sent out and redraws its row without reloading the list. Paging
 * goes through ExchangeRecordPresenter, which calls showData for each page.
 */
package com.velrinex.main.ui.personal.mall.receiver;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.ExchangeRecordAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.ExchangeRecordQueryType;
import com.velrinex.main.entity.ExchangeRecordList;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

public class ExchangeRecordActivity extends BaseActivity<ExchangeRecordPresenter> implements ExchangeRecordContract.IView {
    private static final int REQ_CODE_COMPLETE = 100;
    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    private ExchangeRecordAdapter mAdapter;
    /**
     * The item whose child view was tapped last. onActivityResult updates this object in place, so
     * it must still be the same instance held in the adapter's data.
     */
    private ExchangeRecordList.CommodityBean mClickedItem;

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    protected void initView() {
        tvHead.setText(R.string.exchange_record);
        mAdapter = new ExchangeRecordAdapter();
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        initEmptyView(rvItem, getString(R.string.exchange_record_empty));
        // Load-more starts when two items remain before the end of the list, and each request asks
        // the presenter for the next page.
        mAdapter.setPreLoadNumber(2);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getList();
            }
        }, rvItem);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before the id check, so any child click replaces the remembered item.
                mClickedItem = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_complete_receiver:
                        // Calling equals on the constant's value means a null shipment status
                        // simply fails the check.
                        if (ExchangeRecordQueryType.ADDRESS_INCOMPLETE.getValue().equals(mClickedItem.getShipmentStatusId())) {
                            Bundle data = new Bundle();
                            data.putString("DEAL_ID", mClickedItem.getCommodityDealId());
                            startActivityForResult(ReceiverActivity.class, data, REQ_CODE_COMPLETE);
                        }
                        break;
                }
            }
        });
        rvItem.addItemDecoration(new LinearLayoutDecoration.Builder().left(DisplayUtils.dp2px(16)).endOffset(1).build());
        rvItem.setAdapter(mAdapter);
    }

    @Override
    protected ExchangeRecordPresenter getPresenter() {
        return new ExchangeRecordPresenter(this);
    }

    @Override
    public void showData(List<ExchangeRecordList.CommodityBean> list, int pageNumber, int totalPage) {
        DataLoadUtils.loadData(mAdapter, list, pageNumber, totalPage, mEmptyView);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the receiver screen started with REQ_CODE_COMPLETE is
        // handled, and a cancelled result leaves the item unchanged.
        if (resultCode == RESULT_OK && requestCode == REQ_CODE_COMPLETE && mClickedItem != null) {
            mClickedItem.setShipmentStatusId(ExchangeRecordQueryType.NOT_SEND_OUT.getValue());
            // indexOf finds the row by equality with the remembered item, and then only that row
            // is rebound to show the new status.
            int position = mAdapter.getData().indexOf(mClickedItem);
            mAdapter.notifyItemChanged(position);
        }
    }
}
