/*
 * Shows the user's exchange records as a paged list and lets them complete a missing delivery
 * address. The presenter's start loads page 1, each load-more callback loads the next page, and
 * showData passes every page to DataLoadUtils. Tapping the complete-receiver button opens
 * ReceiverActivity for that deal, but only on a row whose shipment status equals
 * ADDRESS_INCOMPLETE. When ReceiverActivity returns RESULT_OK, the remembered row is switched to
 * NOT_SEND_OUT and redrawn in place, without reloading the list.
 */
package live.joinfit.main.ui.personal.mall.receiver;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.ExchangeRecordAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.constant.ExchangeRecordQueryType;
import live.joinfit.main.entity.ExchangeRecordList;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class ExchangeRecordActivity extends BaseActivity<ExchangeRecordPresenter> implements ExchangeRecordContract.IView {

    /**
     * Request code used to match the result that comes back from ReceiverActivity.
     */
    private static final int REQ_CODE_COMPLETE = 100;

    @BindView(R.id.rv_item) RecyclerView rvItem;
    @BindView(R.id.tv_head) AutoFitTextView tvHead;

    private ExchangeRecordAdapter mAdapter;

    /**
     * The row last tapped on any of its child views. It is kept across the trip to
     * ReceiverActivity so the result can update that row.
     */
    private ExchangeRecordList.CommodityBean mClickedItem;

    @Override
    protected void initView() {
        tvHead.setText(R.string.exchange_record);
        mAdapter = new ExchangeRecordAdapter();
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        initEmptyView(rvItem, getString(R.string.exchange_record_empty));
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
                // This is recorded before the id and status checks, so a tap on any child view
                // replaces the remembered row.
                mClickedItem = mAdapter.getData().get(position);
                // Calls equals on the constant's value, so a row with a null status simply fails
                // the test.
                if (view.getId() == R.id.btn_complete_receiver && ExchangeRecordQueryType.ADDRESS_INCOMPLETE.getValue().equals(mClickedItem.getShipmentStatusId())) {
                    Bundle bundle = new Bundle();
                    // ReceiverActivity receives the deal id under the key DEAL_ID.
                    bundle.putString("DEAL_ID", mClickedItem.getCommodityDealId());
                    startActivityForResult(ReceiverActivity.class, bundle, REQ_CODE_COMPLETE);
                }
            }
        });
        LinearLayoutDecoration decoration = new LinearLayoutDecoration.Builder().left(DisplayUtils.dp2px(16)).endOffset(1).build();
        rvItem.addItemDecoration(decoration);
        rvItem.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    protected ExchangeRecordPresenter getPresenter() {
        return new ExchangeRecordPresenter(this);
    }

    @Override
    public void showData(List<ExchangeRecordList.CommodityBean> data, int currentPage, int totalPage) {
        DataLoadUtils.loadData(mAdapter, data, currentPage, totalPage, mEmptyView);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request code, with a row remembered, changes anything.
        if (resultCode == RESULT_OK && requestCode == REQ_CODE_COMPLETE && mClickedItem != null) {
            // Updates the local row instead of reloading, so the list keeps its scroll position
            // and its loaded pages.
            mClickedItem.setShipmentStatusId(ExchangeRecordQueryType.NOT_SEND_OUT.getValue());
            int pos = mAdapter.getData().indexOf(mClickedItem);
            mAdapter.notifyItemChanged(pos);
        }
    }
}
