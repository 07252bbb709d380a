/*
 * Shows the user's point history as a paged load-more list under a header holding the current
 * point total. PointRecordPresenter fills the header through showCurrentPoint and appends each
 * page through showPointDetail. Scrolling near the end calls getPointRecord again for the next
 * page. Both callbacks write into views that initView creates, so initView must finish before
 * either one arrives.
 */
package live.joinfit.main.ui.v2.personal.mall;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.PointRecordAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.PointRecordList;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class PointRecordActivity extends BaseActivity<PointRecordContract.IPresenter> implements PointRecordContract.IView {

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.rv_item)
    RecyclerView mRvItem;

    private View mHeaderView;
    private PointRecordAdapter mRecordAdapter;
    private TextView mTvCurrentPoint;

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    protected PointRecordContract.IPresenter getPresenter() {
        return new PointRecordPresenter(this);
    }

    @Override
    public void showPointDetail(List<PointRecordList.PointBean> pointBeanList, int pageNumber, int totalPage) {
        // pageNumber is the page just loaded, reported before the presenter advances its counter;
        // totalPage comes from the response.
        DataLoadUtils.loadData(mRecordAdapter, pointBeanList, pageNumber, totalPage, mEmptyView);
    }

    @Override
    public void showCurrentPoint(int point) {
        // Shows only the bare number; the mall header instead adds a label in front of it.
        mTvCurrentPoint.setText(String.valueOf(point));
    }

    @Override
    protected void initView() {
        mTvHead.setText("我的积分");
        mRecordAdapter = new PointRecordAdapter();
        mRvItem.setLayoutManager(new LinearLayoutManager(this));
        // Must precede addHeaderView, which takes mHeaderView.
        initHeaderView();
        mRecordAdapter.addHeaderView(mHeaderView);
        mRecordAdapter.setHeaderAndEmpty(true);
        initEmptyView(mRvItem, getString(R.string.point_record_empty));
        mRvItem.addItemDecoration(new LinearLayoutDecoration.Builder().endOffset(1).build());
        // Load-more fires once the list is within two items of its end, so the next page is
        // requested before the user reaches the bottom.
        mRecordAdapter.setPreLoadNumber(2);
        // Each request just asks the presenter for more; the page counter lives in the presenter,
        // not here.
        mRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getPointRecord();
            }
        }, mRvItem);
        mRvItem.setAdapter(mRecordAdapter);
    }

    private void initHeaderView() {
        mHeaderView = getLayoutInflater().inflate(R.layout.header_mall_point_record, mRvItem, false);
        mTvCurrentPoint = (TextView) mHeaderView.findViewById(R.id.tv_current_point);
    }
}
