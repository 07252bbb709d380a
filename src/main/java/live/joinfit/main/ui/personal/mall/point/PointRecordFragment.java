/*
 * Shows one paged list of records, either point entries or exchange entries, chosen by the type
 * passed in its arguments. newInstance stores the type and initArguments reads it back. That type
 * then decides which adapter initView creates, and it is also handed to the presenter. The
 * adapter's load-more callback asks the presenter for the next page. The presenter answers through
 * showPointRecord or showExchangeRecord, which pass the page to DataLoadUtils together with the
 * shared empty view.
 */
package live.joinfit.main.ui.personal.mall.point;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.ExchangeRecordAdapter2;
import live.joinfit.main.adapter.PointRecordAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.entity.ExchangeRecordList;
import live.joinfit.main.entity.PointRecordList;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class PointRecordFragment extends BaseFragment<PointRecordPresenter> implements PointRecordContract.IView {

    private static final String KEY_TYPE = "TYPE";

    @BindView(R.id.rv_item) RecyclerView rvItem;

    /**
     * Only one of the two adapters is created, matching mType; the other stays null.
     */
    protected ExchangeRecordAdapter2 mExchangeAdapter;

    private PointRecordAdapter mRecordAdapter;
    private PointRecordContract.IView.Type mType;

    /**
     * The type is stored as a Serializable in the arguments Bundle, so it is restored with the
     * fragment.
     */
    public static PointRecordFragment newInstance(PointRecordContract.IView.Type type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, type);
        PointRecordFragment fragment = new PointRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // A missing type leaves mType null. Both initView and the presenter only test for POINT,
        // so null is handled the same way as EXCHANGE.
        mType = (PointRecordContract.IView.Type) bundle.getSerializable(KEY_TYPE);
    }

    @Override
    protected void initView() {
        rvItem.setLayoutManager(new LinearLayoutManager(getThis()));
        initEmptyView(rvItem, getString(R.string.point_record_empty));
        // Same divider settings as the exchange record screen.
        LinearLayoutDecoration decoration = new LinearLayoutDecoration.Builder().left(DisplayUtils.dp2px(16)).endOffset(1).build();
        rvItem.addItemDecoration(decoration);
        if (mType == PointRecordContract.IView.Type.POINT) {
            mRecordAdapter = new PointRecordAdapter();
            // Load-more fires while two items are still left before the end, so the next page is
            // requested before the user reaches the bottom.
            mRecordAdapter.setPreLoadNumber(2);
            mRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The presenter keeps the page counter, so each call asks for the page after
                    // the last one shown.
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
        // Passes mType so the presenter calls the matching repository method and then the matching
        // show method.
        return new PointRecordPresenter(this, mType);
    }

    @Override
    public void showPointRecord(List<PointRecordList.PointBean> data, int currentPage, int totalPage) {
        // The presenter only calls this when the type is POINT, and in that case mRecordAdapter is
        // the adapter that was created.
        DataLoadUtils.loadData(mRecordAdapter, data, currentPage, totalPage, mEmptyView);
    }

    @Override
    public void showExchangeRecord(List<ExchangeRecordList.CommodityBean> data, int currentPage, int totalPage) {
        // The presenter only calls this for a non-POINT type, and in that case mExchangeAdapter is
        // the adapter that was created.
        DataLoadUtils.loadData(mExchangeAdapter, data, currentPage, totalPage, mEmptyView);
    }
}
